/*
 * Declares read and write access to a non-null ConsentState and its time in milliseconds, plus
 * load() from Loadable.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import com.kochava.tracker.privacy.internal.ConsentState;

@AnyThread
public interface ConsentStateStore
		extends Loadable
{
	void setConsentState( @NonNull final ConsentState consentState );

	long getConsentTimeMillis();

	@NonNull ConsentState getConsentState();

	void setConsentTimeMillis( final long consentTimeMillis );
}
