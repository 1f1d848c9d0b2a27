package text;

public class StringUtils {

    public static final String EMPTY = "";

    public static String join(Object[] array, String separator) {
        if (array == null) {
            return null;
        }
        return joinRange(array, separator, 0, array.length);
    }

    /**
     * Joins array[startIndex, endIndex) with the separator. A null array gives null. A null
     * separator means no separator. A null element adds nothing, and an empty or inverted range
     * gives "".
     */
    public static String joinRange(Object[] array, String separator, int startIndex, int endIndex) {
        if (array == null) {
            return null;
        }
        if (separator == null) {
            separator = EMPTY;
        }
        int len = endIndex - startIndex;
        if (len <= 0) {
            return EMPTY;
        }
        // Reserves 16 characters per item, so 3 items start with a capacity of 48.
        StringBuilder buf = newStringBuilder(len);
        for (int i = startIndex; i < endIndex; i++) {
            // The separator goes before every item but the first, so n items get n - 1 separators.
            if (i > startIndex) {
                buf.append(separator);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }

    /**
     * Joins with no separator, so join("a", "b") gives "ab".
     */
    @SafeVarargs
    public static <T> String join(T... elements) {
        return join(elements, null);
    }

    /**
     * <p>
     * Checks if a CharSequence is empty ("") or null.
     * </p>
     *
     * <pre>
     * StringUtils.isEmpty(null)      = true
     * StringUtils.isEmpty("")        = true
     * StringUtils.isEmpty(" ")       = false
     * StringUtils.isEmpty("bob")     = false
     * StringUtils.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is empty or null
     */
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static StringBuilder newStringBuilder(final int noOfItems) {
        return new StringBuilder(noOfItems * 16);
    }
}
