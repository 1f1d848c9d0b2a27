/*
 * Single entry point for filling state, annotated to run on a worker thread.
 */
package app.state2;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

@AnyThread
public interface Loadable
{
	@WorkerThread
	void load();
}
