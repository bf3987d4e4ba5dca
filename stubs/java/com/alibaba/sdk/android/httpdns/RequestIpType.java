package com.alibaba.sdk.android.httpdns;

/**
 * Stand-in for the Alibaba HTTPDNS SDK's address family choice (not served here), which the
 * net.zalrorix resolver interface names. Declarations only.
 */
public enum RequestIpType {
    v4,
    v6,
    both,
    auto
}
