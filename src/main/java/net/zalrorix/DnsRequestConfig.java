/*
 * Per-request DNS settings copied from an Options object, whose defaults are cache on, expired-IP
 * reuse off, HTTPS off and timeout 15_000.
 */
package net.zalrorix;

import java.util.HashMap;

public class DnsRequestConfig {
    public static final HashMap<String, DnsRequestConfig> instances = new HashMap<>();
    public boolean useCache;
    public boolean expiredIpReuse;
    public int timeout;
    public boolean enableHttps;
    public String host;

    public DnsRequestConfig(Options options) {
        useCache = options.useCache;
        expiredIpReuse = options.expiredIpReuse;
        timeout = options.timeout;
        enableHttps = options.enableHttps;
        // host does not come from Options and starts empty in every instance.
        host = "";
    }

    public static class Options {
        public boolean useCache = true;
        public boolean expiredIpReuse = false;
        public int timeout = 15_000;
        public boolean enableHttps = false;
    }
}
