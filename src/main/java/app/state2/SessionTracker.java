package app.state2;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Records the start of a session in the loaded tracker state.
 */
@AnyThread
public final class SessionTracker {

    private SessionTracker() {
    }

    /**
     * Counts the session on the identity, stamps its start in the startup configuration, and
     * brings the install's limit-ad-tracking flag up to date with the identity's advertising id,
     * so that a change since the last session shows in the install state.
     */
    @WorkerThread
    public static void trackSessionStart(@NonNull final Context context,
                                         final long startTimeMillis,
                                         @NonNull final Identity identity,
                                         @NonNull final DeviceSettingsStore installStore,
                                         @NonNull final ConfigStore identifiers) {
        identity.setSessionCount(identity.getSessionCount() + 1);
        identifiers.setSessionMillis(startTimeMillis);

        final boolean limited = identity.isAdTrackingLimited();
        if (installStore.isAttributed() != limited) {
            installStore.setAttributed(limited);
        }
    }
}
