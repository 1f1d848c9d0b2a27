package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import n5.AdContainer;
import n5.AdSessionHandle;

/**
 * A factory interface for {@link AdContainer} instances.
 */
public interface NativeAdFactory
{
   /**
    * Fired when a new {@link AdContainer} is needed.
    *
    * @param context The {@link Context}.
    * @param request The {@link AdSessionHandle} for this ad session.
    * @return The new {@link AdContainer}.
    */
   @NonNull
   AdContainer createAd(@NonNull Context context, @NonNull AdSessionHandle request);
}
