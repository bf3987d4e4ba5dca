/*
 * Mutable container for one long timestamp that callers set directly.
 */
package app.transfer;

public class TimestampHolder {
    public long timestamp;
}
