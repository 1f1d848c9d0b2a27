/*
 * Keeps string-keyed values in one org.json JSONObject guarded by this instance's monitor,
 * converting them with JsonUtils.toJson on write and JsonUtils.fromJson on read. Typed getters and
 * put methods funnel into getRaw and putRaw, which take no lock and rely on their callers. merge
 * and diff first copy the other store's entries into parallel key and value lists under that
 * store's lock, then work under this one. equals instead snapshots itself and queries the other
 * afterwards, so in all three the two stores' locks are never held together.
 */
package json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Wraps a JSONObject, and every public method is synchronized on this instance. Values are
 * converted to JSON on write and back on read.
 */
@AnyThread
public final class JsonPreferenceStore implements JsonObject {
    /**
     * Exposed directly and also returned by getJsonObject, so writes made through it bypass this
     * instance's lock and the JsonUtils conversion.
     */
    @NonNull
    public final JSONObject json;

    public JsonPreferenceStore(@NonNull JSONObject jsonObject) {
        this.json = jsonObject;
    }

    @NonNull
    public static JsonObject of(@NonNull JSONObject jsonObject) {
        return new JsonPreferenceStore(jsonObject);
    }

    @NonNull
    public static JsonObject empty() {
        return new JsonPreferenceStore(new JSONObject());
    }

    /**
     * Any exception from parsing leads to the fallback: an empty store when fallback is true,
     * otherwise null. For example, the text [1] with fallback false gives null, because a JSON
     * array is not an object.
     */
    @Nullable
    public static JsonObject parse(@NonNull String string, boolean fallback) {
        try {
            return new JsonPreferenceStore(new JSONObject(string));
        } catch (Exception ignore) {}
        return fallback ? new JsonPreferenceStore(new JSONObject()) : null;
    }

    @NonNull
    public static JsonObject parseOrEmpty(@NonNull String string) {
        return parse(string, true);
    }

    @Override
    @NonNull
    public synchronized String toString() {
        String result = json.toString();
        if (result == null) {
            return "{}";
        }
        return result;
    }

    @Override
    public void merge(@NonNull JsonObject other) {
        List<String> otherKeys = new ArrayList<>();
        List<Object> otherValues = new ArrayList<>();
        // The other store is read before this lock is taken. Entries whose snapshot value is null
        // are skipped, and keys present only here are kept. Keys found in both take the other's
        // value, because JSONObject.put replaces them.
        snapshotOf(other, otherKeys, otherValues);
        synchronized (this) {
            for (int i = 0; i < otherKeys.size(); i++) {
                Object value = otherValues.get(i);
                if (value == null) { continue; }
                putRaw(otherKeys.get(i), value);
            }
        }
    }

    @Override
    @NonNull
    public synchronized String toJsonString() {
        try {
            // Indents nested levels by two spaces. If serialising throws, the empty-object text is
            // returned instead.
            return json.toString(2);
        } catch (Exception ignore) { }
        return "{}";
    }

    @Override
    @NonNull
    public synchronized JSONObject getJsonObject() {
        return json;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) { return true; }
        if (obj == null || getClass() != obj.getClass()) { return false; }

