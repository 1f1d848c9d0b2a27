package utils;

/**
 * Class tests on value types, used by the bean introspection in {@code beanmap}.
 */
public final class TypeUtils {

    private TypeUtils() {
    }

    /** true for boolean.class and Boolean.class */
    public static boolean isBoolean(Class<?> clazz) {
        return clazz == boolean.class || clazz == Boolean.class;
    }
}
