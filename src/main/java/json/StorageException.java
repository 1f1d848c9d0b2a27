/*
 * Checked exception that carries a message, a cause, or both, passing them unchanged to
 * Exception's constructors.
 */
package json;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
public final class StorageException extends Exception {

    public StorageException(@NonNull String message) {
        super(message);
    }

    public StorageException(@NonNull String message, @NonNull Throwable e) {
        super(message, e);
    }

    public StorageException(@NonNull Throwable e) {
        super(e);
    }
}
