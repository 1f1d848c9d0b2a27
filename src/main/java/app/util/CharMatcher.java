package app.util;

/**
 * Compares single characters, optionally ignoring case, for the splitting in
 * {@code app.strings.StringSplitter}.
 */
public final class CharMatcher {

    private CharMatcher() {
    }

    /**
     * true when the two characters are equal; with ignoreCase, characters that differ only in
     * case ('a' and 'A') are equal too.
     */
    public static boolean charEquals(char c1, char c2, boolean ignoreCase) {
        if (c1 == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        return Character.toLowerCase(c1) == Character.toLowerCase(c2)
                || Character.toUpperCase(c1) == Character.toUpperCase(c2);
    }
}
