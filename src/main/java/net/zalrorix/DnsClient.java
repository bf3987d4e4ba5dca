/*
 * A DnsResolver subtype that adds no members of its own.
 */
package net.zalrorix;

public interface DnsClient extends DnsResolver {
}
