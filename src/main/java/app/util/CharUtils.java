package app.util;

/**
 * Character tests for the text utilities in {@code app.strings}.
 */
public final class CharUtils {

    private CharUtils() {
    }

    /**
     * true for a blank character: Java whitespace, a Unicode space separator (the no-break space
     * included), the byte order mark U+FEFF, the left-to-right embedding mark U+202A and NUL.
     * The same set {@code app.common.StringUtils.isBlank} treats as blank.
     */
    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c)
                || Character.isSpaceChar(c)
                || c == '\ufeff'
                || c == '\u202a'
                || c == '\u0000';
    }
}
