package app.ads;

import androidx.annotation.NonNull;

import n5.AdSessionHandle;

/**
 * Used to notify of when an ad is ready.
 */
public interface AdReadyListener
{
   /**
    * Fired when an ad is ready.
    *
    * @param request The {@link AdSessionHandle} for this ad session.
    */
   void onAdReady(@NonNull AdSessionHandle request);
}
