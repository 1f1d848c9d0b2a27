package utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Modifier tests on reflected fields, used by the bean introspection in {@code beanmap}. A null
 * field has no modifiers, so every test gives false for it.
 */
public final class FieldUtils {

    private FieldUtils() {
    }

    /** true when the field is declared public */
    public static boolean isPublic(Field field) {
        return field != null && Modifier.isPublic(field.getModifiers());
    }

    /** true when the field is declared static (a class constant or class-wide value) */
    public static boolean isStatic(Field field) {
        return field != null && Modifier.isStatic(field.getModifiers());
    }
}
