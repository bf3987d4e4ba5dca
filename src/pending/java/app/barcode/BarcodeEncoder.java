/*
 * Combines stateless static helpers with a barcode writer. The helpers cover ASCII
 * case-insensitive comparison and case conversion, null and equality checks, a main-thread test,
 * default SharedPreferences access, and SEI message parsing, where parseSeiMessages drives
 * readVarSize and readCcData over one ByteReader whose position each step advances. encode picks a
 * format-specific encoder and hands it the whole request.
 */
package app.barcode;

import aa.FlagValue;
import aa.FlagValues;
import aa.ValueSource;

import ad.BarcodeMatrix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import b7.DataMatrixEncoder;

import com.google.android.gms.internal.measurement.l_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.Code128Writer;

import d3.DnsConfigSource;

import dd.CodabarEncoder;
import dd.Code39Encoder;
import dd.Code93Encoder;
import dd.Ean13Encoder;
import dd.Ean8Encoder;
import dd.ItfEncoder;
import dd.UpcEEncoder;

import h9.VariantEncoder;

import java.util.Map;

import q9.ByteReader;
import q9.Logger;
import q9.SampleSink;
import q9.UpcAEncoder;

import yc.BarcodeWriter;

public class BarcodeEncoder implements ValueSource, BarcodeWriter {
	public static final BarcodeEncoder INSTANCE = new BarcodeEncoder();

	/**
	 * Lengths are compared first, then chars; differing chars match only if both fold to one ASCII
	 * letter: OR with 0x20 lowercases A to Z and subtracting 'a' maps letters to 0 to 25, so 'Q'
	 * and 'q' both give 16 while '[' gives 26 and fails. s1.length() runs before the identity
	 * check, so a null s1 throws.
	 */
	public static boolean sameCharsIgnoreCase(final CharSequence s1, final CharSequence s2) {
		final int n = s1.length();
		if (s1 == s2) {
			return true;
		}
		if (n == s2.length()) {
			int i = 0;
			while (i < n) {
				final char v1 = s1.charAt(i);
				final char v2 = s2.charAt(i);
				if (v1 == v2) {
					++i;
					continue;
				}
				final char u1 = (char) ((v1 | ' ') - 97);
				final char u2 = (char) ((v2 | ' ') - 97);
				if (u1 < '\u001a' && u1 == u2) {
					++i;
					continue;
				}
				return false;
			}
			return true;
		}
		return false;
	}

	public static void throwRequired(final Object value, Class<?> type) {
		if (value == null) {
			throw new IllegalStateException(String.valueOf(type.getCanonicalName()) + " must be set");
		}
	}

	/**
	 * True only on the main thread; a thread without a Looper gets null and so false.
	 */
	public static final boolean isLooperBound() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	public static boolean areEqual(final Object o1, final Object o2) {
		return o1 == o2 || (o1 != null && o1.equals(o2));
	}

	public static SharedPreferences appPrefs(Context context) {
		// The file name matches PreferenceManager's default preferences name.
		return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
	}

	/**
	 * Returns input itself when it has no ASCII capitals; otherwise copies once at the first
	 * capital and flips bit 0x20 on each later capital, leaving all other characters, non-ASCII
	 * letters included, unchanged.
	 */
	public static String asciiLower(final String input) {
		for (int length = input.length(), i = 0; i < length; ++i) {
			final char c = input.charAt(i);
			if (c >= 'A' && c <= 'Z') {
				final char[] array = input.toCharArray();
				while (i < length) {
					final char c2 = array[i];
					if (c2 >= 'A' && c2 <= 'Z') {
						array[i] = (char) (c2 ^ ' ');
					}
					++i;
				}
				return String.valueOf(array);
			}
		}
		return input;
	}

	/**
	 * Mirror of asciiLower for a to z, with the same no-copy path.
	 */
	public static String asciiUpper(final String input) {
		for (int length = input.length(), i = 0; i < length; ++i) {
			final char c = input.charAt(i);
			if (c >= 'a' && c <= 'z') {
				final char[] array = input.toCharArray();
				while (i < length) {
					final char c2 = array[i];
					if (c2 >= 'a' && c2 <= 'z') {
						array[i] = (char) (c2 ^ ' ');
					}
					++i;
				}
				return String.valueOf(array);
			}
		}
		return input;
	}

