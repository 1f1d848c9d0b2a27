/*
 * Empty-state view that shows one recommended host. initView inflates the layout, keeps the avatar
 * and detail views, and gives the detail text a ProviderClickListener. Callers then fill it
 * through setProviderId and setAvatarUrl. The id is read only when the detail text is tapped, so
 * these calls can come in any order, as long as the id is set before a tap.
 */
package com.obmenex.live.workshop.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velronor.calories.view.RoundImageView;
import com.netease.nim.uikit.R;

import app.common.StringUtils;

import ui.ImageLoader;

/*********** 没有消息数据时显示推荐主播的空视图 *******************/
public class RecommendEmptyView extends FrameLayout {
    public RoundImageView avatarView;
    public TextView detailView;
    /**
     * Stays null until setProviderId is called. While it is empty, taps on the detail text do
     * nothing.
     */
    public String providerId;

    public RecommendEmptyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RecommendEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommendEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.conversation_empty_called_layout, this);
        avatarView = (RoundImageView) findViewById(R.id.avatar_image);
        TextView titleView = (TextView) findViewById(R.id.empty_message_text);

        detailView = (TextView) findViewById(R.id.empty_title_text);
        detailView.setOnClickListener(new ProviderClickListener(this,context));
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setAvatarUrl(String url) {
        // A missing avatar view or an empty url skips loading and leaves whatever image is already
        // shown.
        if (avatarView != null && StringUtils.isNotEmpty(url)) {
            ImageLoader.load(avatarView, url);
        }
    }
}
