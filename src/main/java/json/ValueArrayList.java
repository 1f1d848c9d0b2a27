/*
 * Keeps an ordered list of values in an org.json JSONArray guarded by this instance's monitor,
 * converting values with JsonUtils.toJson when added and JsonUtils.fromJson when read. Typed add
 * methods funnel into addValue, which may first scan the list through contains, and typed getters
 * funnel into getRaw. equals copies the other list under that list's lock before comparing under
 * this one, so those two locks are never held together.
 */
package json;

import android.os.Build;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;

@AnyThread
public final class ValueArrayList implements ValueList {
    /**
     * Not final: remove replaces it on older Android versions, so a JSONArray obtained earlier
     * from getJsonArray may stop reflecting this list.
     */
    @NonNull public JSONArray array;

    public ValueArrayList(@NonNull JSONArray array) {
        this.array = array;
    }

    @NonNull
    public static ValueList empty() {
        return new ValueArrayList(new JSONArray());
    }

    @NonNull
    public static ValueList of(@NonNull JSONArray array) {
        return new ValueArrayList(array);
    }

    /**
     * Any exception from parsing selects the fallback: an empty list when fallback is true,
     * otherwise null.
     */
    @Nullable
    public static ValueList parse(@NonNull String string, boolean fallback) {
        try {
            return new ValueArrayList(new JSONArray(string));
        } catch (Exception ex) {
            return fallback ? new ValueArrayList(new JSONArray()) : null;
        }
    }

    @Override
    @NonNull
    public synchronized String toString() {
        // A null result from JSONArray.toString is mapped to the empty-array text.
        String result = array.toString();
        if (result == null) {
            return "[]";
        }
        return result;
    }

    @Override
    @NonNull
    public synchronized String toJsonString() {
        try {
            return array.toString(2);
        } catch (Exception ignore) {}
        return "[]";
    }

    @Override
    @NonNull
    public synchronized JSONArray getJsonArray() {
        return array;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) { return true; }
        if (obj == null || getClass() != obj.getClass()) { return false; }

