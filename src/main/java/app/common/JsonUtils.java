package app.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The app's JSON mapping over one shared Gson: objects to JSON text and back, lists, maps, and
 * converting one object into another class through JSON. Text that can't be read gives null.
 */
public final class JsonUtils {

    public static final String TAG = "JsonUtils";

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** The shared Gson instance. */
    public static Gson getGson() {
        return GSON;
    }

    /** JSON text of the object ("null" for null). */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Same as {@link #toJson(Object)}, for a map. */
    public static String mapToJson(Map<?, ?> map) {
        return GSON.toJson(map);
    }

    /** The object read from JSON text; null for null, empty or unreadable text. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return fromJson(json, (Type) clazz);
    }

    /** The object of the given (generic) type read from JSON text; null when it can't be read. */
    public static <T> T fromJson(String json, Type type) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger2.logWarning(TAG, "fromJson failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * The object read from JSON: a String is parsed as JSON text, any other value is converted
     * through JSON (see {@link #convert}).
     */
    public static <T> T parseObject(Object source, Class<T> clazz) {
        if (source == null || source instanceof String) {
            return fromJson((String) source, clazz);
        }
        return convert(source, clazz);
    }

    /** A list of the given element class read from a JSON array; null when it can't be read. */
    public static <T> List<T> fromJsonList(String json, Class<T> elementClass) {
        return fromJson(json, TypeToken.getParameterized(List.class, elementClass).getType());
    }

    /**
     * A list of the given element class: a String is parsed as a JSON array (see
     * {@link #fromJsonList}), any other value (such as a list Gson read as an untyped payload) is
     * converted through its JSON form. null when it can't be read.
     */
    public static <T> List<T> parseList(Object source, Class<T> elementClass) {
        if (source == null || source instanceof String) {
            return fromJsonList((String) source, elementClass);
        }
        Type listType = TypeToken.getParameterized(List.class, elementClass).getType();
        try {
            return GSON.fromJson(GSON.toJsonTree(source), listType);
        } catch (JsonParseException e) {
            Logger2.logWarning(TAG, "parseList failed: " + e.getMessage());
            return null;
        }
    }

    /** A map read from a JSON object; null when it can't be read. */
    public static Map<String, Object> toMap(String json) {
        return fromJson(json, new TypeToken<Map<String, Object>>() { }.getType());
    }

    /** The object turned into another class through its JSON form; null stays null. */
    public static <T> T convert(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        try {
            return GSON.fromJson(GSON.toJsonTree(source), clazz);
        } catch (JsonParseException e) {
            Logger2.logWarning(TAG, "convert failed: " + e.getMessage());
            return null;
        }
    }
}