        JsonPreferenceStore that = (JsonPreferenceStore) obj;
        List<String> keyList = new ArrayList<>();
        List<Object> valueList = new ArrayList<>();
        // This side is snapshotted under its own lock, and each later call on that takes only that
        // lock. Key order plays no part, as each key here is looked up by name in that.
        snapshot(keyList, valueList);
        if (keyList.size() != that.length()) {
            return false;
        }
        if (keyList.isEmpty()) {
            return true;
        }
        for (int i = 0; i < keyList.size(); i++) {
            Object value = valueList.get(i);
            // A null snapshot value makes the stores unequal, whatever that holds for the same
            // key.
            if (value == null || !that.valueEquals(keyList.get(i), value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public synchronized int hashCode() {
        // Derived from the keys only, summed so that the order of entries does not matter.
        int result = 0;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            // For keys "a" and "b" the result is 97 + 98 = 195 in either order. int overflow
            // wraps, and the sum still stays independent of order.
            result += keys.next().hashCode();
        }
        return result;
    }

    @Override
    public synchronized int length() {
        return json.length();
    }

    @Override
    public synchronized boolean valueEquals(@NonNull String key, @NonNull Object value) {
        Object storeValue = getRaw(key);
        // When the argument is a JsonValue the stored value is wrapped the same way, so
        // JsonUtils.isEqual compares like with like. Otherwise the raw converted value is
        // compared.
        return JsonUtils.isEqual(value, (value instanceof JsonValue ? JsonValueImpl.wrap(storeValue) : storeValue));
    }

    @Override
    public synchronized boolean containsKey(@NonNull String key) {
        return json.has(key);
    }

    @Override
    @Nullable
    public synchronized JsonValue getValue(@NonNull String key, boolean fallback) {
        Object result = getRaw(key);
        // With fallback false, a null from getRaw is passed through as null. With fallback true it
        // is still wrapped, so the caller always gets a JsonValue.
        if (result == null && !fallback) {
            return null;
        }
        return JsonValueImpl.wrap(result);
    }

    @Override
    @Nullable
    public synchronized String getString(@NonNull String key, @Nullable String fallback) {
        // Conversion, and the choice between the stored value and the fallback, are left to
        // JsonUtils. The same holds for each typed getter below.
        return JsonUtils.asString(getRaw(key), fallback);
    }

    @Override
    @Nullable
    public synchronized Boolean getBoolean(@NonNull String key, @Nullable Boolean fallback) {
        return JsonUtils.asBoolean(getRaw(key), fallback);
    }

    @Override
    @Nullable
    public synchronized Double getDouble(@NonNull String key, @Nullable Double fallback) {
        return JsonUtils.asDouble(getRaw(key), fallback);
    }

    @Override
    @Nullable
    public synchronized Integer getInteger(@NonNull String key, @Nullable Integer fallback) {
        return JsonUtils.asInteger(getRaw(key), fallback);
    }

    @Override
    @Nullable
    public synchronized Long getLong(@NonNull String key, @Nullable Long fallback) {
        return JsonUtils.asLong(getRaw(key), fallback);
    }

    @Override
    @Nullable
    public synchronized Float getFloat(@NonNull String key, @Nullable Float fallback) {
        return JsonUtils.asFloat(getRaw(key), fallback);
    }

    @Override
    @Nullable
    public synchronized JsonObject getStore(@NonNull String key, boolean fallback) {
        return JsonUtils.asJsonObject(getRaw(key), fallback);
    }

    @Override
    @Nullable
    public synchronized ValueList getArray(@NonNull String key, boolean fallback) {
        return JsonUtils.asValueList(getRaw(key), fallback);
    }

    @Override
    @Nullable
    public synchronized ValueList getArrayOrDefault(@NonNull String key, @Nullable ValueList fallback) {
        return JsonUtils.asValueListOr(getRaw(key), fallback);
    }

    @Override
    @NonNull
    public synchronized JsonObject copy() {
        // Serialising and reparsing builds a new JSONObject tree that shares no nested objects
        // with this one, so later changes to either store do not reach the other. If the text
        // cannot be parsed, the copy is empty.
        return parseOrEmpty(json.toString());
    }

    @Override
    @NonNull
    public JsonObject diff(@NonNull JsonObject other) {
        JsonPreferenceStore diff = new JsonPreferenceStore(new JSONObject());
        List<String> otherKeys = new ArrayList<>();
        List<Object> otherValues = new ArrayList<>();
        snapshotOf(other, otherKeys, otherValues);

        synchronized (this) {
            for (int i = 0; i < otherKeys.size(); i++) {
                String key = otherKeys.get(i);
                Object value = otherValues.get(i);
                // Keeps each entry of the other store for which valueEquals against this store
                // reports false, and skips null snapshot values. Keys found only here never appear
                // in the result, since the loop walks the other store's keys.
                if (value != null && !valueEquals(key, value)) {
                    diff.putRaw(key, value);
                }
            }
        }

        return diff;
    }

    @Override
    @NonNull
    public synchronized List<String> keys() {
        // Returns a new list in the JSONObject's iteration order, so callers may change it without
        // touching the store.
        List<String> result = new ArrayList<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            result.add(keys.next());
        }
        return result;
    }

    @Override
    public synchronized boolean putObject(@NonNull String key, @NonNull JsonObject value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putArray(@NonNull String key, @NonNull ValueList value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putBoolean(@NonNull String key, boolean value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putDouble(@NonNull String key, double value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putInt(@NonNull String key, int value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putValue(@NonNull String key, @NonNull JsonValue value) {
        return putRaw(key, value.getValue());
    }

    @Override
    public synchronized boolean putLong(@NonNull String key, long value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putString(@NonNull String key, @NonNull String value) {
        return putRaw(key, value);
    }

    @Override
    public synchronized boolean putFloat(@NonNull String key, float value) {
        return putRaw(key, value);
    }

    /**
     * Takes no lock itself: callers in this class either hold this monitor or write to a store not
     * yet shared. Any exception from JsonUtils.toJson or JSONObject.put is swallowed and reported
     * as false.
     */
    public final boolean putRaw(@NonNull String key, @NonNull Object value) {
        try {
            json.put(key, JsonUtils.toJson(value));
            return true;
        } catch (Exception ignore) {}
        return false;
    }

    @Override
    public synchronized boolean hasKey(@NonNull String key) {
        // Uses opt, unlike containsKey, which uses has.
        return json.opt(key) != null;
    }

    @Override
    public synchronized void clear() {
        // Removes keys through the iterator, so the same JSONObject is emptied in place.
        // References obtained from getJsonObject see the change.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            keys.next();
            keys.remove();
        }
    }

    @Override
    @NonNull
    public synchronized JsonValue asValue() {
        return JsonValueImpl.ofObject(this);
    }

    @Nullable
    public final Object getRaw(@NonNull String key) {
        Object result = json.opt(key);
        if (result == null) {
            return null;
        }
        return JsonUtils.fromJson(result);
    }

    /** Copies the other object's entries while holding its lock, so no other lock is held meanwhile. */
    private static void snapshotOf(@NonNull JsonObject other, @NonNull List<String> keyList, @NonNull List<Object> valueList) {
        synchronized (other) {
            // The temporary wrapper shares the other object's JSONObject, so snapshot's iteration
            // and getRaw conversion are reused. The wrapper is new and reachable by no other
            // thread.
            new JsonPreferenceStore(other.getJsonObject()).snapshot(keyList, valueList);
        }
    }

    private synchronized void snapshot(@NonNull List<String> keyList, @NonNull List<Object> valueList) {
        // Fills the two lists in step, so index i of valueList holds the converted value of key i
        // in keyList. Values may be null.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            keyList.add(key);
            valueList.add(getRaw(key));
        }
    }

}
