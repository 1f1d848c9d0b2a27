/*
 * Opens the image previewer for a tapped album item through the owning UserActivity.
 */
package com.obmenex.live.workshop.hotcenter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.aspect.SingleClick;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AlbumClickListener implements OnItemClickListener {

    public final UserActivity activity;

    public AlbumClickListener(UserActivity activity) {
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Uses the activity's album adapter data, not the adapter argument, so every album entry
        // reaches the previewer.
        UserActivity.showImages(activity, UserActivity.getAlbumAdapter(activity).getData(), position);
    }
}
