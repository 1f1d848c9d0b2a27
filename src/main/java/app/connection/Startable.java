package app.connection;

import androidx.annotation.AnyThread;

/**
 * Interface for any component that needs to be started.
 */
@AnyThread
public interface Startable {

    /**
     * Start the component.
     */
    void start();

}
