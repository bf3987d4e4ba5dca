package common;

/**
 * Stand-in for a flag value of Play services measurement (obfuscated in that library, not served
 * here), which CommonUtils names. Declarations only.
 */
public class FlagValue {
}
