/*
 * Unchecked exception carrying either a message or a wrapped cause, so callers need not declare
 * it.
 */
package app.startup;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

@AnyThread
public final class StartupException extends RuntimeException {

    public StartupException(@NonNull String message) {
        super(message);
    }

    public StartupException(@NonNull Throwable throwable) {
        super(throwable);
    }
}
