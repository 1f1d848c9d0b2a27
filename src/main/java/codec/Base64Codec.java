package codec;

import android.util.Base64;

/**
 * Standard Base64 on one line (no line breaks), as the request payloads carry it.
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    /** Base64 text of the bytes; null stays null. */
    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The bytes of Base64 text; null stays null. Throws IllegalArgumentException on bad text. */
    public static byte[] decode(String text) {
        return text == null ? null : Base64.decode(text, Base64.NO_WRAP);
    }
}
