package app.startup;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

/** Notified when the profile load task has completed. */
@AnyThread
public interface LoadCallback {

  /** Called when the profile load task has completed. */
  @WorkerThread
  void onLoaded();
}
