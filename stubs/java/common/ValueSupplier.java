package common;

/**
 * Stand-in for the flag registry supplier of Play services measurement (obfuscated in that
 * library, not served here), which the CommonUtils classes implement. Declarations only.
 */
public interface ValueSupplier {
    Object createRegistry();
}
