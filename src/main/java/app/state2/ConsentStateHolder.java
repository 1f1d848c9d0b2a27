/*
 * Keeps the consent answer and its timestamp in fields and writes each value to key-value storage
 * under a fixed key when its setter runs. performLoad(), reached through the inherited load(),
 * reads both keys back into the fields. Every accessor and performLoad() are synchronized on the
 * instance, so a load and a setter never interleave.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import com.kochava.tracker.privacy.internal.ConsentState;
import app.storage.KeyValueStorage;

@AnyThread
public final class ConsentStateHolder
		extends AbstractStateLoader
		implements ConsentStateStore
{
	@NonNull public ConsentState consentState = ConsentState.NOT_ANSWERED;
	public long consentTimeMillis = 0L;
	public final long defaultTimeMillis;

	public ConsentStateHolder(
			@NonNull final KeyValueStorage storage,
			final long defaultTimeMillis )
	{
		super( storage );
		this.defaultTimeMillis = defaultTimeMillis;
	}

	/**
	 * Loads the consent state and its time from the storage.
	 * When no time was stored, the default time is written back to the storage.
	 */
	@WorkerThread
	@Override
	public final synchronized void performLoad()
	{
		consentState = ConsentState.fromKey(
				storage.getString(
						"privacy.consent_state",
						ConsentState.NOT_ANSWERED.key
				)
		);

		// The default passed to getLong is written back whenever the loaded time equals it, so the
		// first load persists defaultTimeMillis. A stored value that already equals the default is
		// simply written again unchanged.
		consentTimeMillis = storage.getLong( "privacy.consent_state_time_millis", defaultTimeMillis );
		if ( consentTimeMillis == defaultTimeMillis ) {
			storage.putLong( "privacy.consent_state_time_millis", consentTimeMillis );
		}
	}

	@Override
	public final synchronized void setConsentState(
			@NonNull final ConsentState consentState )
	{
		this.consentState = consentState;
		storage.putString( "privacy.consent_state", consentState.key );
	}

	@Override
	public final synchronized long getConsentTimeMillis()
	{
		return consentTimeMillis;
	}

	@NonNull
	@Override
	public final synchronized ConsentState getConsentState()
	{
		return consentState;
	}

	@Override
	public final synchronized void setConsentTimeMillis( final long consentTimeMillis )
	{
		this.consentTimeMillis = consentTimeMillis;
		storage.putLong( "privacy.consent_state_time_millis", consentTimeMillis );
	}
}
