package datamatrix;

/**
 * Stand-in for ZXing's Data Matrix HighLevelEncoder.lookAheadTest (package-private in the served
 * ZXing), which CommonUtils calls. Declarations only.
 */
public final class HighLevelEncoder {
    /**
     * Throws here, where ZXing's returns the mode to switch to.
     */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        throw new UnsupportedOperationException();
    }
}
