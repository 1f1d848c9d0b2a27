package app.crash;

import androidx.annotation.NonNull;

/**
 * Observer of Bugsnag state changes.
 */
public interface StateChangeListener {
    /**
     * @param event the state change
     */
    void onStateChange(@NonNull com.bugsnag.android.StateEvent event);
}
