/*
 * Declares a string-keyed store of JSON values: typed getters that take a fallback, put methods
 * that report success as a boolean, and whole-object operations for copying, comparing, merging
 * and clearing. JsonPreferenceStore implements it over an org.json JSONObject, and nested objects
 * and arrays are handed out as further JsonObject and ValueList instances. getJsonObject exposes
 * the underlying JSONObject for code that needs the org.json form.
 */
package json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@AnyThread
public interface JsonObject {
    @Override
    @NonNull
    String toString();

    @NonNull
    String toJsonString();

    boolean valueEquals(@NonNull String key, @NonNull Object value);

    int length();

    /**
     * In JsonPreferenceStore, a false fallback yields null when the stored value reads as null. A
     * true fallback always yields a JsonValue, wrapping a null result.
     */
    @Nullable
    JsonValue getValue(@NonNull String key, boolean fallback);

    boolean putValue(@NonNull String key, @NonNull JsonValue value);

    @Nullable
    String getString(@NonNull String key, @Nullable String fallback);

    @Nullable
    Boolean getBoolean(@NonNull String key, @Nullable Boolean fallback);

    @Nullable
    Double getDouble(@NonNull String key, @Nullable Double fallback);

    @Nullable
    Integer getInteger(@NonNull String key, @Nullable Integer fallback);

    @Nullable
    Long getLong(@NonNull String key, @Nullable Long fallback);

    @Nullable
    Float getFloat(@NonNull String key, @Nullable Float fallback);

    @Nullable
    JsonObject getStore(@NonNull String key, boolean fallback);

    @Nullable
    ValueList getArray(@NonNull String key, boolean fallback);

    @Nullable
    ValueList getArrayOrDefault(@NonNull String key, @Nullable ValueList fallback);

    @NonNull
    JsonObject copy();

    /**
     * JsonPreferenceStore returns a new object holding the argument's entries whose values do not
     * match this object's value for the same key, and it writes to neither input.
     */
    @NonNull
    JsonObject diff(@NonNull JsonObject value);

    List<String> keys();

    boolean containsKey(@NonNull String key);

    boolean putObject(@NonNull String key, @NonNull JsonObject value);

    boolean putArray(@NonNull String key, @NonNull ValueList value);

    boolean putBoolean(@NonNull String key, boolean value);

    boolean putDouble(@NonNull String key, double value);

    boolean putInt(@NonNull String key, int value);

    boolean putLong(@NonNull String key, long value);

    boolean putString(@NonNull String key, @NonNull String value);

    boolean putFloat(@NonNull String key, float value);

    boolean hasKey(@NonNull String key);

    void clear();

    @NonNull
    JsonValue asValue();

    @NonNull
    org.json.JSONObject getJsonObject();

    void merge(@NonNull JsonObject jsonObject);
}
