package datamatrix;

/**
 * Stand-in for ZXing's Data Matrix encoder interface (com.google.zxing.datamatrix.encoder.Encoder,
 * package-private in the served ZXing), which CommonUtils implements. Declarations only.
 */
public interface Encoder {
    void encodeMessage(EncoderContext context);
}
