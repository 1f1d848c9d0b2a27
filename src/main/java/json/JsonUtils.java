package json;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions used by the JSON wrappers: raw org.json values to wrappers and back, lenient typed
 * reads with a fallback, and value equality that treats numbers of different classes alike.
 */
@AnyThread
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Turns a value read from org.json into what the wrappers hand out: a JSONObject becomes a
     * JsonObject, a JSONArray a ValueList, and everything else (including the JSON null) stays.
     */
    @NonNull
    public static Object fromJson(@NonNull Object raw) {
        if (raw instanceof JSONObject) {
            return JsonPreferenceStore.of((JSONObject) raw);
        }
        if (raw instanceof JSONArray) {
            return ValueArrayList.of((JSONArray) raw);
        }
        return raw;
    }

    /**
     * Turns a value into what org.json stores: wrappers give their backing object or array, a
     * JsonValue its content, null the JSON null. Strings, booleans and numbers stay.
     *
     * @throws IllegalArgumentException for any other kind of value
     */
    @NonNull
    public static Object toJson(@Nullable Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof JsonObject) {
            return ((JsonObject) value).getJsonObject();
        }
        if (value instanceof ValueList) {
            return ((ValueList) value).getJsonArray();
        }
        if (value instanceof JsonValue) {
            return toJson(((JsonValue) value).getValue());
        }
        if (value == JSONObject.NULL || value instanceof String || value instanceof Boolean
                || value instanceof Number || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        throw new IllegalArgumentException("Not a JSON value: " + value.getClass().getName());
    }

    /**
     * Strings as they are; numbers and booleans as their text. Containers, the JSON null and
     * anything else give the fallback.
     */
    @Nullable
    public static String asString(@Nullable Object value, @Nullable String fallback) {
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number || value instanceof Boolean) {
            return String.valueOf(value);
        }
        return fallback;
    }

    /**
     * Booleans, and the strings "true" and "false" in any case.
     */
    @Nullable
    public static Boolean asBoolean(@Nullable Object value, @Nullable Boolean fallback) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if ("true".equalsIgnoreCase(text)) {
                return true;
            }
            if ("false".equalsIgnoreCase(text)) {
                return false;
            }
        }
        return fallback;
    }

    @Nullable
    public static Double asDouble(@Nullable Object value, @Nullable Double fallback) {
        Number number = toNumber(value);
        return number != null ? number.doubleValue() : fallback;
    }

    @Nullable
    public static Integer asInteger(@Nullable Object value, @Nullable Integer fallback) {
        Number number = toNumber(value);
        return number != null ? number.intValue() : fallback;
    }

    @Nullable
    public static Long asLong(@Nullable Object value, @Nullable Long fallback) {
        Number number = toNumber(value);
        return number != null ? number.longValue() : fallback;
    }

    @Nullable
    public static Float asFloat(@Nullable Object value, @Nullable Float fallback) {
        Number number = toNumber(value);
        return number != null ? number.floatValue() : fallback;
    }

    /**
     * Any number, or a string holding one (integral text is read exactly as a long).
     */
    @Nullable
    private static Number toNumber(@Nullable Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException notIntegral) {
                try {
                    return Double.parseDouble(text);
                } catch (NumberFormatException notNumber) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * The value as an object, or, when it is not one, an empty object if fallback is set and
     * null otherwise.
     */
    @Nullable
    public static JsonObject asJsonObject(@Nullable Object value, boolean fallback) {
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        if (value instanceof JSONObject) {
            return JsonPreferenceStore.of((JSONObject) value);
        }
        return fallback ? JsonPreferenceStore.empty() : null;
    }

    /**
     * The value as a list, or, when it is not one, an empty list if fallback is set and null
     * otherwise.
     */
    @Nullable
    public static ValueList asValueList(@Nullable Object value, boolean fallback) {
        return asValueListOr(value, fallback ? ValueArrayList.empty() : null);
    }

    @Nullable
    public static ValueList asValueListOr(@Nullable Object value, @Nullable ValueList fallback) {
        if (value instanceof ValueList) {
            return (ValueList) value;
        }
        if (value instanceof JSONArray) {
            return ValueArrayList.of((JSONArray) value);
        }
        return fallback;
    }

    /**
     * Equality of two values as JSON sees them. Numbers compare by value whatever their class:
     * 1, 1L and 1.0 are equal; when either side is a Float both are compared as floats, so a
     * float still equals itself after a text round trip has turned it into a Double.
     */
    public static boolean isEqual(@Nullable Object a, @Nullable Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            if (isIntegral(x) && isIntegral(y)) {
                return x.longValue() == y.longValue();
            }
            if (x instanceof Float || y instanceof Float) {
                return Float.compare(x.floatValue(), y.floatValue()) == 0;
            }
            return Double.compare(x.doubleValue(), y.doubleValue()) == 0;
        }
        return a.equals(b);
    }

    private static boolean isIntegral(@NonNull Number number) {
        return number instanceof Integer || number instanceof Long
                || number instanceof Short || number instanceof Byte;
    }

    /**
     * Parses a Uri; null stays null.
     */
    @Nullable
    public static Uri toUri(@Nullable String text) {
        return text == null ? null : Uri.parse(text);
    }

    /**
     * Copies a list while holding its lock, which is the lock a
     * {@link java.util.Collections#synchronizedList} guards itself with.
     */
    @NonNull
    public static <T> List<T> snapshot(@NonNull List<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }
}