	/**
	 * Reads messages until at most one byte remains, each a variable-size type and size then a
	 * payload; a size of -1 or one past the remaining bytes abandons the rest by moving to
	 * data.limit.
	 */
	public static void parseSeiMessages(long timeUs, final ByteReader data, final SampleSink[] array) {
		while (true) {
			final int bytesLeft = data.bytesLeft();
			if (bytesLeft <= 1) {
				break;
			}
			final int payloadType = readVarSize(data);
			final int payloadSize = readVarSize(data);
			final int nextPosition = data.position + payloadSize;
			if (payloadSize == -1 || payloadSize > data.bytesLeft()) {
				Logger.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
				data.setPosition(data.limit);
			} else {
				if (payloadType == 4 && payloadSize >= 8) {
					final int firstByte = data.readUnsignedByte();
					final int providerCode = data.readUnsignedShort();
					final int userIdentifier = (providerCode == 49) ? data.readInt() : 0;
					final int userDataType = data.readUnsignedByte();
					int provider;
					if (providerCode == 47) {
						data.skipBytes(1);
						provider = 47;
					} else {
						provider = providerCode;
					}
					// The payload is passed on only if its first byte, provider code and data type
					// equal the expected constants, and for provider 49 also the four-byte
					// identifier; provider 47 has one extra byte skipped first.
					final boolean matches = firstByte == 181 && (provider == 49 || provider == 47) && userDataType == 3;
					boolean accepted = matches;
					if (provider == 49) {
						accepted = (matches & userIdentifier == 1195456820);
					}
					if (accepted) {
						readCcData(timeUs, data, array);
					}
				}
				// Resetting to nextPosition keeps the next message aligned however much payload
				// was read.
				data.setPosition(nextPosition);
			}
		}
	}

	/**
	 * Bit 0x40 of the flags byte must be set; the low five bits count three-byte items, so flags
	 * 0x45 gives 15 bytes. Each sink is rewound to the same start and gets the same bytes;
	 * metadata follows unless timeUs equals the fixed value checked below.
	 */
	public static void readCcData(final long timeUs, final ByteReader data, final SampleSink[] array) {
		final int flags = data.readUnsignedByte();
		if ((flags & 0x40) == 0x0) {
			return;
		}
		data.skipBytes(1);
		final int length = (flags & 0x1F) * 3;
		final int start = data.position;
		for (SampleSink x: array) {

			data.setPosition(start);
			x.sampleData(data, length);

			if (timeUs != -9223372036854775807L) {
				x.sampleMetadata(timeUs, 1, length, 0, null);
			}
		}
	}

	/**
	 * Sums bytes until one below 255 ends the value, so 255, 255, 10 gives 520; returns -1 if data
	 * runs out first, including when none is left.
	 */
	public static int readVarSize(ByteReader data) {
		int total = 0;
		while (true) {
			final int left = data.bytesLeft();
			final boolean noMore = false;
			if (left == 0) {
				break;
			}
			final int value = data.readUnsignedByte();
			total += value;
			boolean more = noMore;
			if (value == 255) {
				more = true;
			}
			if (!more) {
				return total;
			}
		}
		return -1;
	}

	@Override
	public Object get() {
		FlagValue flag = FlagValues.instance;
		return (int) l_2.y.b().J();
	}

	@Override
	public BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
		BarcodeWriter encoder;
		// The encoder is chosen by enum ordinal, so reordering BarcodeFormat changes the mapping;
		// ordinals without a case, such as 9, 12 and 13, throw IllegalArgumentException.
		switch (format.ordinal()) {
			case 0:
				encoder = new VariantEncoder(3);
				break;
			case 1:
				encoder = new CodabarEncoder();
				break;
			case 2:
				encoder = new Code39Encoder();
				break;
			case 3:
				encoder = new Code93Encoder();
				break;
			case 4:
				encoder = new Code128Writer();
				break;
			case 5:
				encoder = new DataMatrixEncoder();
				break;
			case 6:
				encoder = new Ean8Encoder();
				break;
			case 7:
				encoder = new Ean13Encoder();
				break;
			case 8:
				encoder = new ItfEncoder();
				break;
			case 10:
				encoder = new VariantEncoder(4);
				break;
			case 11:
				encoder = new DnsConfigSource();
				break;
			case 14:
				encoder = new UpcAEncoder();
				break;
			case 15:
				encoder = new UpcEEncoder();
				break;
			default:
				throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(format)));
		}
		return encoder.encode(contents, format, width, height, hints);
	}
}
