package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import app.storage.KeyValueStorage;

/**
 * Base class for state loaders backed by a key-value storage.
 */
@AnyThread
public abstract class AbstractStateLoader
		implements Loadable
{
	@NonNull public final KeyValueStorage storage;

	public AbstractStateLoader(
			@NonNull final KeyValueStorage storage )
	{
		this.storage = storage;
	}

	/**
	 * This is final, so every subclass loads only through performLoad. Override that instead.
	 */
	@WorkerThread
	@Override
	public final void load()
	{
		performLoad();
	}

	/**
	 * The derived implementation should perform a full load of all preferences.
	 */
	@WorkerThread
	public abstract void performLoad();
}
