package app.ads;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * SmartRefreshLayout's load-more listener ({@link OnLoadMoreListener}) under another name:
 * {@link #onSessionAttached} runs when the user pulls up to load the next page.
 */
public interface AdSessionObserver extends OnLoadMoreListener
{
   /**
    * Fired when this ad session is attached.
    *
    * @param request The {@link RefreshLayout} for this ad session.
    */
   void onSessionAttached(@NonNull RefreshLayout request);

   /**
    * The refresh layout's load-more callback, answered by {@link #onSessionAttached}.
    */
   @Override
   default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      onSessionAttached(refreshLayout);
   }
}
