package app.ads;

import android.view.View;

/**
 * Provides the ability to filter views.
 */
public interface ViewFilter
{
   /**
    * Checks whether a view is eligible.
    *
    * @param view The view to check eligibility.
    * @return {@code true} if {@code view} is eligible; {@code false} if ineligible.
    */
   boolean isViewEligible(View view);

   /**
    * Checks whether a view is considered clickable.
    *
    * @param view The view to check clickability.
    * @return {@code true} if {@code view} is clickable; {@code false} if not clickable.
    */
   boolean isViewClickable(View view);
}
