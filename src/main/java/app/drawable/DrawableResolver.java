package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d8.ImageSource;

import n8.ImageOptions;

/**
 * A null result means nothing could be produced for the source and options.
 */
public interface DrawableResolver
{
   @Nullable
   Drawable createDrawable(@NonNull Context context,
                           @NonNull ImageSource source,
                           @NonNull ImageOptions
                                              imageOptions
   );
}
