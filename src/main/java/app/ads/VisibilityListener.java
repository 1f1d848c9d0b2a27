package app.ads;

import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

/**
 * SmartRefreshLayout's coordinator layout listener ({@link CoordinatorLayoutListener}) under another
 * name: {@link #onVisibilityChanged} gets whether refresh and load-more are enabled.
 */
public interface VisibilityListener extends CoordinatorLayoutListener
{
   /**
    * Fired when the display state of an ad changes.
    *
    * @param visible {@code true} if the ad is visible on the screen.
    * @param focused {@code true} if the ad is in focus on the screen.
    */
   void onVisibilityChanged(boolean visible, boolean focused);

   @Override
   default void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore) {
      onVisibilityChanged(enableRefresh, enableLoadMore);
   }
}
