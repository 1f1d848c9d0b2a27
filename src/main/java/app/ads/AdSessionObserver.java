package app.ads;

import androidx.annotation.NonNull;

import n5.AdSessionHandle;

/**
 * Provides the ability to be notified of an ad display session.
 */
public interface AdSessionObserver
{
   /**
    * Fired when this ad session is attached.
    *
    * @param request The {@link AdSessionHandle} for this ad session.
    */
   void onSessionAttached(@NonNull AdSessionHandle request);
}
