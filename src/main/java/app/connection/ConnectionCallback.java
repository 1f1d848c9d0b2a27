package app.connection;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Connection callback.
 */
@AnyThread
public interface ConnectionCallback {

    /**
     * Called when the connection is ready.
     *
     * @param id The ready connection.
     */
    void onClientReady(@NonNull Connection id);

}
