package dnsconfig;

/**
 * Stand-in for the HTTPDNS SDK's config source (not served here), which net.zalrorix.DnsHolder
 * builds. Declarations only.
 */
public class DnsConfigSource {
}
