/*
 * Declares getters and setters for startup configuration values: an enabled check, a debug flag, a
 * remote id, an identity list, a limited flag, session length, install and sent flags, and a JSON
 * status; load() is inherited from Loadable.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import json.JsonObject;
import json.ValueList;

/**
 * Describes the methods necessary to manage the startup configuration of the SDK.
 */
@AnyThread
public interface ConfigStore
		extends Loadable
{
	boolean isEnabled();

	void setDebugEnabled( final boolean debugEnabled );

	void setRemoteId( @Nullable final String remoteId );

	ValueList getIdentity();

	@Nullable String getRemoteId();

	boolean isLimited();

	void setSessionMillis( final long sessionMillis );

	/**
	 * The status is declared non-null both when it is read and when it is set.
	 */
	@NonNull JsonObject getStatus();

	boolean isInstalled();

	void setStatus( @NonNull final JsonObject status );

	void setSent( final boolean isSent );
}
