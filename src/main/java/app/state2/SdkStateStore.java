/*
 * Declares read and write access to runtime SDK state, plus load() from Loadable. That state is an
 * active flag, start, last-update and expiry times in milliseconds, an attempt count, and a
 * nullable deep link sender.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;
import app.payloads.PayloadSender;

/**
 * Describes the methods necessary to manage the current state of the SDK.
 */
@AnyThread
public interface SdkStateStore
		extends Loadable
{
	void setActive( final boolean active );

	void setStartTimeMillis( final long startTimeMillis );

	long getStartTimeMillis();

	void setLastUpdateMillis( final long lastUpdateMillis );

	int getAttemptCount();

	long getLastUpdateMillis();

	boolean isActive();

	void setDeepLink( @Nullable final PayloadSender deepLink );

	void setAttemptCount( final int attemptCount );

	long getExpiryMillis();

	@Nullable
	PayloadSender getDeepLink();

	void setExpiryMillis( final long expiryMillis );
}
