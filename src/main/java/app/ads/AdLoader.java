package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import n5.AdSessionHandle;

/**
 * Gives the ability to request the loading of a new ad.
 */
public interface AdLoader
{
   /**
    * Fired whenever a new ad is requested to be loaded.
    *
    * @param context The {@link Context}.
    * @param request The {@link AdSessionHandle} for this ad session.
    */
   void loadAd(@NonNull Context context, @NonNull AdSessionHandle request);
}
