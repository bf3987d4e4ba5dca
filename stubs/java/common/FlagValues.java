package common;

/**
 * Stand-in for the flag holder of Play services measurement (obfuscated in that library, not
 * served here), which CommonUtils reads. Declarations only.
 */
public final class FlagValues {
    public static FlagValue current;
}
