/*
 * Click handler that RecommendEmptyView attaches to its detail text. It reads the view's
 * providerId at click time, so a later setProviderId takes effect without a new listener. An empty
 * id makes the click do nothing; otherwise the host profile screen opens using the stored context.
 */
package com.obmenex.live.workshop.message.view;

import android.content.Context;
import android.view.View;

import com.obmenex.live.workshop.hotcenter.HostUserActivity;

import app.aspect.SingleClick;

import app.common.StringUtils;

public class ProviderClickListener implements View.OnClickListener {
    public final RecommendEmptyView recommendEmptyView;
    public final Context context;

    public ProviderClickListener(RecommendEmptyView recommendEmptyView, Context context) {
        this.recommendEmptyView = recommendEmptyView;
        this.context = context;
    }

    @SingleClick
    @Override
    public void onClick( View view) {
        openHostProfile(this, view);
    }

    // 有主播 id 时打开主播主页
    static final void openHostProfile(final ProviderClickListener listener, View view) {
        if (!StringUtils.isNotEmpty(listener.recommendEmptyView.providerId)) {
            return;
        }
        HostUserActivity.launch(listener.context, listener.recommendEmptyView.providerId);
    }

}
