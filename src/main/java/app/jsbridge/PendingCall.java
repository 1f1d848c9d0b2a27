/*
 * Pairs a call name with the callback that gets its result, swapping a null callback for the
 * shared no-op one so callback is never null.
 */
package app.jsbridge;

import androidx.annotation.NonNull;

import com.velronor.calories.jsbridge.ResultCallback;

public class PendingCall {
    @NonNull
    public final String name;

    @NonNull
    public final ResultCallback<String> callback;

    public PendingCall(@NonNull String name, ResultCallback<String> callback) {
        this.name = name;
        if (callback != null) {
            this.callback = callback;
        } else {
            this.callback = WebBridge.EMPTY_CALLBACK;
        }
    }
}
