/*
 * Groups the six payload queues and six state stores a loaded profile exposes; TrackerProfile
 * implements it and makes each getter wait for loading first.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.payloads.PayloadQueue;
import app.startup.ProfileSource;

@AnyThread
public interface Profile
        extends ProfileSource
{
    @NonNull PayloadQueue getUpdatesQueue();

    @NonNull PayloadQueue getIdentityLinkQueue();

    @NonNull PayloadQueue getEventsQueue();

    @NonNull PayloadQueue getTokenQueue();

    @NonNull PayloadQueue getSessionQueue();

    @NonNull PayloadQueue getClicksQueue();

    @NonNull SdkStateStore getLaunchState();

    @NonNull Identity getIdentity();

    @NonNull ConsentStateStore getDeviceStore();

    @NonNull DeviceSettingsStore getInstallStore();

    @NonNull Session getSession();

    @NonNull ConfigStore getIdentifiers();
}
