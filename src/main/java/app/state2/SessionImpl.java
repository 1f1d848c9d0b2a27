/*
 * Keeps the session values in public fields and in storage under "session." keys. performLoad
 * reads every key, using false, zero or an empty response when one is missing. Each setter writes
 * the field and then its key, so the two stay in step once loaded. Methods share the object lock,
 * and before performLoad the getters return the field defaults.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.session.SessionResponse;
import app.storage.KeyValueStorage;
import json.JsonObject;

/**
 * The session part of the tracker state: the ready and active flags, the server's last session
 * answer, the retry count, the session count, when the session started and its latest time.
 * Each setter updates the field and the storage (keys starting with "session.") under the object
 * lock.
 */
@AnyThread
public final class SessionImpl
        extends AbstractStateLoader
        implements Session
{
    public boolean ready = false;
    public boolean active = false;
    /**
     * Starts as an empty response rather than null, so getResponse has a value even before the
     * first load.
     */
    @NonNull public SessionResponse response = SessionResponse.empty();
    public int retryCount = 0;
    public int count = 0;
    public long startMillis = 0L;
    public long timeMillis = 0L;

    public SessionImpl(@NonNull final KeyValueStorage storage) {
        super(storage);
    }

    @WorkerThread
    @Override
    public final synchronized void performLoad() {
        ready = storage.getBoolean("session.ready", false);
        active = storage.getBoolean("session.active", false);
        // With fallback false, a missing key or text that fails to parse gives null, which is
        // replaced by an empty response; fromJson copies the parsed object.
        final JsonObject savedResponse = storage.getStore("session.response", false);
        response = savedResponse != null
                ? SessionResponse.fromJson(savedResponse)
                : SessionResponse.empty();
        // Both counts are saved as longs and cast back to int; values written through
        // setRetryCount or setCount fit, so they round-trip exactly.
        retryCount = (int) storage.getLong("session.retry_count", 0L);
        count = (int) storage.getLong("session.count", 0L);
        startMillis = storage.getLong("session.start_millis", 0L);
        timeMillis = storage.getLong("session.time_millis", 0L);
    }

    @Override
    public final synchronized boolean isReady() {
        return ready;
    }

    @Override
    public final synchronized void setReady(final boolean isReady) {
        this.ready = isReady;
        storage.putBoolean("session.ready", isReady);
    }

    @Override
    public final synchronized boolean isActive() {
        return active;
    }

    @Override
    public final synchronized void setActive(final boolean isActive) {
        this.active = isActive;
        storage.putBoolean("session.active", isActive);
    }

    @Override
    @NonNull
    public final synchronized SessionResponse getResponse() {
        // Returns the held instance; SessionResponse copies its JSON on the way in and out, so a
        // caller cannot change the stored object through it.
        return response;
    }

    @Override
    public final synchronized void setResponse(@NonNull final SessionResponse response) {
        this.response = response;
        // toJsonObject gives a copy, which putStore saves as its text.
        storage.putStore("session.response", response.toJsonObject());
    }

    @Override
    public final synchronized int getRetryCount() {
        return retryCount;
    }

    @Override
    public final synchronized void setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
        storage.putLong("session.retry_count", retryCount);
    }

    @Override
    public final synchronized int getCount() {
        return count;
    }

    @Override
    public final synchronized void setCount(final int sessionCount) {
        this.count = sessionCount;
        storage.putLong("session.count", sessionCount);
    }

    @Override
    public final synchronized long getStartMillis() {
        return startMillis;
    }

    @Override
    public final synchronized void setStartMillis(final long sessionTimeMillis) {
        this.startMillis = sessionTimeMillis;
        storage.putLong("session.start_millis", sessionTimeMillis);
    }

    /**
     * The latest time seen in the session; it has no getter and is only saved.
     */
    @Override
    public final synchronized void setTimeMillis(final long sessionTimeMillis) {
        // performLoad loads this value into the field, but no method in this class reads it.
        this.timeMillis = sessionTimeMillis;
        storage.putLong("session.time_millis", sessionTimeMillis);
    }
}
