/*
 * Shows a user's videos by loading each video's cover image into its row with 20-pixel rounded
 * corners.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.VideoModel;

import ui.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.netease.nim.uikit.R;

import image.ImageOptions;

public class UserVideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    /**
     * No placeholder or error image is set, so no default picture appears while loading or when a
     * cover fails.
     */
    public ImageOptions imageOptions = new ImageOptions()
            .transform(new RoundedCorners(20));


    public UserVideoAdapter() {
        super(R.layout.item_person_video);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoModel model) {
        ImageLoader.displayWithOptions(holder.getView(R.id.video_cover_image), model.getVideoFaceCoverVideo(), imageOptions);
    }
}
