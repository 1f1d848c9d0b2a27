package app.startup;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/** Loads a persisted profile in the background. */
@AnyThread
public interface ProfileSource {

  /** True if the profile has been loaded. */
  boolean isLoaded();

  /** Starts loading the profile. */
  void load(@NonNull LoadCallback callback);
}
