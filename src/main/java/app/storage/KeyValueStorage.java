package app.storage;

import android.content.SharedPreferences;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import json.JsonObject;
import json.JsonPreferenceStore;

/**
 * The tracker's saved state: typed values under string keys in one SharedPreferences file. JSON
 * objects are kept as their text. A write is seen by reads at once and saved in the background.
 */
@AnyThread
public final class KeyValueStorage {
    @NonNull
    private final SharedPreferences preferences;

    public KeyValueStorage(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Nullable
    public String getString(@NonNull String key, @Nullable String fallback) {
        return preferences.getString(key, fallback);
    }

    public void putString(@NonNull String key, @NonNull String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(@NonNull String key, long fallback) {
        return preferences.getLong(key, fallback);
    }

    public void putLong(@NonNull String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(@NonNull String key, boolean fallback) {
        return preferences.getBoolean(key, fallback);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The object saved under the key. When there is none, or its text does not parse, an empty
     * object if fallback is set and null otherwise.
     */
    @Nullable
    public JsonObject getStore(@NonNull String key, boolean fallback) {
        String text = preferences.getString(key, null);
        if (text == null) {
            return fallback ? JsonPreferenceStore.empty() : null;
        }
        return JsonPreferenceStore.parse(text, fallback);
    }

    public void putStore(@NonNull String key, @NonNull JsonObject value) {
        putString(key, value.toString());
    }

    public void remove(@NonNull String key) {
        preferences.edit().remove(key).apply();
    }
}
