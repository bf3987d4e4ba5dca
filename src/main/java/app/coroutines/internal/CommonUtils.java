/*
 * Gathers unrelated helpers behind several interfaces: QR mask scoring, a Data Matrix encoder step
 * that writes a length header and scrambled codewords, decryption of app assets, a FIPS
 * compatibility check, host-config JSON parsing, debug labels for continuations, XML parser probes
 * and map capacity sizing. The helpers share no state and none calls another, apart from
 * safeToString using getIdentityHex. Each static instance is a separate object implementing every
 * interface.
 */
package app.coroutines.internal;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import ads.ConfigValue;
import ads.EventHandler;
import ads.FipsUtil;
import ads.JsonResponse;
import ads.Listener;
import ads.ResponseHandler;

import app.dns.resolve.ResolveResultData;

import kotlin.io.CloseableKt;

import com.bratevex.crypt.DataCore;

import common.ValueSupplier;

import kotlin.coroutines.Continuation;

import datamatrix.Encoder;
import datamatrix.EncoderContext;
import datamatrix.HighLevelEncoder;

import kotlinx.coroutines.internal.DispatchedContinuation;

import hostconfig.HostConfigParser;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Result;

import app.logging.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.io.ByteStreamsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import kotlin.ResultKt;

public class CommonUtils implements ResponseHandler, ValueSupplier, HostConfigParser, Encoder, EventHandler, Listener {
    /**
     * INSTANCE, INSTANCE_ALT and INSTANCE_THIRD are distinct objects, but the class has no
     * instance fields, so they behave the same.
     */
    public static final CommonUtils INSTANCE = new CommonUtils();
    public static final CommonUtils INSTANCE_ALT = new CommonUtils();
    public static final ConfigValue ZERO_CONFIG = new ConfigValue(2);
    public static final CommonUtils INSTANCE_THIRD = new CommonUtils();

    @Override
    public Object createRegistry() {
        return com.google.android.gms.internal.measurement.v_2.y.b().b();
    }

    /**
     * Counts runs of at least five equal modules along rows when isHorizontal, else along columns;
     * a run of length n adds 3 + (n - 5), so a run of 7 adds 5 and a run of 4 adds nothing.
     */
    public static int maskPenaltyRule1(ByteMatrix qrCode, boolean isHorizontal) {
        int result = 0;
        int outerLimit = isHorizontal ? qrCode.getHeight() : qrCode.getWidth();
        int innerLimit = isHorizontal ? qrCode.getWidth() : qrCode.getHeight();
        byte[][] array = qrCode.getArray();

        for (int i = 0; i < outerLimit; ++i) {
            // lastBit starts at -1 so that whichever branch the first cell takes, the run count
            // ends up at 1.
            byte lastBit = -1;
            int bitsInARow = 0;

            for (int j = 0; j < innerLimit; ++j) {
                byte bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == lastBit) {
                    ++bitsInARow;
                } else {
                    if (bitsInARow >= 5) {
                        result += 3 + (bitsInARow - 5);
                    }
                    lastBit = bit;
                    bitsInARow = 1;
                }
            }
            // A run that reaches the end of the line never enters the else branch, so it is scored
            // here.
            if (bitsInARow >= 5) {
                result += 3 + (bitsInARow - 5);
            }
        }

