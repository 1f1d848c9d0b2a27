package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.UUID;

import app.storage.KeyValueStorage;

/**
 * The identity part of the tracker state: this install's GUID, the device and custom ids, the
 * session count, when the tracker first ran, whether data may be sent, and the advertising id.
 * Each setter updates the field and the storage (keys starting with "main.") under the object
 * lock.
 */
@AnyThread
public final class IdentityStore
        extends AbstractStateLoader
        implements Identity
{
    /** The advertising id Google Play services reports once the user has limited ad tracking. */
    private static final String LIMITED_ADVERTISING_ID = "00000000-0000-0000-0000-000000000000";

    public final long defaultFirstSeenMillis;
    @NonNull public String appGuid = "";
    @Nullable public String deviceId = null;
    public long sessionCount = 0L;
    public long firstSeenMillis;
    public boolean dataEnabled = true;
    @NonNull public String advertisingId = "";
    @Nullable public String customId = null;

    /**
     * @param defaultFirstSeenMillis the first-seen time saved on the first load, when none is
     *                               saved yet
     */
    public IdentityStore(@NonNull final KeyValueStorage storage, final long defaultFirstSeenMillis) {
        super(storage);
        this.defaultFirstSeenMillis = defaultFirstSeenMillis;
        this.firstSeenMillis = defaultFirstSeenMillis;
    }

    /**
     * Loads every value. The first load also creates and saves the GUID and the first-seen time.
     */
    @WorkerThread
    @Override
    public final synchronized void performLoad() {
        String savedGuid = storage.getString("main.app_guid", null);
        if (savedGuid == null || savedGuid.isEmpty()) {
            savedGuid = UUID.randomUUID().toString();
            storage.putString("main.app_guid", savedGuid);
        }
        appGuid = savedGuid;

        long savedFirstSeen = storage.getLong("main.first_seen_millis", 0L);
        if (savedFirstSeen <= 0L) {
            savedFirstSeen = defaultFirstSeenMillis;
            storage.putLong("main.first_seen_millis", savedFirstSeen);
        }
        firstSeenMillis = savedFirstSeen;

        deviceId = storage.getString("main.device_id", null);
        sessionCount = storage.getLong("main.session_count", 0L);
        dataEnabled = storage.getBoolean("main.data_enabled", true);
        String savedAdvertisingId = storage.getString("main.advertising_id", "");
        advertisingId = savedAdvertisingId != null ? savedAdvertisingId : "";
        customId = storage.getString("main.custom_id", null);
    }

    @Override
    @NonNull
    public final synchronized String getAppGuid() {
        return appGuid;
    }

    @Override
    public final synchronized void setAppGuid(@NonNull final String appGuid) {
        this.appGuid = appGuid;
        storage.putString("main.app_guid", appGuid);
    }

    @Override
    @Nullable
    public final synchronized String getDeviceId() {
        return deviceId;
    }

    /**
     * A null id removes the key, so the next load gives null again.
     */
    @Override
    public final synchronized void setDeviceId(@Nullable final String deviceId) {
        this.deviceId = deviceId;
        if (deviceId != null) {
            storage.putString("main.device_id", deviceId);
        } else {
            storage.remove("main.device_id");
        }
    }

    @Override
    public final synchronized long getSessionCount() {
        return sessionCount;
    }

    @Override
    public final synchronized void setSessionCount(final long sessionCount) {
        this.sessionCount = sessionCount;
        storage.putLong("main.session_count", sessionCount);
    }

    @Override
    public final synchronized long getFirstSeenMillis() {
        return firstSeenMillis;
    }

    @Override
    public final synchronized void setFirstSeenMillis(final long firstSeenMillis) {
        this.firstSeenMillis = firstSeenMillis;
        storage.putLong("main.first_seen_millis", firstSeenMillis);
    }

    /**
     * True unless sending data was switched off with setDataEnabled(false).
     */
    @Override
    public final synchronized boolean isSendable() {
        return dataEnabled;
    }

    @Override
    public final synchronized void setDataEnabled(final boolean dataEnabled) {
        this.dataEnabled = dataEnabled;
        storage.putBoolean("main.data_enabled", dataEnabled);
    }

    /**
     * True when the advertising id is the all-zero id that stands for limited ad tracking.
     */
    @Override
    public final synchronized boolean isAdTrackingLimited() {
        return LIMITED_ADVERTISING_ID.equals(advertisingId);
    }

    @Override
    public final synchronized void setAdvertisingId(@NonNull final String advertisingId) {
        this.advertisingId = advertisingId;
        storage.putString("main.advertising_id", advertisingId);
    }

    @Override
    @Nullable
    public final synchronized String getCustomId() {
        return customId;
    }

    /**
     * A null id removes the key, so the next load gives null again.
     */
    @Override
    public final synchronized void setCustomId(@Nullable final String customId) {
        this.customId = customId;
        if (customId != null) {
            storage.putString("main.custom_id", customId);
        } else {
            storage.remove("main.custom_id");
        }
    }
}
