/*
 * Holds one shared DnsConfigHolder, built from a new DnsConfigSource at class load.
 */
package net.zalrorix;

import dnsconfig.DnsConfigSource;

import dnsstore.DnsConfigHolder;

public class DnsHolder {
    public static final DnsConfigHolder client = new DnsConfigHolder(new DnsConfigSource());
}
