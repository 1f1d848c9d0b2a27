package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import com.kochava.tracker.privacy.internal.rbl_2;

@AnyThread
public interface ConsentStateStore
		extends Loadable
{
	/**
	 * Takes non-null only. The unanswered state is NOT_ANSWERED, not null.
	 */
	void setConsentState( @NonNull final rbl_2 consentState );

	long getConsentTimeMillis();

	@NonNull rbl_2 getConsentState();

	void setConsentTimeMillis( final long consentTimeMillis );
}
