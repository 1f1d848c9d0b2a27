/*
 * Keeps install-related state in fields that mirror a KeyValueStorage under keys beginning with
 * "install.". performLoad, run on a worker thread, reads each of the thirteen keys once into its
 * field; after that, getters return fields and each setter updates its field and writes or removes
 * the matching key inside one synchronized call. Accessor names do not follow the field names, so
 * pair a getter with its setter by the field and key they share. Nullable values are removed from
 * storage when set to null, so the next load yields null again.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.attribution.Profile;
import app.connection.Connection;
import app.link.LinkData;
import app.network.NetworkInfo2;
import app.payloads.PayloadSender;
import app.policy.Policy;
import app.storage.KeyValueStorage;
import json.JsonObject;
import json.JsonPreferenceStore;

import com.kochava.tracker.attribution.internal.InstallAttributionResponse;
import com.kochava.tracker.deeplinks.internal.InstantAppDeeplink;
import com.kochava.tracker.huaweireferrer.internal.HuaweiReferrer;
import com.kochava.tracker.install.internal.LastInstall;
import com.kochava.tracker.installreferrer.internal.InstallReferrer;
import com.kochava.tracker.payload.internal.Payload;

/**
 * storage is inherited from AbstractStateLoader; until performLoad runs, every field keeps the
 * default declared below.
 */
