package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.common.ScreenUtils;

/**
 * Status bar helpers: a transparent status bar with the content drawn behind it (and an optional
 * view pushed down by the bar's height), light or dark status bar icons, and full screen.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Transparent status bar with the content laid out behind it. */
    public static void applyTransparent(Activity activity) {
        applyTransparent(activity, null);
    }

    /**
     * Transparent status bar with the content laid out behind it. When offsetView is given, its
     * top padding grows by the status bar height so it sits below the bar.
     */
    public static void applyTransparent(Activity activity, @Nullable View offsetView) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);
        if (offsetView != null) {
            offsetView.setPadding(offsetView.getPaddingLeft(),
                    offsetView.getPaddingTop() + getHeight(activity),
                    offsetView.getPaddingRight(),
                    offsetView.getPaddingBottom());
        }
    }

    /** Same as {@link #applyTransparent(Activity, View)}. */
    public static void setStatusBar(Activity activity, @Nullable View offsetView) {
        applyTransparent(activity, offsetView);
    }

    /** Same as {@link #applyTransparent(Activity, View)}. */
    public static void applyStatusBar(Activity activity, @Nullable View offsetView) {
        applyTransparent(activity, offsetView);
    }

    /** Same as {@link #applyTransparent(Activity, View)}. */
    public static void init(Activity activity, @Nullable View offsetView) {
        applyTransparent(activity, offsetView);
    }

    /**
     * Dark status bar icons (for a light background) when darkIcons is true, light icons
     * otherwise.
     */
    public static void setLightMode(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /** Hides (true) or shows (false) the status bar. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Status bar height in pixels. */
    public static int getHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }
}
