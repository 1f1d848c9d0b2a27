package app.queue;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.File;

import dispatch.Dispatcher;

/**
 * Creates the persistent queues of the tracker, each stored in a file of the app's files folder.
 */
@AnyThread
public final class PersistentQueueFactory {

    private PersistentQueueFactory() {
    }

    /**
     * Opens the queue saved under fileName, reading what it holds. Writes and listener calls go
     * through the dispatcher.
     *
     * @param maxItems the most entries the queue holds (at least 1); adding beyond it fails
     */
    @NonNull
    @WorkerThread
    public static PersistentQueue create(@NonNull Context context,
                                         @NonNull Dispatcher dispatcher,
                                         @NonNull String fileName,
                                         int maxItems) {
        return new FilePersistentQueue(new File(context.getFilesDir(), fileName), dispatcher, maxItems);
    }
}
