package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.velronor.calories.base.BaseApplication;

/**
 * The app's persistent key-value cache, kept in SharedPreferences. Values are stored as text and
 * read back as the key's type; a missing or unreadable value gives the key's default.
 */
public final class CacheStore {

    /** Name of the SharedPreferences file. */
    public static final String PREFS_NAME = "app_cache";

    private CacheStore() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored text of the key; null when nothing is stored. */
    public static String get(CacheManager.Key<?> key) {
        return prefs().getString(key.name, null);
    }

    /** Same as {@link #get}. */
    public static String getString(CacheManager.Key<?> key) {
        return get(key);
    }

    /** Same as {@link #get}, for a key holding a version. */
    public static String getVersion(CacheManager.Key<?> key) {
        return get(key);
    }

    /** The stored value as the key's type; the key's default when absent or unreadable. */
    public static <T> T load(CacheManager.Key<T> key) {
        String text = get(key);
        if (text == null) {
            return key.defaultValue;
        }
        try {
            Object value;
            if (key.type == String.class) {
                value = text;
            } else if (key.type == Boolean.class) {
                value = Boolean.parseBoolean(text);
            } else if (key.type == Integer.class) {
                value = Integer.parseInt(text);
            } else if (key.type == Long.class) {
                value = Long.parseLong(text);
            } else if (key.type == Float.class) {
                value = Float.parseFloat(text);
            } else if (key.type == Double.class) {
                value = Double.parseDouble(text);
            } else {
                throw new IllegalArgumentException("unsupported cache type " + key.type);
            }
            return key.type.cast(value);
        } catch (NumberFormatException e) {
            return key.defaultValue;
        }
    }

    /** Writes the entry's value under its key; a null value removes the key. */
    public static void put(CacheManager.Entry<?> entry) {
        SharedPreferences.Editor editor = prefs().edit();
        if (entry.value == null) {
            editor.remove(entry.key.name);
        } else {
            editor.putString(entry.key.name, String.valueOf(entry.value));
        }
        editor.apply();
    }

    /** Same as {@link #put}. */
    public static void save(CacheManager.Entry<?> entry) {
        put(entry);
    }

    /** Same as {@link #put}. */
    public static void write(CacheManager.Entry<?> entry) {
        put(entry);
    }
}
