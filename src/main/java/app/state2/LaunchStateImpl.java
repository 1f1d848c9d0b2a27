/*
 * Keeps the launch-run values both in public fields and in storage under "launch." keys.
 * performLoad fills every field from storage, falling back to false, zero or null for missing
 * keys. Each setter writes the field and then the same key, so after a load the fields and storage
 * agree. All accessors share the object lock, and until performLoad runs the getters return the
 * field defaults.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.tracker.payload.internal.Payload;

import app.payloads.PayloadSender;
import app.storage.KeyValueStorage;
import json.JsonObject;

/**
 * The current run of the tracker: whether it is active, when it started, when it last updated,
 * how many attempts it made, when its state expires, and a pending deep link request. Each setter
 * updates the field and the storage (keys starting with "launch.") under the object lock.
 */
@AnyThread
public final class LaunchStateImpl
        extends AbstractStateLoader
        implements SdkStateStore
{
    public boolean active = false;
    public long startTimeMillis = 0L;
    public long lastUpdateMillis = 0L;
    public int attemptCount = 0;
    public long expiryMillis = 0L;
    @Nullable public PayloadSender deepLink = null;

    /**
     * The constructor reads nothing, so the fields keep their defaults until performLoad is
     * called.
     */
    public LaunchStateImpl(@NonNull final KeyValueStorage storage) {
        super(storage);
    }

    @WorkerThread
    @Override
    public final synchronized void performLoad() {
        active = storage.getBoolean("launch.active", false);
        startTimeMillis = storage.getLong("launch.start_time_millis", 0L);
        lastUpdateMillis = storage.getLong("launch.last_update_millis", 0L);
        // The count is saved with putLong and narrowed back with a cast; any value written by
        // setAttemptCount fits in an int, so it comes back unchanged.
        attemptCount = (int) storage.getLong("launch.attempt_count", 0L);
        expiryMillis = storage.getLong("launch.expiry_millis", 0L);
        // With fallback false, a missing key or unparsable text gives null, so no request is
        // rebuilt from an empty object; otherwise Payload.buildWithJson turns the saved body back
        // into a sender.
        final JsonObject savedDeepLink = storage.getStore("launch.deeplink", false);
        deepLink = savedDeepLink != null ? Payload.buildWithJson(savedDeepLink) : null;
    }

    @Override
    public final synchronized void setActive(final boolean active) {
        this.active = active;
        storage.putBoolean("launch.active", active);
    }

    @Override
    public final synchronized boolean isActive() {
        return active;
    }

    @Override
    public final synchronized void setStartTimeMillis(final long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
        storage.putLong("launch.start_time_millis", startTimeMillis);
    }

    @Override
    public final synchronized long getStartTimeMillis() {
        return startTimeMillis;
    }

    @Override
    public final synchronized void setLastUpdateMillis(final long lastUpdateMillis) {
        this.lastUpdateMillis = lastUpdateMillis;
        storage.putLong("launch.last_update_millis", lastUpdateMillis);
    }

    @Override
    public final synchronized long getLastUpdateMillis() {
        return lastUpdateMillis;
    }

    @Override
    public final synchronized void setAttemptCount(final int attemptCount) {
        this.attemptCount = attemptCount;
        storage.putLong("launch.attempt_count", attemptCount);
    }

    @Override
    public final synchronized int getAttemptCount() {
        return attemptCount;
    }

    @Override
    public final synchronized void setExpiryMillis(final long expiryMillis) {
        this.expiryMillis = expiryMillis;
        storage.putLong("launch.expiry_millis", expiryMillis);
    }

    @Override
    public final synchronized long getExpiryMillis() {
        return expiryMillis;
    }

    /**
     * The request is saved as its body and rebuilt from it on load; null removes it.
     */
    @Override
    public final synchronized void setDeepLink(@Nullable final PayloadSender deepLink) {
        // The field is set before storage, and both steps happen under the lock, so no other
        // synchronized accessor on this object runs between them.
        this.deepLink = deepLink;
        if (deepLink != null) {
            // Only the body is written, so after a reload the request holds just what
            // buildWithJson recreates from it.
            storage.putStore("launch.deeplink", deepLink.getBody());
        } else {
            storage.remove("launch.deeplink");
        }
    }

    @Override
    @Nullable
    public final synchronized PayloadSender getDeepLink() {
        return deepLink;
    }
}
