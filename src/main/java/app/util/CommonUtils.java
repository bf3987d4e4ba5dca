/*
 * Static helpers that pull string lists from JSON, pack and unpack big-endian integers, reject
 * null map entries, format an object's identity, and build a Graph API upload request for an
 * image. They also decide whether a view shows sensitive input. Instances act as a ValueSupplier
 * and an ErrorReporter. The sensitive-view check runs each sub-test under CrashShieldHandler,
 * keyed on the static checker instance. Once that instance is flagged as crashing, each sub-test
 * is skipped and counts as not matching.
 */
package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.internal.measurement.q_2;

import common.ErrorReporter;
import common.ValueSupplier;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.Regex;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q9.nd0;


public class CommonUtils implements ValueSupplier, ErrorReporter {

    /**
     * Assigned in the second static block, after checker and singleton, because Java runs static
     * initialisers in source order.
     */
    public static final CommonUtils defaultChecker;

    /**
     * Serves as the crash-shield key for the sensitive-view sub-tests and as the receiver of the
     * card-number check.
     */
    public static final CommonUtils checker;


    @Override
    public Object createRegistry() {
        return q_2.y.b().a();
    }

    @Override
    public void report(Throwable error, String message) {

    }

    @Override
    public void report(Throwable error, String message, float value) {

    }

    public static final nd0 singleton = new nd0(1);

    static {
        checker = new CommonUtils();
    }


    /**
     * Returns null when the key is absent or does not hold an array. Otherwise it returns an
     * unmodifiable list filled through getString, and any JSONException from getString propagates.
     */
    public static final List getStringList(JSONObject json, String key) throws JSONException {
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            ArrayList list = new ArrayList(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return Collections.unmodifiableList(list);
        }
        return null;
    }

    /**
     * Returns 0 when the range has a negative bound or runs past the end of data. It also returns
     * 0 when length is over 4, which cannot fit an int, and when length is 0.
     */
    public static int readBigEndianInt(byte[] data, int offset, int length) {
        if (offset < 0 || length < 0 || data.length < offset + length) {
            return 0;
        }
        byte[] bytes = new byte[length];
        for (int n = 0; n < length; n++) {
            bytes[n] = data[offset];
            offset++;
        }
        int v = 0;
        if (length <= 4) {
            for (int n = 0; n < length; n++) {
                // Each byte is masked to 0..255 before shifting so sign extension cannot set high
                // bits. For bytes 0x01 0x02 with length 2, 0x01 shifts left by 8, giving 256, and
                // 0x02 adds 2, giving 258.
                v |= (bytes[n] & 0xff) << (length - n - 1) * 8;
            }
            return v;
        } else {
            return v;
        }
    }

