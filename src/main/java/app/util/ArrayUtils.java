package app.util;

/**
 * Array helpers for the text utilities in {@code app.strings}.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** true for a null array or one with no elements */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
