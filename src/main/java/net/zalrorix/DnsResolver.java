/*
 * Resolves a hostname for the requested IP type into a ResolveRecord.
 */
package net.zalrorix;

import com.alibaba.sdk.android.httpdns.RequestIpType;

public interface DnsResolver {
    ResolveRecord resolve(String hostname, RequestIpType ipType);
}
