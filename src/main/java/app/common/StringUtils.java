package app.common;

import java.util.concurrent.ThreadLocalRandom;

/**
 * The app's text helpers: emptiness and blankness tests, null-safe trim and truncate, parsing
 * with a default, and a few small string operations (file extension of a url, JSON sniffing,
 * case-insensitive search, camelCase to snake_case).
 */
public final class StringUtils {

    public static final String EMPTY = "";

    private StringUtils() {
    }

    /** true for null or "" */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    /** true for a string with at least one character */
    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /** true for null, "" or a string made only of blank characters (whitespace, BOM, NUL...) */
    public static boolean isBlank(CharSequence cs) {
        if (cs == null) {
            return true;
        }
        for (int i = 0, len = cs.length(); i < len; i++) {
            if (!isBlankChar(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** true for a string with at least one non-blank character */
    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    /** true when the text holds something other than blanks (same as {@link #isNotBlank}) */
    public static boolean hasText(CharSequence cs) {
        return isNotBlank(cs);
    }

    /** true for a usable value such as an id: not null and not blank */
    public static boolean isValid(CharSequence cs) {
        return isNotBlank(cs);
    }

    /** Blank characters: whitespace, space separators, BOM, the LTR embedding mark and NUL. */
    private static boolean isBlankChar(char c) {
        return Character.isWhitespace(c)
                || Character.isSpaceChar(c)
                || c == '\ufeff'
                || c == '\u202a'
                || c == '\u0000';
    }

    /** Removes blank characters at both ends; null stays null. */
    public static String trim(String str) {
        if (str == null) {
            return null;
        }
        int start = 0;
        int end = str.length();
        while (start < end && isBlankChar(str.charAt(start))) {
            start++;
        }
        while (end > start && isBlankChar(str.charAt(end - 1))) {
            end--;
        }
        return (start > 0 || end < str.length()) ? str.substring(start, end) : str;
    }

    /** Cuts the string to at most maxLength characters; null stays null. */
    public static String truncate(String str, int maxLength) {
        if (str == null || maxLength < 0 || str.length() <= maxLength) {
            return str;
        }
        return str.substring(0, maxLength);
    }

    /** String.valueOf: null gives "null". */
    public static String valueOf(Object obj) {
        return String.valueOf(obj);
    }

    /**
     * Index of searchStr in str at or after fromIndex, optionally ignoring case; -1 when absent
     * or when either string is null.
     */
    public static int indexOf(CharSequence str, CharSequence searchStr, int fromIndex, boolean ignoreCase) {
        if (str == null || searchStr == null) {
            return -1;
        }
        if (fromIndex < 0) {
            fromIndex = 0;
        }
        final int endLimit = str.length() - searchStr.length() + 1;
        if (fromIndex > endLimit) {
            return -1;
        }
        if (searchStr.length() == 0) {
            return fromIndex;
        }
        if (!ignoreCase) {
            return str.toString().indexOf(searchStr.toString(), fromIndex);
        }
        final String source = str.toString();
        final String search = searchStr.toString();
        for (int i = fromIndex; i < endLimit; i++) {
            if (source.regionMatches(true, i, search, 0, search.length())) {
                return i;
            }
        }
        return -1;
    }

    /** Removes prefix from the start of str when it is there; null-safe. */
    public static String removePrefix(String str, String prefix) {
        if (isEmpty(str) || isEmpty(prefix)) {
            return str;
        }
        return str.startsWith(prefix) ? str.substring(prefix.length()) : str;
    }

    /**
     * camelCase to snake_case: "userName" gives "user_name", "URLValue" gives "url_value". An
     * underscore goes before an upper-case letter that follows a lower-case letter or digit, or
     * that starts a word after an upper-case run.
     */
    public static String toUnderscore(String str) {
        if (str == null) {
            return null;
        }
        final int length = str.length();
        final StringBuilder sb = new StringBuilder(length + 8);
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            if (Character.isUpperCase(c) && i > 0) {
                char prev = str.charAt(i - 1);
                boolean nextIsLower = i + 1 < length && Character.isLowerCase(str.charAt(i + 1));
                if (prev != '_' && (Character.isLowerCase(prev) || Character.isDigit(prev)
                        || (Character.isUpperCase(prev) && nextIsLower))) {
                    sb.append('_');
                }
            }
            sb.append(Character.toLowerCase(c));
        }
        return sb.toString();
    }

    /**
     * Extension of the file a url or path names, without the dot ("mp4" for
     * "https://h/v/a.mp4?sig=1#t"); the query string and fragment are ignored. "" when there is none.
     */
    public static String getExtension(String url) {
        if (isEmpty(url)) {
            return EMPTY;
        }
        String path = url;
        int cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return EMPTY;
        }
        return path.substring(dot + 1);
    }

    /** Integer value of the (trimmed) text, or defaultValue when it is empty or not a number. */
    public static int parseIntOrDefault(String str, int defaultValue) {
        if (isBlank(str)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(trim(str));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A random int in [min, maxExclusive). */
    public static int randomInt(int min, int maxExclusive) {
        return ThreadLocalRandom.current().nextInt(min, maxExclusive);
    }

    /**
     * true when the text looks like a JSON object or array: after trimming it starts with '{'
     * and ends with '}', or starts with '[' and ends with ']'.
     */
    public static boolean isJson(String str) {
        String s = trim(str);
        if (isEmpty(s) || s.length() < 2) {
            return false;
        }
        char first = s.charAt(0);
        char last = s.charAt(s.length() - 1);
        return (first == '{' && last == '}') || (first == '[' && last == ']');
    }
}
