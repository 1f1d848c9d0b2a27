/*
 * Shows album images where each item is an image URL string, drawn with 9-pixel rounded corners
 * and a default picture while loading or on error.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;

import ui.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import image.ImageOptions;

public class UserAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageOptions imageOptions = new ImageOptions()
            .transform(new RoundedCorners(9))
            .placeholder(R.mipmap.ic_pic_default)
            .error(R.mipmap.ic_pic_default);

    public UserAlbumAdapter() {
        super(R.layout.item_person_album);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String model) {
        // The string item is passed straight to the loader as the image source.
        ImageLoader.displayWithOptions(holder.getView(R.id.icon_image), model, imageOptions);
    }
}
