package ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.velronor.calories.base.BaseApplication;

import app.common.StringUtils;

/**
 * Application-wide resource access (strings, colours, resources), toasts, gradient backgrounds
 * and soft-keyboard helpers. Status bar calls are passed on to {@link StatusBarUtils}.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** The application context. */
    public static Context getContext() {
        return BaseApplication.getApplication();
    }

    /** The application's resources. */
    public static Resources getResources() {
        return getContext().getResources();
    }

    /** A string resource of the application. */
    public static String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    /** A colour resource, resolved against the given context's theme. */
    public static int getColor(Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context != null ? context : getContext(), resId);
    }

    /** A colour in "#RRGGBB" or "#AARRGGBB" form (also named colours); null when it can't be read. */
    public static Integer parseColor(String color) {
        if (StringUtils.isBlank(color)) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Shows a short toast on the main thread; empty text shows nothing. */
    public static void showToast(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        BaseApplication.runOnMainThread(() -> Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show());
    }

    /** Same as {@link #showToast(String)}. */
    public static void toast(String text) {
        showToast(text);
    }

    /**
     * A gradient drawable.
     *
     * @param colors      the gradient colours
     * @param orientation the gradient direction
     * @param shape       a GradientDrawable shape (RECTANGLE = 0, OVAL ...)
     * @param radiusPx    corner radius in pixels
     */
    public static GradientDrawable createGradient(int[] colors, GradientDrawable.Orientation orientation,
                                                  int shape, int radiusPx) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setShape(shape);
        drawable.setCornerRadius(radiusPx);
        return drawable;
    }

    /** Same as {@link #createGradient}. */
    public static GradientDrawable createGradientDrawable(int[] colors, GradientDrawable.Orientation orientation,
                                                          int shape, int radiusPx) {
        return createGradient(colors, orientation, shape, radiusPx);
    }

    /** Hides the soft keyboard of the activity's focused view (or its window). */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    /** Same as {@link #hideKeyboard(Activity)}. */
    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Takes the focus from the view and hides the keyboard shown for it. */
    public static void clearViewFocus(View view) {
        if (view == null) {
            return;
        }
        View focused = view.findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        view.clearFocus();
        hideSoftInput(view);
    }

    /** Hides the keyboard once a dialog over the activity has closed. */
    public static void onDialogDismissed(Activity activity) {
        hideKeyboard(activity);
    }

    /** true when the touch falls outside the view's bounds on screen (or the view is null). */
    public static boolean isTouchOutside(View view, MotionEvent event) {
        if (view == null || event == null) {
            return true;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect bounds = new Rect(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight());
        return !bounds.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /** Dark status bar icons when darkIcons is true, light icons otherwise. */
    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        StatusBarUtils.setLightMode(activity, darkIcons);
    }

    /** Same as {@link #setStatusBarMode}. */
    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        StatusBarUtils.setLightMode(activity, darkIcons);
    }

    /** Same as {@link #setStatusBarMode}. */
    public static void setStatusBarDark(Activity activity, boolean darkIcons) {
        StatusBarUtils.setLightMode(activity, darkIcons);
    }

    /** Hides (true) or shows (false) the status bar. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        StatusBarUtils.setFullScreen(activity, fullScreen);
    }
}
