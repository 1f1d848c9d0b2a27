package json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The kind of a value held in the JSON wrappers. typeOf works on values as the wrappers return
 * them (plain scalars, JsonObject, ValueList, the JSON null), fromClass on declared field types.
 * Anything else is Invalid.
 */
@AnyThread
public enum JsonType {
    Invalid,
    Null,
    String,
    Boolean,
    Int,
    Long,
    Float,
    Double,
    JsonObject,
    JsonArray;

    /**
     * Java null and the JSON null both give Null. Integer, Short and Byte give Int.
     */
    @NonNull
    public static JsonType typeOf(@Nullable Object value) {
        if (value == null || value == JSONObject.NULL) {
            return Null;
        }
        if (value instanceof java.lang.String) {
            return String;
        }
        if (value instanceof java.lang.Boolean) {
            return Boolean;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return Int;
        }
        if (value instanceof java.lang.Long) {
            return Long;
        }
        if (value instanceof java.lang.Float) {
            return Float;
        }
        if (value instanceof java.lang.Double) {
            return Double;
        }
        if (value instanceof json.JsonObject) {
            return JsonObject;
        }
        if (value instanceof ValueList) {
            return JsonArray;
        }
        return Invalid;
    }

    /**
     * Maps a field type, primitive or boxed, to the type its values have. Arrays, enums, Uri and
     * plain classes are Invalid, and JsonMapper handles them itself.
     */
    @NonNull
    public static JsonType fromClass(@NonNull Class<?> type) {
        if (type == java.lang.String.class) {
            return String;
        }
        if (type == boolean.class || type == java.lang.Boolean.class) {
            return Boolean;
        }
        if (type == int.class || type == Integer.class) {
            return Int;
        }
        if (type == long.class || type == java.lang.Long.class) {
            return Long;
        }
        if (type == float.class || type == java.lang.Float.class) {
            return Float;
        }
        if (type == double.class || type == java.lang.Double.class) {
            return Double;
        }
        if (json.JsonObject.class.isAssignableFrom(type)) {
            return JsonObject;
        }
        if (ValueList.class.isAssignableFrom(type)) {
            return JsonArray;
        }
        return Invalid;
    }
}