    /**
     * Throws NullPointerException for the first null found, checking the key before the value. The
     * message shows the other side of the entry.
     */
    public static void requireNonNullEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            String keyString = key.toString();
            // The capacity of 26 covers the 21 characters of the prefix plus the 5 of "=null", so
            // the builder never needs to grow.
            StringBuilder builder = new StringBuilder(keyString.length() + 26);
            builder.append("null value in entry: ");
            builder.append(keyString);
            builder.append("=null");
            throw new NullPointerException(builder.toString());
        }
    }

    static {
        defaultChecker = new CommonUtils();
    }


    /**
     * Keeps only the low 16 bits, in big-endian order, so 0x12345 becomes {0x23, 0x45}.
     */
    public static byte[] toShortBytes(int value) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) ((value >> 8) & 255);
        bytes[1] = (byte) (value & 255);
        return bytes;
    }

    /**
     * Produces the big-endian four-byte form: 258 becomes {0, 0, 1, 2}, which readBigEndianInt
     * reads back with length 4.
     */
    public static byte[] toIntBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) ((value >> 24) & 255);
        bytes[1] = (byte) ((value >> 16) & 255);
        bytes[2] = (byte) ((value >> 8) & 255);
        bytes[3] = (byte) (value & 255);
        return bytes;
    }

    /**
     * Null-safe equality: two nulls are equal, and a null first argument equals only null.
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
        return (obj1 == obj2) || (obj1 != null && obj1.equals(obj2));
    }


    /**
     * True for a TextView that is a password field, holds a Luhn-valid card number, has the
     * person-name, postal-address, phone or email input type, or shows text matching the email
     * pattern. Non-TextView views give false. If the class is flagged as crashing, or a throwable
     * escapes the inner guards, the result is false and any throwable goes to CrashShieldHandler.
     */
    public static final boolean isSensitiveView(View v) {
        if (CrashShieldHandler.isObjectCrashing(CommonUtils.class)) {
            return false;
        }
        try {
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                boolean isPassword = false;
                // A sub-test that is skipped because checker is flagged, or that throws, leaves
                // its flag false, so the chain moves on to the next test.
                if (!CrashShieldHandler.isObjectCrashing(checker)) {
                    try {
                        // The password variation with no class bits is checked, as is a password
                        // transformation.
                        isPassword = t.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                                || t.getTransformationMethod() instanceof PasswordTransformationMethod;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, checker);
                    }
                }
                if (!isPassword) {
                    if (!checker.isValidCardNumber(t)) {
                        boolean isPersonName = false;
                        if (!CrashShieldHandler.isObjectCrashing(checker)) {
                            try {
                                isPersonName = t.getInputType() == InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                            } catch (Throwable th2) {
                                CrashShieldHandler.handleThrowable(th2, checker);
                            }
                        }
                        if (!isPersonName) {
                            boolean isPostalAddress = false;
                            if (!CrashShieldHandler.isObjectCrashing(checker)) {
                                try {
                                    isPostalAddress = t.getInputType() == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
                                } catch (Throwable th3) {
                                    CrashShieldHandler.handleThrowable(th3, checker);
                                }
                            }
                            if (!isPostalAddress) {
                                boolean isPhone = false;
                                if (!CrashShieldHandler.isObjectCrashing(checker)) {
                                    try {
                                        // The whole input type is compared for equality, so a
                                        // phone type with extra flag bits does not match here.
                                        isPhone = t.getInputType() == InputType.TYPE_CLASS_PHONE;
                                    } catch (Throwable th4) {
                                        CrashShieldHandler.handleThrowable(th4, checker);
                                    }
                                }
                                if (!isPhone) {
                                    boolean isEmail = false;
                                    if (!CrashShieldHandler.isObjectCrashing(checker)) {
                                        try {
                                            if (t.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                                                isEmail = true;
                                            } else {
                                                // When the input type is not email, the shown text
                                                // is matched against Android's email pattern, so a
                                                // plain text field holding an address still counts.
                                                // Null or empty text does not count.
                                                String text = ViewHierarchy.getTextOfView(t);
                                                if (text != null && text.length() != 0) {
                                                    isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                                                }
                                            }
                                        } catch (Throwable th5) {
                                            CrashShieldHandler.handleThrowable(th5, checker);
                                            isEmail = false;
                                        }
                                    }
                                    if (!isEmail) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
                return true;
            }
            return false;
        } catch (Throwable th6) {
            CrashShieldHandler.handleThrowable(th6, CommonUtils.class);
            return false;
        }

    }

    // Luhn checksum over the view's text with whitespace removed; only 12 to 19 digits qualify.
    public boolean isValidCardNumber(TextView textView) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            String str = ViewHierarchy.getTextOfView(textView);
            // Every whitespace character is removed, so grouped input such as 4111 1111 1111 1111
            // becomes 16 digits.
            String cardNumber = new Regex("\\s").replace(str, "");
            int length = cardNumber.length();
            boolean check = false;
            if (length >= 12 && length <= 19) {
                int sum = 0;
                // The loop walks from the rightmost character leftward. Because doubleDigit starts
                // at 0, the check digit is added as it is and every second digit to its left is
                // doubled.
                int i = length - 1;
                if (i >= 0) {
                    int doubleDigit = 0;
                    while (true) {
                        int next = i - 1;
                        char charAt = cardNumber.charAt(i);
                        // Any non-digit left after whitespace removal, such as a dash, rejects the
                        // number at once.
                        if (!Character.isDigit(charAt)) {
                            return false;
                        }
                        int digit = Character.digit(charAt, 10);
                        if (digit < 0) {
                            throw new IllegalArgumentException("Char " + charAt + " is not a decimal digit");
                        }
                        if (doubleDigit != 0) {
                            digit *= 2;
                            if (digit > 9) {
                                // For a doubled digit above 9 this adds its two decimal digits: 8
                                // doubled is 16, giving 6 + 1 = 7.
                                digit = (digit % 10) + 1;
                            }
                        }
                        sum += digit;
                        doubleDigit = doubleDigit == 0 ? 1 : 0;
                        if (next < 0) {
                            break;
                        }
                        i = next;
                    }
                }
                // For 4111 1111 1111 1111, the eight undoubled ones give 8, the seven doubled ones
                // give 14, and the doubled leading 4 gives 8. The total of 30 passes.
                if (sum % 10 == 0) {
                    check = true;
                }
            }
            return check;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, this);
            return false;
        }
    }

    /**
     * Appends "null" for a null object, otherwise the simple class name, '{' and the identity hash code in hex.
     */

    public static void appendObjectIdentity(Object o, StringBuilder builder) {
        String name;
        if (o == null) {
            name = "null";
        } else {
            String simpleName = o.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // dot: a.b.Outer$1 becomes Outer$1. A name with no dot past index 0 is kept whole.
            if (simpleName.length() <= 0) {
                simpleName = o.getClass().getName();
                int end = simpleName.lastIndexOf('.');
                if (end > 0) {
                    simpleName = simpleName.substring(end + 1);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            name = Integer.toHexString(System.identityHashCode(o));
        }
        builder.append(name);
    }


    /**
     * Builds a POST to me/staging_resources without sending it. The image goes in the "file"
     * parameter and is always labelled image/png.
     */
    public static final GraphRequest createStagingResourceRequest(AccessToken accessToken, Uri uri, GraphRequest.Callback callback) throws FileNotFoundException {
        ParcelFileDescriptor parcelFileDescriptor;
        GraphRequest.ParcelableResourceWithMimeType resource = null;
        HttpMethod httpMethod = HttpMethod.POST;
        String path = uri.getPath();
        // The scheme is compared ignoring case. A file Uri with no path falls through to the
        // content test and, failing that, to the exception.
        if (StringsKt.equals("file", uri.getScheme(), true) && path != null) {
            // Opening the file read-only throws FileNotFoundException to the caller when the path
            // cannot be opened.
            parcelFileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            resource = new GraphRequest.ParcelableResourceWithMimeType(parcelFileDescriptor, "image/png");
        } else if (StringsKt.equals("content", uri.getScheme(), true)) {
            resource = new GraphRequest.ParcelableResourceWithMimeType(uri, "image/png");
        } else {
            throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
        }
        Bundle parameters = new Bundle(1);
        parameters.putParcelable("file", resource);
        return new GraphRequest(accessToken, "me/staging_resources", parameters, httpMethod, callback, (String) null);
    }

}
