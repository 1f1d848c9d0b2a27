/*
 * Declares accessors for low-level SDK state, with load() inherited from Loadable. The state
 * covers attribution flags, times and connection; device, session and app ids as JSON objects;
 * profile and policy; network info; link data; and a deep link sender. Most values have both a
 * getter and a setter, but setSessionMillis has no getter here.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.attribution.Profile;
import app.connection.Connection;
import app.payloads.PayloadSender;
import app.network.NetworkInfo2;
import json.JsonObject;
import app.policy.Policy;
import app.link.LinkData;

/**
 * Describes the methods necessary to manage the low level state of the SDK.
 */
@AnyThread
public interface DeviceSettingsStore
		extends Loadable
{
	boolean isAttributed();

	/**
	 * Device, session and app ids are non-null in both directions. An absent id must still be a
	 * JsonObject.
	 */
	@NonNull JsonObject getDeviceId();

	void setAttributed( final boolean attributed );

	void setAttributionMillis( final long attributionMillis );

	/**
	 * The attribution connection may be null both when read and when set, unlike the non-null
	 * profile and policy.
	 */
	@Nullable Connection getAttribution();

	void setProfile( @NonNull final Profile profile );

	void setAttribution( @Nullable final Connection attribution );

	@NonNull JsonObject getSessionId();

	long getAttributionMillis();

	boolean isSubmitted();

	@Nullable NetworkInfo2 getNetworkInfo();

	void setLinkData( @Nullable final LinkData linkData );

	@NonNull Profile getProfile();

	boolean isVerified();

	void setPolicy( @NonNull final Policy policy );

	void setSessionId( @NonNull final JsonObject sessionId );

	void setSessionMillis( final long sessionMillis );

	void setNetworkInfo( @Nullable final NetworkInfo2 networkInfo );

	@NonNull JsonObject getAppId();

	@Nullable PayloadSender getDeepLink();

	void setSubmitted( final boolean submitted );

	long getSubmitMillis();

	void setAppId( @NonNull final JsonObject appId );

	@Nullable LinkData getLinkData();

	void setDeviceId( @NonNull final JsonObject deviceId );

	@NonNull Policy getPolicy();

	/**
	 * isPending, isVerified and getSubmitMillis are read-only here, because this interface
	 * declares no setter for them.
	 */
	boolean isPending();

	void setDeepLink( @Nullable final PayloadSender deepLink );
}
