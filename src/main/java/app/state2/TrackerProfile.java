/*
 * Builds and loads the tracker's persisted state on a worker thread, then serves it to other
 * threads. doLoad opens one KeyValueStorage shared by six stores and creates six payload queues,
 * then, under the object's lock, publishes the queues, loads each store and, when identity is
 * sendable, starts session tracking. Every getter first calls awaitLoaded and then reads its field
 * under the same lock, so doLoad must finish before callers get loaded objects.
 */
package app.state2;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.payloads.PayloadQueue;
import app.payloads.SessionPayloadQueue;
import app.startup.PersistedProfileLoader;
import app.storage.KeyValueStorage;
import app.storage.KeyValueStorageFactory;
import dispatch.Dispatcher;

@AnyThread
public final class TrackerProfile
        extends PersistedProfileLoader
        implements Profile
{
    /**
     * Passed to IdentityStore, ConsentStateHolder and SessionTracker.trackSessionStart.
     */
    public final long startTimeMillis;

    /**
     * All queue and store fields stay null until doLoad assigns them.
     */
    public PayloadQueue eventsQueue;
    public PayloadQueue updatesQueue;
    public PayloadQueue identityLinkQueue;
    public PayloadQueue tokenQueue;
    public PayloadQueue sessionQueue;
    public PayloadQueue clicksQueue;

    public SdkStateStore launchState;
    public Identity identity;
    public ConsentStateStore deviceStore;
    public DeviceSettingsStore installStore;
    public Session session;
    public ConfigStore identifiers;

    /**
     * Only records its arguments; no storage or queue is opened until doLoad.
     */
    public TrackerProfile(
            @NonNull final Context context,
            @NonNull final Dispatcher storageSource,
            final long startTimeMillis) {
        super(context, storageSource);
        this.startTimeMillis = startTimeMillis;
    }

    /**
     * Static factory that hides the concrete type behind Profile.
     */
    public static @NonNull Profile create(
            @NonNull final Context context,
            @NonNull final Dispatcher storageSource,
            final long startTimeMillis) {
        return new TrackerProfile(context, storageSource, startTimeMillis);
    }

    @Override
    @WorkerThread
    public final void doLoad() {
        // A single storage instance backs all six stores, so their keys share one space.
        final KeyValueStorage storage =
                KeyValueStorageFactory.create(context, taskRunner, "com.kochava.tracker.tracker.profile");

        // Each of the six queues gets its own name and the same argument 100.
        final PayloadQueue eventQueue =
                SessionPayloadQueue.create(
                        context,
                        taskRunner,
                        "com.kochava.tracker.tracker.profile.events_queue",
                        100);
        final PayloadQueue updateQueue =
                SessionPayloadQueue.create(
                        context,
                        taskRunner,
                        "com.kochava.tracker.tracker.profile.updates_queue",
                        100);

        final PayloadQueue identityLinkQueue =
                SessionPayloadQueue.create(
                        context,
                        taskRunner,
                        "com.kochava.tracker.tracker.profile.identitylink_queue",
                        100);
        final PayloadQueue tokenQueue = SessionPayloadQueue.create(
                context,
                taskRunner,
                "com.kochava.tracker.tracker.profile.token_queue",
                100);

        final PayloadQueue sessionQueue =
                SessionPayloadQueue.create(
                        context,
                        taskRunner,
                        "com.kochava.tracker.tracker.profile.session_queue",
                        100);

        final PayloadQueue clicksQueue =
                SessionPayloadQueue.create(
                        context,
                        taskRunner,
                        "com.kochava.tracker.tracker.profile.clicks_queue",
                        100);

        // startTimeMillis reaches IdentityStore and ConsentStateHolder, and the other four stores
        // get only storage.
        identity = new IdentityStore(storage, startTimeMillis);
        session = new SessionImpl(storage);
        installStore = new DeviceSettingsStoreImpl(storage);

        launchState = new LaunchStateImpl(storage);
        identifiers = new PayloadStore(storage);
        deviceStore =
                new ConsentStateHolder(storage, startTimeMillis);

        // Queues are assigned and stores loaded under the lock that every getter takes after
        // awaitLoaded.
        synchronized (this) {
            this.eventsQueue = eventQueue;
            this.updatesQueue = updateQueue;
            this.identityLinkQueue = identityLinkQueue;
            this.tokenQueue = tokenQueue;
            this.sessionQueue = sessionQueue;
            this.clicksQueue = clicksQueue;

            // identity, installStore and identifiers are loaded here, before trackSessionStart
            // reads them.
            this.identity.load();
            this.session.load();
            this.installStore.load();
            this.launchState.load();
            this.identifiers.load();
            this.deviceStore.load();

            // When isSendable returns false, no session start is recorded during load.
            if (this.identity.isSendable()) {
                SessionTracker.trackSessionStart(
                        context,
                        startTimeMillis,
                        identity,
                        installStore,
                        identifiers);
            }
        }
    }

    // Queues

    @Override
    public final @NonNull PayloadQueue getUpdatesQueue() {
        // Waits through awaitLoaded(5000L), then takes the lock to read the field doLoad
        // published; the other queue and store getters repeat this pattern.
        awaitLoaded(5000L);
        synchronized (this) {
            return updatesQueue;
        }
    }

    @Override
    public final @NonNull PayloadQueue getIdentityLinkQueue() {
        awaitLoaded(5000L);
        synchronized (this) {
            return identityLinkQueue;
        }
    }

    @Override
    public final @NonNull PayloadQueue getEventsQueue() {
        awaitLoaded(5000L);
        synchronized (this) {
            return eventsQueue;
        }
    }

    @Override
    public final @NonNull PayloadQueue getTokenQueue() {
        awaitLoaded(5000L);
        synchronized (this) {
            return tokenQueue;
        }
    }

    @Override
    public final @NonNull PayloadQueue getSessionQueue() {
        awaitLoaded(5000L);
        synchronized (this) {
            return sessionQueue;
        }
    }

    @Override
    public final @NonNull
    PayloadQueue getClicksQueue() {
        awaitLoaded(5000L);
        synchronized (this) {
            return clicksQueue;
        }
    }

    // Stores

    @Override
    public final @NonNull SdkStateStore getLaunchState() {
        awaitLoaded(5000L);
        synchronized (this) {
            return launchState;
        }
    }

    @Override
    public final @NonNull Identity getIdentity() {
        awaitLoaded(5000L);
        synchronized (this) {
            return identity;
        }
    }

    @Override
    public final @NonNull ConsentStateStore getDeviceStore() {
        awaitLoaded(5000L);
        synchronized (this) {
            return deviceStore;
        }
    }

    @Override
    public final @NonNull DeviceSettingsStore getInstallStore() {
        awaitLoaded(5000L);
        synchronized (this) {
            return installStore;
        }
    }

    @Override
    public final @NonNull Session getSession() {
        awaitLoaded(5000L);
        synchronized (this) {
            return session;
        }
    }

    @Override
    public final @NonNull ConfigStore getIdentifiers() {
        awaitLoaded(5000L);
        synchronized (this) {
            return identifiers;
        }
    }
}
