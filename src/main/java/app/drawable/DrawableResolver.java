/*
 * Produces the drawable for a Sketch view under given display options. A null result means this
 * resolver has nothing to offer, and ChainedDrawableResolver then delegates.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.panpf.sketch.SketchView;

import me.panpf.sketch.request.DisplayOptions;

public interface DrawableResolver
{
   @Nullable
   Drawable createDrawable(@NonNull Context context,
                           @NonNull SketchView source,
                           @NonNull DisplayOptions
                                              imageOptions
   );
}
