package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import n5.AdSessionHandle;
import o5.ImpressionData;

/**
 * Provides the ability to listen for impressions to an ad display.
 */
public interface ImpressionListener
{
   /**
    * Fired when an impression has happened on an ad view.
    *
    * @param request The {@link AdSessionHandle} for this ad session.
    * @param before The last known {@link ImpressionData} before this call.
    * @param current The {@link ImpressionData} for this fired impression.
    */
   @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
   void onImpression(@NonNull AdSessionHandle request,
                     @NonNull ImpressionData before,
                     @NonNull ImpressionData current);
}
