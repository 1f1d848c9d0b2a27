package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

/**
 * SmartRefreshLayout's default initializer ({@link DefaultRefreshInitializer}) under another
 * name: {@link #loadAd} sets up each new refresh layout.
 */
public interface AdLoader extends DefaultRefreshInitializer
{
   /**
    * Fired whenever a new ad is requested to be loaded.
    *
    * @param context The {@link Context}.
    * @param request The {@link RefreshLayout} for this ad session.
    */
   void loadAd(@NonNull Context context, @NonNull RefreshLayout request);

   @Override
   default void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
      loadAd(context, layout);
   }
}
