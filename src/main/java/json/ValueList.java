/*
 * Declares an ordered list of JSON values with typed add methods that take an ifAbsent flag, typed
 * index getters that take a fallback, and removal by index. ValueArrayList implements it over an
 * org.json JSONArray.
 */
package json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
public interface ValueList {
    @NonNull
    String toJsonString();

    @NonNull
    org.json.JSONArray getJsonArray();

    int length();

    boolean addString(@NonNull String value, boolean ifAbsent);

    boolean addBoolean(boolean value, boolean ifAbsent);

    boolean addDouble(double value, boolean ifAbsent);

    boolean addInt(int value, boolean ifAbsent);

    boolean addLong(long value, boolean ifAbsent);

    boolean addFloat(float value, boolean ifAbsent);

    boolean addArray(@NonNull ValueList value, boolean ifAbsent);

    boolean addObject(@NonNull JsonObject value, boolean ifAbsent);

    /**
     * In ValueArrayList, a JsonValue argument is compared against wrapped stored values, and any
     * other argument against the raw converted ones.
     */
    boolean contains(@NonNull Object value);

    @Nullable
    String getString(int index, @Nullable String fallback);

    @Nullable
    Boolean getBoolean(int index, @Nullable Boolean fallback);

    @Nullable
    Double getDouble(int index, @Nullable Double fallback);

    @Nullable
    Integer getInteger(int index, @Nullable Integer fallback);

    @Nullable
    Long getLong(int index, @Nullable Long fallback);

    @Nullable
    Float getFloat(int index, @Nullable Float fallback);

    @Nullable
    JsonObject getStore(int index, boolean fallback);

    @Nullable
    ValueList getList(int index, boolean fallback);

    /**
     * ValueArrayList returns false for an index at or past the end.
     */
    boolean remove(int index);
}
