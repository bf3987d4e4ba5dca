package q9;

/**
 * Stand-in for an obfuscated Play services class (not served here) that app.util.CommonUtils keeps an
 * instance of. Declarations only.
 */
public class nd0 {
    public nd0(int kind) {
    }
}
