package app.identity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * Reads the app's package name as the package manager reports it.
 */
@AnyThread
public final class PackageInfoReader {

    private PackageInfoReader() {
    }

    /**
     * The package name from the package manager's record of the context's package, or from the
     * context's application info when the package manager has no record.
     */
    @NonNull
    public static String readPackageName(@NonNull Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null && info.packageName != null) {
                return info.packageName;
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // Fall back to the application info below.
        }
        return context.getApplicationInfo().packageName;
    }
}