@AnyThread
public final class DeviceSettingsStoreImpl
        extends AbstractStateLoader
        implements DeviceSettingsStore
{
    /**
     * Persisted as its body under install.payload; together with sentTimeMillis it decides
     * isVerified.
     */
    public @Nullable PayloadSender payload = null;
    public boolean appLimitAdTracking = false;
    /**
     * Stays 0 until setAttributionMillis or a load stores another value; isPending tests only
     * whether this is above zero.
     */
    public long sentTimeMillis = 0;
    public long sentCount = 0;
    public boolean updateWatchlistInitialized = false;

    public @NonNull Policy lastInstallInfo = LastInstall.buildEmpty();
    public @NonNull Profile attribution = InstallAttributionResponse.buildEmpty();
    public @Nullable NetworkInfo2 instantAppDeeplink = null;
    public @NonNull JsonObject updateWatchlist = JsonPreferenceStore.empty();
    public @Nullable Connection huaweiReferrer = null;
    public @Nullable LinkData installReferrer = null;
    public @NonNull JsonObject identityLink = JsonPreferenceStore.empty();
    public @NonNull JsonObject customDeviceIdentifiers = JsonPreferenceStore.empty();

    /**
     * Only hands storage to the superclass; nothing is read until performLoad.
     */
    public DeviceSettingsStoreImpl(@NonNull final KeyValueStorage storage) {
        super(storage);
    }

    @Override
    @WorkerThread
    public final synchronized void performLoad() {
        // Optional entries are read with false and null-checked, and a missing key leaves the
        // field null; the required entries below use true and are passed on without a check.
        final JsonObject deeplinkJsonObject = storage.getStore("install.payload", false);
        payload = deeplinkJsonObject != null ?
                Payload.buildWithJson(deeplinkJsonObject) : null;

        lastInstallInfo =
                LastInstall.buildWithJson(storage.getStore(
                        "install.last_install_info",
                        true));

        // Missing numeric and boolean keys fall back to 0 or false, matching the field defaults.
        sentTimeMillis =
                storage.getLong(
                        "install.sent_time_millis",
                        0);
        sentCount =
                storage.getLong(
                        "install.sent_count",
                        0);
        updateWatchlistInitialized =
                storage.getBoolean(
                        "install.update_watchlist_initialized",
                        false);
        updateWatchlist =
                storage.getStore(
                        "install.update_watchlist",
                        true);
        appLimitAdTracking =
                storage.getBoolean(
                        "install.app_limit_ad_tracking",
                        false);
        identityLink =
                storage.getStore(
                        "install.identity_link",
                        true);
        customDeviceIdentifiers =
                storage.getStore(
                        "install.custom_device_identifiers",
                        true);

        // performLoad rebuilds attribution with buildWithJson from the object that setProfile wrote
        // through toJsonObject.
        attribution =
                InstallAttributionResponse.buildWithJson(storage.getStore(
                        "install.attribution",
                        true));

        // The three remaining optional entries follow the install.payload pattern: a missing key
        // gives null and the field is cleared.
        final JsonObject deeplinkJsonObject1 = storage.getStore("install.install_referrer", false);
        installReferrer = deeplinkJsonObject1 !=
                null ?
                InstallReferrer.buildWithJson(deeplinkJsonObject1) :
                null;

        final JsonObject huaweiReferrer = storage.getStore("install.huawei_referrer", false);
        this.huaweiReferrer = huaweiReferrer !=
                null ?
                HuaweiReferrer.buildWithJson(huaweiReferrer) :
                null;

        final JsonObject windowMetricsCompatImplJsonObject =
                storage.getStore("install.instant_app_deeplink", false);
        instantAppDeeplink = windowMetricsCompatImplJsonObject !=
                null ?
                InstantAppDeeplink.buildWithJson(windowMetricsCompatImplJsonObject) :
                null;
    }

    /**
     * Returns the flag under install.app_limit_ad_tracking, the one setAttributed writes.
     */
    @Override
    public final synchronized boolean isAttributed() {
        return appLimitAdTracking;
    }

    /**
     * Returns the held updateWatchlist object, set by setAppId, without going through copy().
     */
    @Override
    public final @NonNull synchronized JsonObject getDeviceId() {
        return updateWatchlist;
    }

    @Override
    public final synchronized void setAttributed(final boolean appLimitAdTracking) {
        this.appLimitAdTracking = appLimitAdTracking;
        storage.putBoolean(
                "install.app_limit_ad_tracking",
                appLimitAdTracking);
    }

    @Override
    public final synchronized void setAttributionMillis(final long sentTimeMillis) {
        this.sentTimeMillis = sentTimeMillis;
        storage.putLong("install.sent_time_millis", sentTimeMillis);
    }

    /**
     * Returns huaweiReferrer, the value setAttribution stores.
     */
    @Override
    public final @Nullable synchronized Connection getAttribution() {
        return huaweiReferrer;
    }

    @Override
    public final synchronized void setProfile(final @NonNull Profile attribution) {
        this.attribution = attribution;
        storage.putStore("install.attribution", attribution.toJsonObject());
    }

    /**
     * Stores the JsonObject from getConnection(); performLoad rebuilds it with
     * HuaweiReferrer.buildWithJson.
     */
    @Override
    public final synchronized void setAttribution(final @Nullable Connection huaweiReferrer) {
        this.huaweiReferrer = huaweiReferrer;
        if (huaweiReferrer !=
                null) {
            storage.putStore("install.huawei_referrer", huaweiReferrer.getConnection());
        }
        else {
            storage.remove("install.huawei_referrer");
        }
    }

    /**
     * Reads customDeviceIdentifiers, set by setDeviceId, through copy(), unlike getDeviceId.
     */
    @Override
    public final synchronized @NonNull JsonObject getSessionId() {
        return customDeviceIdentifiers.copy();
    }

    /**
     * Returns sentCount, written by setSessionMillis, not sentTimeMillis.
     */
    @Override
    public final synchronized long getAttributionMillis() {
        return sentCount;
    }

    @Override
    public final synchronized boolean isSubmitted() {
        return updateWatchlistInitialized;
    }

    /**
     * Returns instantAppDeeplink, the value setNetworkInfo stores.
     */
    @Override
    public final @Nullable NetworkInfo2 getNetworkInfo() {
        return instantAppDeeplink;
    }

    @Override
    public final synchronized void setLinkData(@Nullable final LinkData installReferrer) {
        this.installReferrer = installReferrer;
        if (installReferrer !=
                null) {
            storage.putStore("install.install_referrer", installReferrer.toJsonObject());
        }
        else {
            storage.remove("install.install_referrer");
        }
    }

    @Override
    public final synchronized @NonNull Profile getProfile() {
        return attribution;
    }

    /**
     * True when sentTimeMillis is above zero or a payload is held; for example, sentTimeMillis 0
     * with payload null gives false, and sentTimeMillis 1 gives true whatever the payload.
     */
    @Override
    public final synchronized boolean isVerified() {
        return isPending() ||
                getDeepLink() != null;
    }

    @Override
    public final synchronized void setPolicy(final @NonNull Policy lastInstallInfo) {
        this.lastInstallInfo = lastInstallInfo;
        storage.putStore("install.last_install_info", lastInstallInfo.toJsonObject());
    }

    /**
     * Writes identityLink, which getAppId reads back.
     */
    @Override
    public final synchronized void setSessionId(final @NonNull JsonObject identityLink) {
        this.identityLink = identityLink;
        storage.putStore("install.identity_link", identityLink);
    }

    /**
     * Sets sentCount under install.sent_count, the value getAttributionMillis returns.
     */
    @Override
    public final synchronized void setSessionMillis(final long sessionCount) {
        this.sentCount = sessionCount;
        storage.putLong("install.sent_count", sessionCount);
    }

    @Override
    public final synchronized void setNetworkInfo(@Nullable final NetworkInfo2 instantAppDeeplink) {
        this.instantAppDeeplink = instantAppDeeplink;
        if (instantAppDeeplink !=
                null) {
            storage.putStore("install.instant_app_deeplink", instantAppDeeplink.toJsonObject());
        }
        else {
            storage.remove("install.instant_app_deeplink");
        }
    }

    /**
     * Reads identityLink, set by setSessionId, through copy().
     */
    @Override
    public final synchronized @NonNull JsonObject getAppId() {
        return identityLink.copy();
    }

    @Override
    public final synchronized @Nullable PayloadSender getDeepLink() {
        return payload;
    }

    @Override
    public final synchronized void setSubmitted(final boolean updateWatchlistInitialized) {
        this.updateWatchlistInitialized = updateWatchlistInitialized;
        storage.putBoolean(
                "install.update_watchlist_initialized",
                updateWatchlistInitialized);
    }

    /**
     * Returns sentTimeMillis, written by setAttributionMillis and tested by isPending.
     */
    @Override
    public final synchronized long getSubmitMillis() {
        return sentTimeMillis;
    }

    /**
     * Writes updateWatchlist, which getDeviceId returns.
     */
    @Override
    public final synchronized void setAppId(final @NonNull JsonObject updateWatchlist) {
        this.updateWatchlist = updateWatchlist;
        storage.putStore("install.update_watchlist", updateWatchlist);
    }

    @Override
    public final synchronized @Nullable LinkData getLinkData() {
        return installReferrer;
    }

    /**
     * Writes customDeviceIdentifiers, which getSessionId reads.
     */
    @Override
    public final synchronized void setDeviceId(final @NonNull JsonObject customDeviceIdentifiers) {
        this.customDeviceIdentifiers = customDeviceIdentifiers;
        storage.putStore("install.custom_device_identifiers", customDeviceIdentifiers);
    }

    @Override
    public final synchronized @NonNull Policy getPolicy() {
        return lastInstallInfo;
    }

    /**
     * A value of 0 or below, including the default, counts as not pending.
     */
    @Override
    public final synchronized boolean isPending() {
        return sentTimeMillis > 0;
    }

    @Override
    public final synchronized void setDeepLink(final @Nullable PayloadSender payload) {
        this.payload = payload;
        // The payload is persisted as its body, and performLoad turns it back into a payload with
        // Payload.buildWithJson.
        if (payload != null) {
            storage.putStore("install.payload", payload.getBody());
        }
        else {
            storage.remove("install.payload");
        }
    }
}