        // The copy is taken under the other list's lock. The comparison then runs under this lock
        // against the copy, so changes to the other list during the loop cannot affect it.
        ValueArrayList that = ((ValueArrayList) obj).snapshot();
        synchronized (this) {
            if (length() != that.length()) {
                return false;
            }
            if (length() == 0) {
                return true;
            }
            for (int i = 0; i < length(); ++i) {
                Object value = getRaw(i);
                // Elements are compared by position, so the same values in another order make the
                // lists unequal. A null element here makes them unequal too.
                if (value == null || !that.equalsAt(value, i)) {
                    return false;
                }
            }

            return true;
        }
    }

    @NonNull
    private synchronized ValueArrayList snapshot() {
        JSONArray copy = new JSONArray();
        for (int i = 0; i < array.length(); ++i) {
            // Copies element references, not nested contents: a nested JSONObject or JSONArray is
            // shared between the copy and the original.
            copy.put(array.opt(i));
        }
        return new ValueArrayList(copy);
    }

    @Override
    public synchronized int hashCode() {
        // Derived from the length only: equal lists may differ in text, as objects that hold the
        // same entries in another order compare equal.
        return array.length();
    }

    @Override
    public synchronized int length() {
        return array.length();
    }

    public synchronized boolean equalsAt(@NonNull Object value, int index) {
        Object storeValue = getRaw(index);
        // As in contains, a JsonValue argument is compared with the wrapped stored value rather
        // than the raw one.
        return JsonUtils.isEqual(value, (value instanceof JsonValue ? JsonValueImpl.wrap(storeValue) : storeValue));
    }

    @Override
    public synchronized boolean addString(@NonNull String value, boolean ifAbsent) {
        return addValue(value, ifAbsent);
    }

    @Override
    public synchronized boolean addBoolean(boolean value, boolean ifAbsent) {
        return addValue(value, ifAbsent);
    }

    @Override
    public synchronized boolean addDouble(double value, boolean ifAbsent) {
        return addValue(value, ifAbsent);
    }

    @Override
    public synchronized boolean addInt(int value, boolean ifAbsent) {
        return addValue(value, ifAbsent);
    }

    @Override
    public synchronized boolean addLong(long value, boolean ifAbsent) {
        return addValue(value, ifAbsent);
    }

    @Override
    public synchronized boolean addFloat(float value, boolean ifAbsent) {
        return addValue(value, ifAbsent);
    }

    @Override
    public synchronized boolean addArray(@NonNull ValueList value, boolean ifAbsent) {
        return addValue(value, ifAbsent);
    }

    @Override
    public synchronized boolean addObject(@NonNull JsonObject value, boolean ifAbsent) {
        return addValue(value, ifAbsent);
    }

    /**
     * Adds a value to the end of the list. If {@code ifAbsent} is {@code false}, the value
     * is only added if it is not already present in the list.
     *
     * @param value a value to be added
     * @param ifAbsent {@code true} to always add, {@code false} to only add the value if it is not present in the list
     * @return {@code true} if the value was added, {@code false} otherwise
     */
    public final boolean addValue(@NonNull Object value, boolean ifAbsent) {
        // Takes no lock itself; each add method calls it while holding this monitor. With ifAbsent
        // true, contains is never called, so duplicates may be appended: adding 5 twice to an
        // empty list leaves it with length 2.
        if (!ifAbsent && contains(value)) {
            return false;
        }
        array.put(JsonUtils.toJson(value));
        return true;
    }

    @Override
    public synchronized boolean contains(@NonNull Object value) {
        // A linear scan from index 0 that stops at the first match, so its cost grows with the
        // list length.
        for (int i = 0; i < length(); ++i) {
            Object storeValue = getRaw(i);
            if (value instanceof JsonValue) {
                storeValue = JsonValueImpl.wrap(storeValue);
            }
            if (JsonUtils.isEqual(value, storeValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    @Nullable
    public synchronized String getString(int index, @Nullable String fallback) {
        return JsonUtils.asString(getRaw(index), fallback);
    }

    @Override
    @Nullable
    public synchronized Boolean getBoolean(int index, @Nullable Boolean fallback) {
        return JsonUtils.asBoolean(getRaw(index), fallback);
    }

    @Override
    @Nullable
    public synchronized Double getDouble(int index, @Nullable Double fallback) {
        return JsonUtils.asDouble(getRaw(index), fallback);
    }

    @Override
    @Nullable
    public synchronized Integer getInteger(int index, @Nullable Integer fallback) {
        return JsonUtils.asInteger(getRaw(index), fallback);
    }

    @Override
    @Nullable
    public synchronized Long getLong(int index, @Nullable Long fallback) {
        return JsonUtils.asLong(getRaw(index), fallback);
    }

    @Override
    @Nullable
    public synchronized Float getFloat(int index, @Nullable Float fallback) {
        return JsonUtils.asFloat(getRaw(index), fallback);
    }

    @Override
    @Nullable
    public synchronized JsonObject getStore(int index, boolean fallback) {
        return JsonUtils.asJsonObject(getRaw(index), fallback);
    }

    @Override
    @Nullable
    public synchronized ValueList getList(int index, boolean fallback) {
        return JsonUtils.asValueList(getRaw(index), fallback);
    }

    /**
     * Fetches a value from the list and converts it from its stored JSON form.
     *
     * @param index the index to fetch
     * @return the raw value, or {@code null} if there is none
     */
    @Nullable
    public final Object getRaw(int index) {
        // opt returns null for an index below 0 or at or past the end, so out-of-range reads yield
        // null and never throw.
        Object result = array.opt(index);
        if (result == null) {
            return null;
        }
        return JsonUtils.fromJson(result);
    }

    @Override
    public synchronized boolean remove(int index) {
        // An index equal to or beyond the length is rejected with false and leaves the list
        // unchanged.
        if (array.length() <= index) {
            return false;
        }

        // JSONArray.remove exists from API 19. Earlier versions rebuild the array without that
        // index and swap the field. For [a, b, c] and index 1, either path leaves [a, c].
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            array.remove(index);
        } else {
            JSONArray replacement = new JSONArray();
            for (int i = 0; i < array.length(); ++i) {
                if (i == index) { continue; }
                replacement.put(array.opt(i));
            }
            array = replacement;
        }

        return true;
    }

}
