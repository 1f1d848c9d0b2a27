package utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the fields and methods of a class together with those it inherits, for the bean
 * introspection in {@code beanmap}.
 */
public final class ClassMembers {

    private ClassMembers() {
    }

    /**
     * Every field declared by the class and by each of its superclasses, whatever the access:
     * the class's own fields first, then its superclass's, and so on up the chain. A field hidden
     * by a subclass field of the same name is listed as well.
     */
    public static Field[] getAllFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = clazz; type != null; type = type.getSuperclass()) {
            fields.addAll(Arrays.asList(type.getDeclaredFields()));
        }
        return fields.toArray(new Field[0]);
    }

    /** the property name a field stands for: its declared name; null for a null field */
    public static String getFieldName(Field field) {
        return field == null ? null : field.getName();
    }

    /**
     * Every method the class has: its public methods (inherited and interface default ones
     * included) and the non-public methods declared by the class and its superclasses. A method
     * appears once per name and parameter list; an override wins over the method it overrides.
     * Bridge and synthetic methods are left out.
     */
    public static Method[] getAllMethods(Class<?> clazz) {
        Map<String, Method> methods = new LinkedHashMap<>();
        if (clazz == null) {
            return new Method[0];
        }
        for (Class<?> type = clazz; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                addMethod(methods, method);
            }
        }
        for (Method method : clazz.getMethods()) {
            addMethod(methods, method);
        }
        return methods.values().toArray(new Method[0]);
    }

    private static void addMethod(Map<String, Method> methods, Method method) {
        if (method.isBridge() || method.isSynthetic()) {
            return;
        }
        methods.putIfAbsent(method.getName() + Arrays.toString(method.getParameterTypes()), method);
    }
}
