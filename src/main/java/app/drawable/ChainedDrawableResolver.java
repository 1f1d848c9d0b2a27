package app.drawable;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d8.ImageSource;

import j8.DecoratedDrawable;
import j8.WrappedDrawable;

import n8.ImageFilter;
import n8.ImageOptions;

import o8.ImageEffect;

import r8.DrawableUtils;

/**
 * Uses the source's own drawable first and asks fallback only when that yields null. A fallback
 * can itself chain further.
 */
public class ChainedDrawableResolver implements DrawableResolver
{
   @Nullable
   public DrawableResolver fallback;

   @Override
   @Nullable
   public Drawable createDrawable(@NonNull final Context context,
                                  @NonNull final ImageSource source,
                                  @NonNull final ImageOptions
                                                     imageOptions
   )
   {
      Drawable drawable = DrawableUtils.normalize(source.getDrawable());
      if(drawable instanceof WrappedDrawable) {
         // Unwraps the drawable so that the decoration checks below see the inner drawable.
         drawable = ((WrappedDrawable)drawable).getWrappedDrawable();
      }

      if(drawable != null) {
         final ImageFilter imageFilter = imageOptions.getImageFilter();
         final ImageEffect imageEffect = imageOptions.getImageEffect();
         // The drawable is rebuilt only when a filter or an effect is set. Other drawable types
         // pass through undecorated.
         if(imageFilter != null || imageEffect != null) {
            if(drawable instanceof DecoratedDrawable) {
               // Rebuilt from its bitmap drawable with the current options, instead of wrapping
               // the already decorated drawable.
               drawable = new DecoratedDrawable(
                  context, ((DecoratedDrawable)drawable).getBitmapDrawable(),
                  imageFilter, imageEffect
               );
            }
            else if(drawable instanceof BitmapDrawable) {
               drawable = new DecoratedDrawable(
                  context, (BitmapDrawable)drawable,
                  imageFilter, imageEffect
               );
            }
         }
      }

      // Nothing usable from this resolver, delegate to the next one.
      if(drawable == null) {
         // Without a fallback, the null result is returned as is.
         if(fallback != null) {
            drawable = fallback.createDrawable(context, source, imageOptions);
         }
      }

      return drawable;
   }
}
