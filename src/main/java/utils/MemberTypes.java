package utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Raw classes of reflected members' types: a field's type, a getter's return type and a setter's
 * parameter type. Each returns null for a null member.
 */
public final class MemberTypes {

    private MemberTypes() {
    }

    /** the declared class of the field */
    public static Class<?> getFieldType(Field field) {
        return field == null ? null : field.getType();
    }

    /** the declared return class of the method */
    public static Class<?> getReturnType(Method method) {
        return method == null ? null : method.getReturnType();
    }

    /** the class of the method's first parameter, or null when it takes none */
    public static Class<?> getParameterType(Method method) {
        if (method == null) {
            return null;
        }
        Class<?>[] parameterTypes = method.getParameterTypes();
        return parameterTypes.length > 0 ? parameterTypes[0] : null;
    }
}
