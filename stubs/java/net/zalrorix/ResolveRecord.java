package net.zalrorix;

/**
 * Stand-in for the HTTPDNS SDK's resolve result record (missing from this copy; the SDK is not
 * served here), which DnsResolver returns. Declarations only.
 */
public class ResolveRecord {
}
