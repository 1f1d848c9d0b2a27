package app.startup;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import dispatch.Dispatcher;
import runner.Runner;
import runner.RunnerCallback;
import runner.TaskQueue;
import task.TaskAction;
import task.TaskActions;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Loads only once: load queues doLoad on the IO queue, the latch opens when doLoad returns, and
 * the callback runs after the task completes.
 */
@AnyThread
public abstract class PersistedProfileLoader
    implements ProfileSource, TaskAction, RunnerCallback {

  @NonNull public final Context context;
  @NonNull public final Dispatcher taskRunner;
  @NonNull public final Object loadLock = new Object();
  @NonNull public final Object stateLock = new Object();
  /**
   * A count of one; zero means loaded. The latch never resets, so an instance loads at most once.
   */
  @NonNull public final CountDownLatch loadedLatch = new CountDownLatch(1);

  public volatile boolean started = false;

  @Nullable public volatile LoadCallback callback = null;

  public PersistedProfileLoader(@NonNull Context context, @NonNull Dispatcher taskRunner) {
    super();
    this.context = context;
    this.taskRunner = taskRunner;
  }

  /** Perform the actual load. Invoked as part of a one-time background IO task. */
  @WorkerThread
  public abstract void doLoad();

  /**
   * Wait for completion of profile loading.
   *
   * @throws StartupException if loading was not started, timed out or was interrupted.
   */
  public final void awaitLoaded(long timeoutMillis) {
    if (isLoaded()) {
      return;
    }

    // Handle completion in a thread safe manner.
    synchronized (stateLock) {
      // Loading must have been started first.
      if (!started) {
        throw new StartupException("Failed to load persisted profile. attempted access before loading.");
      }
    }

    try {
      // A timeout of zero or less waits with no limit.
      if (timeoutMillis > 0) {
        // If the timeout is set, throw if latch is not released.
        if (!loadedLatch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
          throw new StartupException("Failed to load persisted profile, timed out.");
        }
      } else {
        // Otherwise, simply await value.
        loadedLatch.await();
      }
    } catch (InterruptedException e) {
      // The InterruptedException is wrapped; the thread's interrupt flag is not set again here.
      throw new StartupException(e);
    }
  }

  @Override
  @WorkerThread
  public final void run() {
    // loadLock ensures two calls to doLoad never overlap.
    synchronized (loadLock) {
      doLoad();
    }

    // Handle completion in a thread safe manner.
    synchronized (stateLock) {
      // The latch is released only after doLoad returns; if doLoad throws, it stays closed and an
      // untimed awaitLoaded blocks forever.
      loadedLatch.countDown();
    }
  }

  @Override
  @WorkerThread
  public final void onFinished(boolean result, @NonNull Runner task) {
    // The callback runs whatever the task result is, on the thread that reports completion.
    LoadCallback initializationCallback = getCallback();
    if (initializationCallback != null) {
      initializationCallback.onLoaded();
    }
  }

  @Override
  public final void load(@NonNull LoadCallback callback) {
    // Handle initialization in a thread safe manner.
    synchronized (stateLock) {
      // A second load call is ignored along with its callback; only the first callback is kept.
      if (started) {
        return;
      }
      started = true;
      this.callback = callback;
    }
    // Queue actual initialization work.
    taskRunner
        .buildRunner(TaskQueue.IO,
            TaskActions.of(this),
            this)
        .start();
  }

  @Override
  public final boolean isLoaded() {
    // Handle completion in a thread safe manner.
    synchronized (stateLock) {
      return loadedLatch.getCount() == 0;
    }
  }

  @Nullable
  public final LoadCallback getCallback() {
    // Handle completion in a thread safe manner.
    synchronized (stateLock) {
      return callback;
    }
  }
}
