/*
 * Holds JSON values in memory under a size cap, and every storage read and write is guarded by the
 * object's monitor. put filters and normalizes each key and value, then writes it. It then passes
 * a snapshot of the listeners to the executor, so callbacks run off the caller's thread.
 * setStorage replaces the contents wholesale without notifying listeners, and getStorage hands out
 * storage.copy() rather than the live object.
 */
package app.cache;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonPreferenceStore;
import json.JsonObject;
import json.JsonValue;
import json.JsonValueImpl;

import java.util.concurrent.Executor;

import json.JsonUtils;
import app.common.StringUtils;

/**
 * Thread safe implementation of the Cache.
 */
@AnyThread
public final class MemoryCache implements Cache {
    public final int maxEntries;
    public final int maxKeyLength;
    @NonNull
    public final JsonObject storage = JsonPreferenceStore.empty();
    @NonNull
    public final List<CacheListener> listeners = Collections.synchronizedList(new ArrayList<>());
    @NonNull
    public final Executor executor;

    /**
     * Limits below 1 are raised to 1, so maxEntries 0 still allows a single entry.
     */
    public MemoryCache(@NonNull Executor executor, int maxEntries, int maxKeyLength) {
        this.executor = executor;
        this.maxEntries = Math.max(1, maxEntries);
        this.maxKeyLength = Math.max(1, maxKeyLength);
    }

    @NonNull
    public static Cache create(@NonNull Executor executor, int maxEntries, int maxKeyLength) {
        return new MemoryCache(executor, maxEntries, maxKeyLength);
    }

    @Override
    public synchronized boolean hasEntries() {
        return storage.length() > 0;
    }

    @Override
    public synchronized void setStorage(@NonNull JsonObject store) {
        this.storage.clear();
        this.storage.merge(store);
    }

    /**
     * The listener list is copied before dispatch, so listeners added or removed while callbacks
     * run don't change this round. With none registered, nothing is queued on the executor.
     */
    public final void notifyListeners(boolean added, @NonNull String key) {
        final List<CacheListener> snapshot = JsonUtils.snapshot(listeners);
        if (snapshot.isEmpty()) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (CacheListener l : snapshot) {
                    if (added) {
                        l.onEntryAdded(MemoryCache.this, key);
                    } else {
                        l.onEntryRemoved(MemoryCache.this, key);
                    }
                }
            }
        });
    }

    @Nullable
    public final JsonValue normalize(@NonNull JsonValue value) {
        switch (value.getType()) {
            case String:
                String string = value.asString();
                if (StringUtils.isBlank(string)) {
                    return null;
                }

                return JsonValueImpl.ofString(string);

            case JsonArray:
                return value.asArray().length() == 0 ? null : value;
            case JsonObject:
                return value.asObject().length() == 0 ? null : value;
            case Int:
            case Long:
                return value;
            default:
                return null;
        }
    }

    @Override
    public synchronized boolean put(@NonNull String key, @NonNull JsonValue value) {
        // Rejects blank keys and null, JSON-null or invalid values before the key is truncated or
        // the value normalized.
        if (StringUtils.isBlank(key) || value == null || value.isNull() || !value.isValid()) {
            return false;
        }

        String normalizedKey = StringUtils.truncate(key, maxKeyLength);
        JsonValue normalizedValue = normalize(value);
        if (normalizedValue == null) {
            return false;
        }

        // Skip if the values are the same.
        if (storage.valueEquals(normalizedKey, normalizedValue)) {
            // An unchanged value returns false and fires no listener.
            return false;
        }

        // Cap cached elements
        if (storage.length() >= maxEntries && !storage.containsKey(normalizedKey)) {
            // For example, with maxEntries 2 and keys a and b stored, putting c returns false, but
            // a new value for a is still written.
            return false;
        }

        storage.putValue(normalizedKey, normalizedValue);
        notifyListeners(true, normalizedKey);
        return true;
    }

    @Override
    @NonNull
    public synchronized JsonObject getStorage() {
        return this.storage.copy();
    }

    @Override
    @Nullable
    public synchronized JsonValue get(@NonNull String key) {
        return this.storage.getValue(key, false);
    }

    @Override
    public void addListener(@NonNull CacheListener listener) {
        // Removing first keeps each listener registered at most once; re-adding one moves it to
        // the end of the notification order.
        listeners.remove(listener);
        listeners.add(listener);
    }

}
