/*
 * Describes one class as an ordered set of properties, one per non-static field, each paired with
 * the getter and setter found for it by case-insensitive name matching. The constructor scans at
 * once, so a ClassInfo is complete when created; BeanUtils reads the properties in scan order to
 * build maps. Matching uses names and parameter counts only: return and parameter types are never
 * compared with the field type.
 */
package beanmap;

import java.util.Objects;
import utils.FieldUtils;
import app.common.StringUtils;
import utils.ReflectUtils;
import utils.MemberTypes;
import utils.ClassMembers;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

public class ClassInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public final Class<?> type;

    /**
     * transient, so deserialization does not restore it; readResolve rebuilds the whole object
     * from type instead.
     */
    public final transient Map<String, ClassInfo.PropertyInfo> propertyMap = new java.util.LinkedHashMap<String, ClassInfo.PropertyInfo>();

    public ClassInfo(Class<?> type) {
        Objects.requireNonNull(type);
        this.type = type;
        scanFields();
    }

    /**
     * Rescans the class on deserialization, giving a fresh propertyMap in place of the one not
     * serialized.
     */
    private Object readResolve() {
        return new ClassInfo(type);
    }

    public Collection<ClassInfo.PropertyInfo> getProperties() {
        return propertyMap.values();
    }

    public final ClassInfo scanFields() {
        // Keyed by ClassMembers.getFieldName; if two fields yield the same name, the later
        // replaces the earlier property but keeps the earlier position in the LinkedHashMap.
        for (Field field : ClassMembers.getAllFields(type)) {
            if (!FieldUtils.isStatic(field)) {
                String fieldName = ClassMembers.getFieldName(field);
                propertyMap.put(fieldName, buildProperty(field));
            }
        }
        return this;
    }

    public Map<String, ClassInfo.PropertyInfo> getPropertyMap(boolean useSmallMap) {
        // Without useSmallMap the live map is returned, so changes to it alter this cached
        // ClassInfo for every later user.
        return useSmallMap ? (new maps.CaseInsensitiveMap<String, ClassInfo.PropertyInfo>(1.0f, propertyMap)) : propertyMap;
    }

    /** find the corresponding getter and setter methods for the field **/
    public final ClassInfo.PropertyInfo buildProperty(Field field) {
        // Scans every method, keeping the latest name match for each role, and stops once both are
        // found; for a field name with getName() and setName(String), the loop ends at whichever
        // of the two comes second.
        String propertyName = field.getName();
        boolean isBoolField = utils.TypeUtils.isBoolean(field.getType());

        Method getter = null;
        Method setter = null;

        Method[] methods = ClassMembers.getAllMethods(type);
        for (Method m : methods) {
            Class<?>[] parameterTypes = m.getParameterTypes();
            // Methods with two or more parameters can be neither getter nor setter.
            if (parameterTypes.length > 1) {
                continue;
            }
            String name = m.getName();
            if (parameterTypes.length == 0) {
                if (isGetterFor(name, propertyName, isBoolField)) {
                    getter = m;
                }
            } else {
                if (isSetterFor(name, propertyName, isBoolField)) {
                    setter = m;
                }
            }
            if (getter != null && setter != null) {
                break;
            }
        }
        return new ClassInfo.PropertyInfo(field, getter, setter);
    }

    /**
     * Case-insensitive: for a boolean field isActive both setActive and setIsActive match; for a
     * field name only setName matches. The argument type is not checked.
     */
    public final boolean isSetterFor(String methodName, String propertyName, boolean isBoolField) {
        String lowerCasedMethodName = methodName.toLowerCase();
        String lowerCasedPropertyName = propertyName.toLowerCase();

        if (!lowerCasedMethodName.startsWith("set")) {
            return false;
        }
        boolean mIsGet = false;

        if (isBoolField && lowerCasedPropertyName.startsWith("is")
                && (lowerCasedMethodName.equals("set" + StringUtils.removePrefix(lowerCasedPropertyName, "is"))
                || lowerCasedMethodName.equals("set" + lowerCasedPropertyName))) {
            mIsGet = true;
        } else if (lowerCasedMethodName.equals("set" + lowerCasedPropertyName)) {
            mIsGet = true;
        }
        return mIsGet;
    }

    /**
     * For a boolean field active, isActive and getActive match; for a boolean isActive, isActive,
     * getIsActive and isIsActive match; for a non-boolean field only get plus the name matches, so
     * isName is rejected.
     */
    public final boolean isGetterFor(String methodName, String propertyName, boolean isBoolField) {
        String lowerCasedMethodName = methodName.toLowerCase();
        String lowerCasedPropertyName = propertyName.toLowerCase();

        if (lowerCasedMethodName.startsWith("get") || lowerCasedMethodName.startsWith("is")) {
            // Stops getClass from being taken as the getter of a field named class.
            if ("getclass".equals(lowerCasedMethodName)) {
                return false;
            }
            boolean mIsGet = false;
            if (isBoolField) {
                if (lowerCasedPropertyName.startsWith("is")) {
                    if (lowerCasedMethodName.equals(lowerCasedPropertyName)
                            || lowerCasedMethodName.equals("get" + lowerCasedPropertyName)
                            || lowerCasedMethodName.equals("is" + lowerCasedPropertyName)) {
                        mIsGet = true;
                    }
                } else {
                    if (lowerCasedMethodName.equals("is" + lowerCasedPropertyName)) {
                        mIsGet = true;
                    }
                }
            }
            if (lowerCasedMethodName.equals("get" + lowerCasedPropertyName)) {
                mIsGet = true;
            }
            return mIsGet;
        }
        return false;
    }

    public static class PropertyInfo {
        public final Method getter;
        public final Method setter;
        public final Field field;

        public PropertyInfo(Field field, Method getter, Method setter) {
            this.field = field;
            this.getter = ReflectUtils.makeAccessible(getter);
            this.setter = ReflectUtils.makeAccessible(setter);
        }

        /**
         * Field type when a field is present; otherwise the getter's return type, then the
         * setter's parameter type, or null if neither exists.
         */
        public Class<?> getPropertyType() {
            if (field != null) {
                return MemberTypes.getFieldType(field);
            }
            return resolveType(getter, setter);
        }

        /**
         * Relies on field, which buildProperty always supplies.
         */
        public String getName() {
            return ClassMembers.getFieldName(field);
        }

        public Field getField() {
            return field;
        }

        public final Class<?> resolveType(Method getter, Method setter) {
            Class<?> type = null;

            if (getter != null) {
                type = MemberTypes.getReturnType(getter);
            }

            if (type == null && setter != null) {
                type = MemberTypes.getParameterType(setter);
            }

            return type;
        }

        public Method getSetter() {
            return setter;
        }

        public Method getGetter() {
            return getter;
        }
    }
}
