package app.cache;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import json.JsonObject;
import json.JsonValue;

/**
 * Caches values for later usage.
 */
@AnyThread
public interface Cache {

    /**
     * Checks if there are any entries.
     */
    boolean hasEntries();

    /**
     * Sets the storage for the cache, overwriting any existing data.
     */
    void setStorage(@NonNull JsonObject store);

    /**
     * Stores a JsonValue in the cache.
     *
     * @param key   The cache key.
     * @param value The JsonValue to cache.
     * @return <code>true</code> if added successfully, otherwise <code>false</code>.
     */
    boolean put(@NonNull String key, @NonNull JsonValue value);

    /**
     * Returns all the values stored in the cache.
     */
    @NonNull
    JsonObject getStorage();

    /**
     * Reads a JsonValue from the cache, if it exists.
     *
     * @return The cached value, if it exists.
     */
    @Nullable
    JsonValue get(@NonNull String key);

    /**
     * Adds a listener.
     *
     * @param listener The CacheListener.
     */
    void addListener(@NonNull CacheListener listener);
}
