package aa;

/**
 * Stand-in for an obfuscated Play services measurement flag interface (not served here), which
 * w6.CommonUtils implements. Declarations only.
 */
public interface o1_2 {
    Object b_5();
}
