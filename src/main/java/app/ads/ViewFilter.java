package app.ads;

import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * SmartRefreshLayout's scroll boundary decider ({@link ScrollBoundaryDecider}) under another name:
 * whether the content view may be pulled to refresh ({@link #isViewEligible}) or to load more
 * ({@link #isViewClickable}).
 */
public interface ViewFilter extends ScrollBoundaryDecider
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

   @Override
   default boolean canRefresh(View content) {
      return isViewEligible(content);
   }

   @Override
   default boolean canLoadMore(View content) {
      return isViewClickable(content);
   }
}
