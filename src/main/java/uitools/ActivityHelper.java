package uitools;

import android.app.Activity;

import androidx.annotation.Nullable;

import widget.AlertDialog;

/**
 * Retry helpers for screens whose data could not be loaded.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Loads the screen again from scratch (the activity is recreated, so its views and requests
     * start over).
     */
    public static void showRetry(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.recreate();
    }

    /**
     * Asks whether to try again; "retry" runs {@code onRetry}, or reloads the screen
     * ({@link #showRetry}) when none is given.
     */
    public static void showRetryDialog(Activity activity, @Nullable Runnable onRetry) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog(activity);
        dialog.setMessage(activity.getString(com.obmenex.live.R.string.retry_message));
        dialog.setPositiveButton(activity.getString(com.obmenex.live.R.string.retry_button), v -> {
            dialog.dismiss();
            if (onRetry != null) {
                onRetry.run();
            } else {
                showRetry(activity);
            }
        });
        dialog.setNegativeButton(activity.getString(com.obmenex.live.R.string.retry_cancel), v -> dialog.dismiss());
        dialog.show();
    }
}
