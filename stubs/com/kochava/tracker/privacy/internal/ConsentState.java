// Stands in for the Kochava Tracker SDK's internal consent state
// (com.kochava.tracker.privacy.internal), which is not served.
package com.kochava.tracker.privacy.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The user's answer to the tracking consent question, saved under its key.
 */
@AnyThread
public enum ConsentState {
    GRANTED("granted"),
    DECLINED("declined"),
    NOT_ANSWERED("not_answered");

    /** The text the state is saved as. */
    @NonNull
    public final String key;

    ConsentState(@NonNull String key) {
        this.key = key;
    }

    /** The state saved as key; unknown or missing keys give NOT_ANSWERED. */
    @NonNull
    public static ConsentState fromKey(@Nullable String key) {
        for (ConsentState state : values()) {
            if (state.key.equals(key)) {
                return state;
            }
        }
        return NOT_ANSWERED;
    }
}
