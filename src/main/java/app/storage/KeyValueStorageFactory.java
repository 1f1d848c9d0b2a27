package app.storage;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import dispatch.Dispatcher;

/**
 * Opens the tracker's key-value storages.
 */
@AnyThread
public final class KeyValueStorageFactory {

    private KeyValueStorageFactory() {
    }

    /**
     * The storage saved under name (a private SharedPreferences file). SharedPreferences saves in
     * the background itself, so the dispatcher the tracker hands over is not needed here.
     */
    @NonNull
    public static KeyValueStorage create(@NonNull Context context,
                                         @NonNull Dispatcher dispatcher,
                                         @NonNull String name) {
        return new KeyValueStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
