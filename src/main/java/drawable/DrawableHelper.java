/*
 * Loads drawables by resource id, trying AppCompatResources first and falling back to framework
 * resources. resourceContext supplies the resources, while context is used only to compare package
 * names; the shorter overloads fill in the same context or a null theme.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Drawable 加载帮助类
 */
public final class DrawableHelper {

    /**
     * Shared across threads and set to false for the rest of the process once AppCompat classes
     * prove missing, so later calls go straight to framework resources.
     */
    public static volatile boolean appCompatEnabled = true;

    /**
     * Use androidx.appcompat.content.res.AppCompatResources get drawable.
     * fallback to Resources when AppCompat is unavailable or the resource is not found
     */
    public static Drawable getDrawable(Context context, Context resourceContext, @DrawableRes int resourceId,
                                       @Nullable Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                return getAppCompatDrawable(resourceContext, resourceId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Signals that AppCompat is not on the classpath; the flag is cleared and this call
            // falls through to the framework path.
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException is rethrown when both contexts share a package; for another
            // package's resources, the drawable is loaded through ContextCompat instead, without
            // the given theme.
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(resourceContext, resourceId);
        } catch (Resources.NotFoundException e) {
            // ignore
        }

        // Reached when AppCompat is disabled or missing, or threw NotFoundException; a null theme
        // falls back to resourceContext's own theme.
        return getFrameworkDrawable(resourceContext, resourceId,
                theme == null ? resourceContext.getTheme() : theme);
    }

    public static Drawable getFrameworkDrawable(Context context, @DrawableRes int resourceId,
                                                @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resourceId, theme);
    }

    public static Drawable getDrawable(Context context, Context resourceContext,
                                       @DrawableRes int resourceId) {
        return getDrawable(context, resourceContext, resourceId, null);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resourceId, @Nullable Resources.Theme theme) {
        return getDrawable(context, context, resourceId, theme);
    }

    public static Drawable getAppCompatDrawable(Context context, @DrawableRes int resourceId,
                                                @Nullable Resources.Theme theme) {
        Context baseContext;
        // Wrapping the context applies the given theme when AppCompat resolves theme attributes,
        // instead of the context's own theme.
        if (theme != null) {
            baseContext = new ContextThemeWrapper(context, theme);
        } else {
            baseContext = context;
        }

        return AppCompatResources.getDrawable(baseContext, resourceId);
    }
}
