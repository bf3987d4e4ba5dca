package app.beacon;

/** Lower-case hexadecimal digit characters. */
public final class HexDigits {

    /**
     * Index i holds the digit for value i, so a 4-bit nibble maps straight to its character, for
     * example 10 gives 'a'.
     */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

}
