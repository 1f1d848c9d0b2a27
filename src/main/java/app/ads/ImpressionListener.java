package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

/**
 * SmartRefreshLayout's state listener ({@link OnStateChangedListener}) under another name:
 * {@link #onImpression} gets the layout's state before and after each change.
 */
public interface ImpressionListener extends OnStateChangedListener
{
   /**
    * Fired when an impression has happened on an ad view.
    *
    * @param request The {@link RefreshLayout} for this ad session.
    * @param before The last known {@link RefreshState} before this call.
    * @param current The {@link RefreshState} for this fired impression.
    */
   @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
   void onImpression(@NonNull RefreshLayout request,
                     @NonNull RefreshState before,
                     @NonNull RefreshState current);

   /**
    * The refresh layout's state callback, answered by {@link #onImpression}.
    */
   @Override
   default void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
      onImpression(refreshLayout, oldState, newState);
   }
}
