/*
 * Checks that the package name PackageInfoReader reports for a context matches the expected name:
 * referrerPackage when it is set, otherwise the context's own package name. One shared instance is
 * created lazily under lock, and isValid is synchronized on that instance.
 */
package app.identity;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lazily created singleton {@link PackageChecker}.
 */
@AnyThread
public final class PackageNameChecker implements PackageChecker
{
   @Nullable
   public static volatile PackageChecker instance;
   @NonNull
   public static final Object lock = new Object();
   /**
    * Once set, this becomes the only accepted name. For example, with referrerPackage "x", the own
    * package "y" and a reported "y", both clauses are false and isValid returns false.
    */
   @Nullable
   public String referrerPackage = null;

   @NonNull
   public static PackageChecker getInstance()
   {
      if(instance == null) {
         synchronized(lock) {
            if(instance == null) {
               instance = new PackageNameChecker();
            }
         }
      }
      return instance;
   }

   @Override
   public synchronized boolean isValid(@NonNull final Context context)
   {
      final String packageName = context.getPackageName();
      final String packageNameOwner = PackageInfoReader.readPackageName(context);
      // Without an explicit expected name, the app's own package name is expected.
      return (referrerPackage == null && packageNameOwner.equals(packageName))
         || packageNameOwner.equals(referrerPackage);
   }
}
