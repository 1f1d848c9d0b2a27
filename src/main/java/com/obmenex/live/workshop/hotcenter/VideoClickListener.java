/*
 * Starts playback for a tapped video item through the owning UserActivity.
 */
package com.obmenex.live.workshop.hotcenter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmenex.live.basebean.VideoModel;

import app.aspect.SingleClick;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class VideoClickListener implements OnItemClickListener {

    public final UserActivity activity;

    public VideoClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Casts the item at the tapped position in the activity's video adapter to VideoModel and
        // plays its face video URL. bindVideos puts at most one item there.
        UserActivity.playVideo(activity, ((VideoModel) UserActivity.getVideoAdapter(activity).getData().get(position)).getVideoFaceVideo());
    }
}
