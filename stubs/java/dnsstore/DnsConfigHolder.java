package dnsstore;

import dnsconfig.DnsConfigSource;

/**
 * Stand-in for the HTTPDNS SDK's config holder (not served here), which net.zalrorix.DnsHolder
 * builds. Declarations only.
 */
public class DnsConfigHolder {
    public DnsConfigHolder(DnsConfigSource source) {
    }
}
