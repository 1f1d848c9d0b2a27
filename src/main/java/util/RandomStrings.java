package util;

import java.security.SecureRandom;

/**
 * Random strings from a secure source, as used for one-time keys and nonces.
 */
public final class RandomStrings {

    /** Lower-case letters and digits. */
    public static final String ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyz0123456789";

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomStrings() {
    }

    /** A random string of the given length from {@link #ALPHANUMERIC}; "" for length <= 0. */
    public static String randomString(int length) {
        if (length <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return sb.toString();
    }
}
