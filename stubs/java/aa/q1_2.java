package aa;

/**
 * Stand-in for an obfuscated Play services measurement flag holder (not served here), which
 * w6.CommonUtils reads. Declarations only.
 */
public final class q1_2 {
    public static p1 b;
}
