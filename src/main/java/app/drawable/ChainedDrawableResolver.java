/*
 * Derives the drawable for a Sketch image view from the one it already shows, and asks a fallback
 * resolver when there is none. A loading placeholder is first unwrapped to its inner drawable.
 * When the display options carry a shape size or a shaper, bitmap drawables are rewrapped as
 * SketchShapeBitmapDrawable so the options apply; other drawables pass through unshaped.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.panpf.sketch.SketchView;

import me.panpf.sketch.drawable.SketchShapeBitmapDrawable;
import me.panpf.sketch.drawable.SketchLoadingDrawable;

import me.panpf.sketch.request.ShapeSize;
import me.panpf.sketch.request.DisplayOptions;

import me.panpf.sketch.shaper.ImageShaper;

import me.panpf.sketch.util.SketchUtils;

public class ChainedDrawableResolver implements DrawableResolver
{
   /**
    * Consulted only when this resolver found no drawable; resolvers chain by setting another one
    * here.
    */
   @Nullable
   public DrawableResolver fallback;

   @Override
   @Nullable
   public Drawable createDrawable(@NonNull final Context context,
                                  @NonNull final SketchView source,
                                  @NonNull final DisplayOptions
                                                     imageOptions
   )
   {
      Drawable drawable = SketchUtils.getLastDrawable(source.getDrawable());
      if(drawable instanceof SketchLoadingDrawable) {
         drawable = ((SketchLoadingDrawable)drawable).getWrappedDrawable();
      }

      if(drawable != null) {
         final ShapeSize imageFilter = imageOptions.getShapeSize();
         final ImageShaper imageEffect = imageOptions.getShaper();
         if(imageFilter != null || imageEffect != null) {
            // A drawable that is already shaped is rebuilt from its inner bitmap, so the new shape
            // replaces the old one instead of stacking on top of it.
            if(drawable instanceof SketchShapeBitmapDrawable) {
               drawable = new SketchShapeBitmapDrawable(
                  context, ((SketchShapeBitmapDrawable)drawable).getBitmapDrawable(),
                  imageFilter, imageEffect
               );
            }
            else if(drawable instanceof BitmapDrawable) {
               drawable = new SketchShapeBitmapDrawable(
                  context, (BitmapDrawable)drawable,
                  imageFilter, imageEffect
               );
            }
         }
      }

      // Nothing usable from this resolver, delegate to the next one.
      if(drawable == null) {
         if(fallback != null) {
            drawable = fallback.createDrawable(context, source, imageOptions);
         }
      }

      return drawable;
   }
}
