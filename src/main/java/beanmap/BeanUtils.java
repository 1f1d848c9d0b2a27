/*
 * Turns an object's readable properties into a Map and answers quick questions about whether a
 * class exposes setters, getters or public fields. toMap and toMapWithOptions create an
 * insertion-ordered map and hand it to toPropertyMap, which picks the key format.
 * collectProperties then walks the class's ClassInfo, calling each property's getter and storing
 * the result under its key. ClassInfo objects are built on first use and kept in ClassInfoCache
 * for later calls.
 */
package beanmap;

import java.util.function.UnaryOperator;
import utils.FieldUtils;
import app.common.StringUtils;
import utils.ReflectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class BeanUtils {

    public static boolean hasSetterOrField(Class<?> clazz) {
        return hasSetter(clazz) || hasPublicField(clazz);
    }

    /**
     * Only public classes are checked; getFields lists public fields including inherited ones, so
     * a public instance field in a superclass also counts.
     */
    public static boolean hasPublicField(Class<?> clazz) {
        if (ReflectUtils.isPublicClass(clazz)) {
            Field[] fields = clazz.getFields();
            for (Field field : fields) {
                if (FieldUtils.isPublic(field) && !FieldUtils.isStatic(field)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasReadableProperty(Class<?> clazz) {
        return hasGetter(clazz) || hasPublicField(clazz);
    }

    /**
     * Any public one-argument method whose name starts with "set" counts, inherited ones included;
     * neither parameter nor return type is examined.
     */
    public static boolean hasSetter(Class<?> clazz) {
        if (ReflectUtils.isPublicClass(clazz)) {
            Method[] methods = clazz.getMethods();
            for (Method m : methods) {
                if (m.getParameterTypes().length == 1 && m.getName().startsWith("set")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * getClass is excluded because every object inherits it, which would make every public class
     * look readable; a public no-argument isEmpty() or getName() does count.
     */
    public static boolean hasGetter(Class<?> clazz) {
        if (ReflectUtils.isPublicClass(clazz)) {
            Method[] methods = clazz.getMethods();
            for (Method m : methods) {
                String name = m.getName();
                if (m.getParameterTypes().length == 0 && !"getClass".equals(name) && (name.startsWith("get") || name.startsWith("is"))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Map<String, Object> toMap(final Object bean) {
        return toMapWithOptions(bean, false, false);
    }

    public static Map<String, Object> toMapWithOptions(final Object bean, boolean underScoredNames,
                                                       boolean ignoreDefaults) {
        // LinkedHashMap keeps keys in the order ClassInfo lists its properties, which is field
        // scan order.
        final Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        return toPropertyMap(bean, map, underScoredNames, ignoreDefaults);
    }

    public static Map<String, Object> toPropertyMap(Object object, Map<String, Object> map, boolean underScoredNames,
                                                    boolean ignoreDefaults) {
        if (object == null) {
            return null;
        }

        // With underScoredNames, names go through StringUtils.toUnderscore; otherwise the
        // field-derived name is used as is.
        UnaryOperator<String> property2keyMapper = property -> applyNameFormat(underScoredNames, property);

        return collectProperties(object, map, ignoreDefaults, property2keyMapper);
    }

    public static String applyNameFormat(boolean underScoredNames, String property) {
        return (underScoredNames) ? StringUtils.toUnderscore(property) : property;
    }

    public static Map<String, Object> collectProperties(Object object, Map<String, Object> map, boolean ignoreDefaults,
                                                        UnaryOperator<String> property2keyMapper) {
        if (object == null) {
            return null;
        }
        ClassInfo classInfo = getClassInfo(object.getClass());

        // Properties come from fields, so a getter with no backing field is never read, and a
        // field without a matching getter is skipped.
        for (ClassInfo.PropertyInfo prop : classInfo.getProperties()) {
            String property = prop.getName();
            Method readMethod = prop.getGetter();
            if (readMethod != null) {
                Object value;
                try {
                    value = readMethod.invoke(object);
                } catch (Exception e) {
                    continue;
                }
                // ignoreDefaults drops null values and values equal to the bean itself; zero,
                // false and empty strings are still kept.
                if (ignoreDefaults && (value == null || value.equals(object))) {
                    continue;
                }
                String key = property2keyMapper.apply(property);
                if (key != null) {
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    public static ClassInfo getClassInfo(Class<?> clazz) {
        // Check-then-put is not atomic: two threads may each build a ClassInfo for one class, and
        // the later putInfo replaces the earlier; each caller still gets a complete instance.
        ClassInfo classInfo = ClassInfoCache.INSTANCE.getInfo(clazz);
        if (classInfo == null) {
            classInfo = new ClassInfo(clazz);
            ClassInfoCache.INSTANCE.putInfo(clazz, classInfo);
        }
        return classInfo;
    }

}
