package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * Stand-in for ZXing's Data Matrix EncoderContext (package-private in the served ZXing), the
 * members CommonUtils uses. Declarations only.
 */
public final class EncoderContext {
    public String message;
    public StringBuilder codewords;
    public int pos;
    public int newEncoding;
    public SymbolInfo symbolInfo;

    /**
     * These throw here, unlike ZXing's EncoderContext, which does the work.
     */
    public boolean hasMoreCharacters() {
        throw new UnsupportedOperationException();
    }

    public char getCurrentChar() {
        throw new UnsupportedOperationException();
    }

    public int getCodewordCount() {
        throw new UnsupportedOperationException();
    }

    public void updateSymbolInfo(int len) {
        throw new UnsupportedOperationException();
    }
}
