package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * SmartRefreshLayout's default header creator ({@link DefaultRefreshHeaderCreator}) under another
 * name: {@link #createAdView} makes the {@link RefreshHeader} of a new refresh layout.
 */
public interface AdViewFactory extends DefaultRefreshHeaderCreator
{
   /**
    * Fired when a new {@link RefreshHeader} is needed.
    *
    * @param context The {@link Context}.
    * @param request The {@link RefreshLayout} for this ad session.
    * @return The new {@link RefreshHeader}.
    */
   @NonNull
   RefreshHeader createAdView(@NonNull Context context, @NonNull RefreshLayout request);

   @NonNull
   @Override
   default RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
      return createAdView(context, layout);
   }
}
