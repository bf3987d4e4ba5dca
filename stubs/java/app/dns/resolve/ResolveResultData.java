package app.dns.resolve;

/**
 * Stand-in for the Alibaba HTTPDNS SDK's resolve result (not served here): the host, its v4 and v6
 * addresses, the ttl and the extra data.
 */
public class ResolveResultData {
    public String host;
    public String[] ips;
    public String[] ipsv6;
    public int ttl;
    public String extra;

    public ResolveResultData(String host, String[] ips, String[] ipsv6, int ttl, String extra) {
        this.host = host;
        this.ips = ips;
        this.ipsv6 = ipsv6;
        this.ttl = ttl;
        this.extra = extra;
    }
}
