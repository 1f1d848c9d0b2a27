/*
 * Declares loadable accessors for identity values: an app GUID, optional device and custom IDs,
 * session count, first-seen time, and data and ad-tracking flags.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
public interface Identity
        extends Loadable
{
    @NonNull String getAppGuid();

    void setAppGuid(@NonNull String appGuid);

    @Nullable String getDeviceId();

    void setDeviceId(@Nullable String deviceId);

    long getSessionCount();

    void setSessionCount(long sessionCount);

    long getFirstSeenMillis();

    void setFirstSeenMillis(long firstSeenMillis);

    /**
     * TrackerProfile.doLoad starts session tracking only when this returns true after load.
     */
    boolean isSendable();

    void setDataEnabled(boolean dataEnabled);

    boolean isAdTrackingLimited();

    void setAdvertisingId(@NonNull String advertisingId);

    @Nullable String getCustomId();

    void setCustomId(@Nullable String customId);
}
