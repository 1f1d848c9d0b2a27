/*
 * Shows a list of album image URLs as item_discover_album thumbnails. DiscoverFullAdapter creates
 * one of these per card and sets its click listener.
 */
package com.obmenex.live.workshop.withhot.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;

import ui.ImageLoader;

import image.ImageOptions;

public class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AlbumAdapter(Context context) {
        super(R.layout.item_discover_album);

        ImageOptions imageOptions = new ImageOptions()
                .placeholder(R.mipmap.front)
                .error(R.mipmap.front);
    }

    @Override
    public void convert(BaseViewHolder holder, String str) {
        // Each String item is passed unchanged to the loader as the image source, using the
        // loader's default options.
        ImageLoader.load(holder.getView(R.id.iv_album), str);
    }
}
