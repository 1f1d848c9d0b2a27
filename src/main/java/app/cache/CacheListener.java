package app.cache;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Cache listener to be notified of additions or removals.
 */
@AnyThread
public interface CacheListener {

    /**
     * Called when a new entry was added.
     *
     * @param key The new entry's key.
     */
    @WorkerThread
    void onEntryAdded(@NonNull Cache cache, @NonNull String key);

    /**
     * Called when an entry was removed.
     *
     * @param key The removed entry's key.
     */
    @WorkerThread
    void onEntryRemoved(@NonNull Cache cache, @NonNull String key);
}
