package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import n5.AdSessionHandle;
import n5.AdView;

/**
 * A factory interface for {@link AdView} instances.
 */
public interface AdViewFactory
{
   /**
    * Fired when a new {@link AdView} is needed.
    *
    * @param context The {@link Context}.
    * @param request The {@link AdSessionHandle} for this ad session.
    * @return The new {@link AdView}.
    */
   @NonNull
   AdView createAdView(@NonNull Context context, @NonNull AdSessionHandle request);
}
