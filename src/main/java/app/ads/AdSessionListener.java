package app.ads;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

/**
 * SmartRefreshLayout's multi-purpose listener ({@link OnMultiListener}) under another name: refresh,
 * load more and state changes, plus the header's and footer's moves, releases, animations and
 * finishes.
 */
public interface AdSessionListener extends AdReadyListener, AdSessionObserver, ImpressionListener, OnMultiListener
{
   /**
    * Header released ({@link #onAdStarted}) and header animation started ({@link #onAdFailed});
    * footer released ({@link #onAdPaused}) and footer animation started ({@link #onAdLoaded}). The two
    * ints are the header or footer height and the maximum drag height, in pixels.
    */
   void onAdStarted(RefreshHeader view,
                    int timePositionSeconds,
                    int timeLengthSeconds);

   void onAdPaused(RefreshFooter ad,
                   int timePositionSeconds,
                   int timeLengthSeconds);

   void onAdLoaded(RefreshFooter ad,
                   int timePositionSeconds,
                   int timeLengthSeconds);

   void onAdFailed(RefreshHeader view,
                   int timePositionSeconds,
                   int timeLengthSeconds);

   /**
    * Header ({@link #onAdMuted}) or footer ({@link #onAdContainerMuted}) finished; the flag tells
    * whether the refresh or load succeeded.
    */
   void onAdMuted(RefreshHeader view, boolean muted);

   void onAdContainerMuted(RefreshFooter ad, boolean muted);

   /**
    * Header ({@link #onAdProgress}) or footer ({@link #onAdPlaybackUpdate}) moving: whether the user
    * is dragging, the pulled share of the height (a float, 1 at full height), the offset in pixels,
    * the header or footer height and the maximum drag height.
    */
   void onAdProgress(RefreshHeader view, boolean muted, float percentVisible, int volumePercent,
                     int timePositionSeconds,
                     int timeLength);

   void onAdPlaybackUpdate(RefreshFooter ad, boolean muted, float percentVisible, int volumePercent,
                           int timePositionSeconds,
                           int timeLength);

   @Override
   default void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                               int headerHeight, int maxDragHeight) {
      onAdProgress(header, isDragging, percent, offset, headerHeight, maxDragHeight);
   }

   @Override
   default void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
      onAdStarted(header, headerHeight, maxDragHeight);
   }

   @Override
   default void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
      onAdFailed(header, headerHeight, maxDragHeight);
   }

   @Override
   default void onHeaderFinish(RefreshHeader header, boolean success) {
      onAdMuted(header, success);
   }

   @Override
   default void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset,
                               int footerHeight, int maxDragHeight) {
      onAdPlaybackUpdate(footer, isDragging, percent, offset, footerHeight, maxDragHeight);
   }

   @Override
   default void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
      onAdPaused(footer, footerHeight, maxDragHeight);
   }

   @Override
   default void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
      onAdLoaded(footer, footerHeight, maxDragHeight);
   }

   @Override
   default void onFooterFinish(RefreshFooter footer, boolean success) {
      onAdContainerMuted(footer, success);
   }
}
