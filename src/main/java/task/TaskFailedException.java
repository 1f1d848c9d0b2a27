package task;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Thrown by a {@link TaskAction} to report that its run failed.
 */
@AnyThread
public final class TaskFailedException extends Exception {

    public TaskFailedException(@NonNull String message) {
        super(message);
    }
}
