package q9;

/**
 * Stand-in for an obfuscated Play services error reporter interface (not served here), which
 * w6.CommonUtils implements. Declarations only.
 */
public interface v20 {
    void a(Throwable t, String s);

    void c(Throwable t, String s, float v);
}
