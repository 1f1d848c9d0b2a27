package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.storage.KeyValueStorage;
import json.JsonObject;
import json.JsonPreferenceStore;
import json.ValueList;

/**
 * The startup configuration of the tracker. The status is the configuration the server last
 * sent; whether the tracker is enabled or limited and the identity list are read from it. The
 * other values are the tracker's own: the debug flag, the remote id, the session time and whether
 * the install was sent. Each setter updates the field and the storage (keys starting with
 * "init.") under the object lock.
 */
@AnyThread
public final class PayloadStore
        extends AbstractStateLoader
        implements ConfigStore
{
    @NonNull public JsonObject status = JsonPreferenceStore.empty();
    public boolean debugEnabled = false;
    @Nullable public String remoteId = null;
    public long sessionMillis = 0L;
    public boolean sent = false;

    public PayloadStore(@NonNull final KeyValueStorage storage) {
        super(storage);
    }

    @WorkerThread
    @Override
    public final synchronized void performLoad() {
        status = storage.getStore("init.status", true);
        debugEnabled = storage.getBoolean("init.debug_enabled", false);
        remoteId = storage.getString("init.remote_id", null);
        sessionMillis = storage.getLong("init.session_millis", 0L);
        sent = storage.getBoolean("init.sent", false);
    }

    /**
     * Enabled unless the server's configuration says "enabled": false.
     */
    @Override
    public final synchronized boolean isEnabled() {
        return Boolean.TRUE.equals(status.getBoolean("enabled", true));
    }

    @Override
    public final synchronized void setDebugEnabled(final boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        storage.putBoolean("init.debug_enabled", debugEnabled);
    }

    /**
     * A null id removes the key, so the next load gives null again.
     */
    @Override
    public final synchronized void setRemoteId(@Nullable final String remoteId) {
        this.remoteId = remoteId;
        if (remoteId != null) {
            storage.putString("init.remote_id", remoteId);
        } else {
            storage.remove("init.remote_id");
        }
    }

    /**
     * The "identity" list of the server's configuration, or null when it has none.
     */
    @Override
    public final synchronized ValueList getIdentity() {
        return status.getArray("identity", false);
    }

    @Override
    @Nullable
    public final synchronized String getRemoteId() {
        return remoteId;
    }

    /**
     * Limited when the server's configuration says "limited": true.
     */
    @Override
    public final synchronized boolean isLimited() {
        return Boolean.TRUE.equals(status.getBoolean("limited", false));
    }

    @Override
    public final synchronized void setSessionMillis(final long sessionMillis) {
        this.sessionMillis = sessionMillis;
        storage.putLong("init.session_millis", sessionMillis);
    }

    @Override
    @NonNull
    public final synchronized JsonObject getStatus() {
        return status.copy();
    }

    /**
     * True once setSent(true) recorded that the install was sent.
     */
    @Override
    public final synchronized boolean isInstalled() {
        return sent;
    }

    @Override
    public final synchronized void setStatus(@NonNull final JsonObject status) {
        this.status = status.copy();
        storage.putStore("init.status", status);
    }

    @Override
    public final synchronized void setSent(final boolean isSent) {
        this.sent = isSent;
        storage.putBoolean("init.sent", isSent);
    }
}
