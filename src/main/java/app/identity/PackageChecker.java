package app.identity;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Compares the name reported for the given context against an expected package name.
 */
@AnyThread
public interface PackageChecker
{
   /**
    * Returns {@code true} if the name read for the context matches the expected package name.
    *
    * @param context The {@link Context}.
    */
   boolean isValid(@NonNull Context context);
}
