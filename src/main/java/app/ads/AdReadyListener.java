package app.ads;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * SmartRefreshLayout's pull-to-refresh listener ({@link OnRefreshListener}) under another name:
 * {@link #onAdReady} runs when the user pulls the list to refresh it.
 */
public interface AdReadyListener extends OnRefreshListener
{
   /**
    * Fired when an ad is ready.
    *
    * @param request The {@link RefreshLayout} for this ad session.
    */
   void onAdReady(@NonNull RefreshLayout request);

   /**
    * The refresh layout's pull-to-refresh callback, answered by {@link #onAdReady}.
    */
   @Override
   default void onRefresh(@NonNull RefreshLayout refreshLayout) {
      onAdReady(refreshLayout);
   }
}
