package app.diagnostic;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.Logger2;

/**
 * A logger bound to one tag, writing through the app's {@link Logger2}: debug lines only when
 * logging is enabled, warnings always.
 */
@AnyThread
public final class TagLogger {
    @NonNull
    public final String tag;

    public TagLogger(@NonNull String tag) {
        this.tag = tag;
    }

    public void debug(@Nullable Object message) {
        Logger2.logIfEnabled(tag, String.valueOf(message));
    }

    public void warn(@Nullable Object message) {
        Logger2.logWarning(tag, String.valueOf(message));
    }
}
