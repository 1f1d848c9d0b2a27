package app.connection;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import json.JsonObject;

/**
 * Connection interface.
 */
@AnyThread
public interface Connection {

    /**
     * Checks whether this connection is supported.
     */
    boolean isSupported();

    /**
     * Checks if the client is connected.
     *
     * @return <code>true</code> if connected, otherwise <code>false</code>.
     */
    boolean isConnected();

    /**
     * Connects the client.
     */
    boolean connect();

    /**
     * Gets the connection data.
     */
    @NonNull
    JsonObject getConnection();

}
