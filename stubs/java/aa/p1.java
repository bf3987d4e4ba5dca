package aa;

/**
 * Stand-in for an obfuscated Play services measurement flag value (not served here), which
 * w6.CommonUtils names. Declarations only.
 */
public class p1 {
}
