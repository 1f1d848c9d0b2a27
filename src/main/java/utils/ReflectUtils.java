package utils;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Modifier;

/**
 * Class tests and accessibility helpers for the bean introspection in {@code beanmap}.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * true for a public, concrete, ordinary class: one that can be a bean. Interfaces, abstract
     * classes, enums, arrays, annotations, primitives, synthetic classes and null give false.
     */
    public static boolean isPublicClass(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        int modifiers = clazz.getModifiers();
        return Modifier.isPublic(modifiers)
                && !Modifier.isAbstract(modifiers)
                && !clazz.isInterface()
                && !clazz.isEnum()
                && !clazz.isArray()
                && !clazz.isAnnotation()
                && !clazz.isPrimitive()
                && !clazz.isSynthetic();
    }

    /**
     * Lifts the language access check of the member so a private or package-private getter or
     * setter can be invoked, and returns the same object. Null is returned as null. When the
     * runtime refuses (a member of a module that is not open), the object is returned unchanged;
     * invoking it then fails only if it really is inaccessible.
     */
    public static <T extends AccessibleObject> T makeAccessible(T member) {
        if (member != null) {
            try {
                member.setAccessible(true);
            } catch (RuntimeException e) {
                // SecurityException or InaccessibleObjectException: keep the default access.
            }
        }
        return member;
    }
}
