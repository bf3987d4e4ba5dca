package checksum;

/**
 * Stand-in for the checksum source type of a library that cache.ChecksumState copies (not served
 * here). Declarations only.
 */
public class ChecksumSource {
}