        return result;
    }

    /**
     * Reads the whole asset, decrypts it with the shared DataCore instance and decodes it as
     * UTF-8; a failure while opening, reading or decrypting is logged and null is returned.
     */
    public static final String readEncryptedAsset(Context context, String fileName) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String decrypted=null;
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(fileName);
            String text;

            try {
                Intrinsics.checkNotNullExpressionValue(inputStream, "it");
                byte[] encryptedBytes = ByteStreamsKt.readBytes(inputStream);
                DataCore dataCore = DataCore.instance;
                byte[] decryptedBytes = dataCore.decrypt(encryptedBytes);
                Intrinsics.checkNotNullParameter(decryptedBytes, "<this>");
                text = new String(decryptedBytes, Charsets.UTF_8);
            } catch (Throwable error) {
                // On failure the stream is closed with the error attached and the error is
                // rethrown; an Exception is caught at once and ends as a logged null, while an
                // Error goes on to the caller.
                try {
                    CloseableKt.closeFinally(inputStream, error);
                    throw error;
                } catch (Exception e) {
                    AppLogger.error(e);
                    return decrypted;
                }
            }
            // The success path closes the stream with no pending error before the text is kept.
            CloseableKt.closeFinally(inputStream, null);
            decrypted = text;

        } catch (Exception e) {
            AppLogger.error(e);
        }

        return decrypted;
    }

    /**
     * fipsMode 1 passes only when the process is not restricted to FIPS; any other mode passes
     * unless FIPS-only, in which case Conscrypt must report a BoringSSL FIPS build.
     */
    public static boolean isCompatible(int fipsMode) {
        boolean isFipsEnabled;
        switch (fipsMode - 1) {
            case 0:
                isFipsEnabled = !FipsUtil.isFipsOnly();
                break;
            default:
                isFipsEnabled = true;
                if (FipsUtil.isFipsOnly()) {
                    Boolean result;
                    try {
                        // Conscrypt is looked up by reflection, so it need not be present; if the
                        // class or method is missing or the call fails, the check logs at INFO and
                        // yields false.
                        Class<?> conscrypt = Class.forName("org.conscrypt.Conscrypt");
                        Method isFipsBuild = conscrypt.getMethod("isBoringSslFIPSBuild");
                        result = (Boolean) isFipsBuild.invoke(null);
                    } catch (Exception e) {
                        Logger logger = FipsUtil.logger;
                        Level level = Level.INFO;
                        String sourceClass = "com.google.crypto.tink.config.internal.TinkFipsUtil";
                        String sourceMethod = "checkConscryptIsAvailableAndUsesFipsBoringSsl";
                        String message = "Conscrypt is not available or does not support checking for FIPS build.";
                        logger.logp(level, sourceClass, sourceMethod, message);
                        result = Boolean.FALSE;
                    }
                    isFipsEnabled = result;
                }
        }
        return isFipsEnabled;
    }


    /**
     * Collects characters until the look-ahead stops returning 5, puts a length header in front,
     * then scrambles every byte before appending it to context.codewords.
     */
    @Override
    public void encodeMessage(EncoderContext context) {

            StringBuilder buffer = new StringBuilder();
            // Placeholder for the length header; it is overwritten below only when needed and
            // otherwise is emitted as 0.
            buffer.append('\0');
            while (context.hasMoreCharacters()) {
                buffer.append(context.getCurrentChar());
                // pos advances before the look-ahead so the test starts at the next unread
                // character; on leaving, newEncoding is set to 0 for the caller.
                int position = ++context.pos;
                // stop once the look-ahead picks a different mode
                if (HighLevelEncoder.lookAheadTest(context.message, position, 5) != 5) {
                    context.newEncoding = 0;
                    break;
                }
            }

            // lengthIndex counts the data characters; current adds the codewords already written
            // and one for the header, e.g. 10 written plus 20 data gives 31.
            int lengthIndex = buffer.length() - 1;
            int current = context.getCodewordCount() + lengthIndex + 1;
            context.updateSymbolInfo(current);
            boolean mustPad = context.symbolInfo.getDataCapacity() - current > 0;
            // The header is filled in only if more input follows or the symbol would have spare
            // capacity; when the data exactly fills the symbol, the 0 placeholder stays.
            if (context.hasMoreCharacters() || mustPad) {

                // Lengths up to 249 fit in one byte; 250 to 1555 take two, e.g. 300 gives 300/250
                // + 249 = 250 then 300 % 250 = 50, and 1555 gives 255 then 55.
                if (lengthIndex <= 249) {
                    buffer.setCharAt(0, (char)lengthIndex);
                } else {
                    if (lengthIndex > 1555) {
                        throw new IllegalStateException("Message length not in valid ranges: " + lengthIndex);
                    }

                    buffer.setCharAt(0, (char) (lengthIndex / 250 + 249));
                    buffer.insert(1, (char) (lengthIndex % 250));
                }
            }

            int length = buffer.length();
            for (int i = 0; i < length; i++) {
                char c = buffer.charAt(i);
                // scramble each codeword by its position
                int value = (context.getCodewordCount() + 1) * 149 % 255 + 1 + c;
                // getCodewordCount grows with each append, so the offset changes per position: at
                // count 0 it is 149 % 255 + 1 = 150, so c = 10 gives 160 while c = 200 gives 350,
                // wrapped by 256 to 94.
                if (value > 255) {
                    value -= 256;
                }

                context.codewords.append((char) value);
            }

    }

    @Override
    public Object fromJson(JSONObject response) {
        return new JsonResponse( response);
    }

    @Override
    public void onEvent() {

    }

    /**
     * host and ttl are required and throw JSONException when missing; ips, ipsv6 and extra are
     * optional, and an error while reading them is printed, with parsing going on using whatever
     * was set before it.
     */
    @Override
    public Object parseHostConfig(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        String host = json.getString("host");
        String[] ips = null;
        String[] ipsv6 = null;
        String extra = null;

                try {
                    if (json.has("ips")) {
                        JSONArray ipsArr = json.getJSONArray("ips");
                        ips = new String[ipsArr.length()];

                        for(int i = 0; i < ipsArr.length(); ++i) {
                            ips[i] = ipsArr.getString(i);
                        }
                    }

                    JSONArray ipsv6Arr;
                    // An empty ipsv6 array leaves ipsv6 null, whereas an empty ips array yields a
                    // zero-length array.
                    if (json.has("ipsv6") && (ipsv6Arr = json.getJSONArray("ipsv6")) != null && ipsv6Arr.length() != 0) {
                        ipsv6 = new String[ipsv6Arr.length()];

                        for(int i = 0; i < ipsv6Arr.length(); ++i) {
                            ipsv6[i] = ipsv6Arr.getString(i);
                        }
                    }

                    if (json.has("extra")) {
                        extra = json.getString("extra");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            // ttl is read outside the try, so any error reading it reaches the caller.
            int ttl = json.getInt("ttl");

        return new ResolveResultData(host, ips, ipsv6, ttl, extra);

    }

    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String getIdentityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Builds a debug label that a failing toString cannot break: DispatchedContinuation uses its
     * own toString, others get toString plus "@" and the hex identity hash, and if toString
     * throws, the class name takes its place.
     */
    public static final String safeToString(Continuation continuation) {
        String text;
        if (continuation instanceof DispatchedContinuation) {
            text = continuation.toString();
        } else {
            Object result;
            try {
                result = continuation + "@" + getIdentityHex(continuation);
            } catch (Throwable e) {
                // The Throwable is wrapped as a Result failure so the check below picks the
                // class-name fallback.
                result = ResultKt.createFailure(e);
            }
            text = (String) (result instanceof Result.Failure ? continuation.getClass().getName() + "@" + getIdentityHex(continuation) : result);
        }
        return text;
    }

    /**
     * True when no byte in the range equals 1; the bounds are clamped to the array, so an empty or
     * inverted range also gives true.
     */
    public static boolean rangeClear(byte[] data, int startInclusive, int endExclusive) {
                int start = Math.max(startInclusive, 0);
                int end = Math.min(endExclusive, data.length);
                for (int i = start; i < end; i++) {
                    if (data[i] == 1) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Same check down one column for rows start to end; only the row range is clamped, and
             * the column index is used as given.
             */
            public static boolean columnClear(byte[][] matrix, int column, int startInclusive, int endExclusive) {
                int start = Math.max(startInclusive, 0);
                int end = Math.min(endExclusive, matrix.length);
                for (int row = start; row < end; row++) {
                    if (matrix[row][column] == 1) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Returns the value of the first attribute whose name matches exactly, or null if none
             * does.
             */
            public static String getAttributeValueByName(XmlPullParser parser, String tag) {
                int attrCount = parser.getAttributeCount();
                for (int i = 0; i < attrCount; i++) {
                    String value = parser.getAttributeName(i);
                    if (value.equals(tag)) {
                        return parser.getAttributeValue(i);
                    }
                }
                return null;
            }

            /**
             * Both probes test only the current event and never advance the parser.
             */
            public static boolean isEndTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
                return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
            }
            public static boolean isStartTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
                return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
            }

            /**
             * Returns a capacity that keeps size entries under a 0.75 load factor: 2 gives 3, 3
             * gives 3/0.75 + 1 = 5, 12 gives 17, and sizes from 2^30 up give Integer.MAX_VALUE.
             */
            public static int computeCapacity(int size) {
                return size < 3 ? size + 1 : (size < 1073741824 ? (int) ((float) size / 0.75f + 1.0f) : Integer.MAX_VALUE);
            }

        }
