/*
 * Immutable holder for one JSON value, built through the of factories, parse or wrap. The kind is
 * never stored: getType recomputes it from the held object on every call, and equals, hashCode,
 * isValid, isNull and toString all branch on it. Two sentinels mark the JSON null and an unusable
 * value, and the as accessors hand conversion to JsonUtils.
 */
package json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

@AnyThread
public final class JsonValueImpl implements JsonValue {
    /**
     * The org.json null marker, so a held null looks like the library's own null.
     */
    @NonNull
    public static final Object NULL = JSONObject.NULL;
    /**
     * Identity-only marker for a value JsonType rejects; wrap stores it in place of the original
     * object.
     */
    @NonNull
    public static final Object INVALID = new Object();
    @NonNull
    public final Object value;

    /**
     * Rejects null even though the parameter is marked NonNull, since that annotation is not
     * enforced at run time.
     */
    public JsonValueImpl(@NonNull Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Argument cannot be null");
        }
        this.value = value;
    }

    @NonNull
    public static JsonValue ofInt(int value) {
        return new JsonValueImpl(value);
    }

    /**
     * Tries an object first, then an array, and otherwise keeps the raw text as a string value.
     */
    @NonNull
    public static JsonValue parse(@NonNull String json) {
        JsonObject object = JsonPreferenceStore.parse(json, false);
        if (object != null) {
            return JsonValueImpl.ofObject(object);
        }

        ValueList array = ValueArrayList.parse(json, false);
        if (array != null) {
            return JsonValueImpl.ofArray(array);
        }

        return JsonValueImpl.ofString(json);
    }

    @NonNull
    public static JsonValue ofLong(long value) {
        return new JsonValueImpl(value);
    }

    @NonNull
    public static JsonValue ofObject(@NonNull JsonObject node) {
        return new JsonValueImpl(node);
    }

    @NonNull
    public static JsonValue ofNull() {
        return new JsonValueImpl(NULL);
    }

    @NonNull
    public static JsonValue ofString(@NonNull String value) {
        return new JsonValueImpl(value);
    }

    @NonNull
    public static JsonValue ofDouble(double value) {
        return new JsonValueImpl(value);
    }

    @NonNull
    public static JsonValue ofBoolean(boolean value) {
        return new JsonValueImpl(value);
    }

    @NonNull
    public static JsonValue ofArray(@NonNull ValueList node) {
        return new JsonValueImpl(node);
    }

    /**
     * Null input and anything JsonType classifies as Null become the shared NULL marker,
     * unsupported kinds become INVALID, and the rest is held as given.
     */
    @NonNull
    public static JsonValue wrap(@Nullable Object node) {
        JsonType type = JsonType.typeOf(node);
        if (node == null || type == JsonType.Null) {
            return new JsonValueImpl(NULL);
        }
        if (type == JsonType.Invalid) {
            return new JsonValueImpl(INVALID);
        }
        return new JsonValueImpl(node);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // Requires an exact class match, so another JsonValue implementation is never equal.
        if (other == null || JsonValueImpl.class != other.getClass()) {
            return false;
        }
        JsonValueImpl rhs = (JsonValueImpl) other;
        JsonType type = getType();
        if (type != rhs.getType()) {
            return false;
        }
        // All Invalid values equal each other, and so do all Null ones, whatever object they hold.
        if (type == JsonType.Invalid || type == JsonType.Null) {
            return true;
        }
        return JsonUtils.isEqual(value, rhs.value);
    }

    @Override
    @NonNull
    public Object getValue() {
        return value;
    }

    @Override
    @NonNull
    public JsonType getType() {
        return JsonType.typeOf(value);
    }

    /**
     * Hashes the value's text (an object's or a list's own hash) followed by its type, so a string
     * and a number with the same text hash differently.
     */
    @Override
    public int hashCode() {
        JsonType type = getType();
        String valStr = type == JsonType.Invalid ? "invalid" : (type == JsonType.JsonObject || type == JsonType.JsonArray) ? Integer.toString(value.hashCode()) : ("" + value);
        String res = valStr + type;
        return res.hashCode();
    }

    @Override
    @NonNull
    public ValueList asArray() {
        return JsonUtils.asValueList(value, true);
    }

    @Override
    public boolean isValid() {
        return getType() != JsonType.Invalid;
    }

    @NonNull
    @Override
    public JsonObject asObject() {
        return JsonUtils.asJsonObject(value, true);
    }

    @Override
    public boolean isNull() {
        return getType() == JsonType.Null;
    }

    @NonNull
    @Override
    public String asString() {
        return JsonUtils.asString(value, "");
    }

    @Override
    @NonNull
    public String toString() {
        // A Null value prints as "null", the text of the org.json marker.
        return getType() == JsonType.Invalid ? "invalid" : "" + value;
    }
}
