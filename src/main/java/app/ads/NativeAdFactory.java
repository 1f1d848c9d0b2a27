package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

/**
 * SmartRefreshLayout's default footer creator ({@link DefaultRefreshFooterCreator}) under another
 * name: {@link #createAd} makes the {@link RefreshFooter} of a new refresh layout.
 */
public interface NativeAdFactory extends DefaultRefreshFooterCreator
{
   /**
    * Fired when a new {@link RefreshFooter} is needed.
    *
    * @param context The {@link Context}.
    * @param request The {@link RefreshLayout} for this ad session.
    * @return The new {@link RefreshFooter}.
    */
   @NonNull
   RefreshFooter createAd(@NonNull Context context, @NonNull RefreshLayout request);

   @NonNull
   @Override
   default RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
      return createAd(context, layout);
   }
}
