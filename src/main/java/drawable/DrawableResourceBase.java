/*
 * Shared base for Glide resources that wrap a non-null drawable. get hands out a fresh copy from
 * the drawable's constant state when one exists, and initialize prepares the bitmap behind bitmap
 * or GIF drawables before drawing.
 */
package drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResourceBase<T extends Drawable> implements Resource<T>, Initializable {

    public final T drawable;

    public DrawableResourceBase(T drawable) {
        // checkNotNull throws on null, so drawable is never null afterwards.
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    @NonNull
    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();

        // Without a constant state, the same instance is returned, so every caller shares it.
        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void initialize() {
        // Only bitmap and GIF drawables are prepared; any other type is left as is.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable){
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
