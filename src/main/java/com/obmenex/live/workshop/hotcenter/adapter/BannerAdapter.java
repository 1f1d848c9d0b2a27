/*
 * Binds album items into a banner row layout and loads one image per item with a shared default
 * placeholder and error image. The album type picks both the image URL and whether the video mark
 * shows.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.user.ProviderAlbumModel;
import com.netease.nim.uikit.R;

import java.util.List;

import ui.ImageLoader;

import image.ImageOptions;

public class BannerAdapter extends BaseQuickAdapter<ProviderAlbumModel, BaseViewHolder> {
    /**
     * One options object is reused for every row, so all rows share the same placeholder and error
     * picture.
     */
    public ImageOptions imageOptions = new ImageOptions()
            .placeholder(R.mipmap.ic_pic_default)
            .error(R.mipmap.ic_pic_default);


    public BannerAdapter(List<ProviderAlbumModel> userAlbum) {
        super(R.layout.item_banner, userAlbum);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProviderAlbumModel model) {
        // Types 1 and 3 load the thumbnail URL and hide the video mark, while types 2 and 4 load
        // the video cover and show it. Any other type updates nothing, so a recycled row keeps its
        // previous image and mark.
        switch (model.getTypeProviderAlbum()) {
            case 1:
            case 3:
                holder.setGone(R.id.video_mark_image, true);
                ImageLoader.displayWithOptions(holder.getView(R.id.icon_image), model.getThumbnailUrlProviderAlbum(), imageOptions);
                break;

            // 显示封面图
            case 2:
            case 4:
                ImageLoader.displayWithOptions(holder.getView(R.id.icon_image), model.getVideoCoverPictureProviderAlbum(), imageOptions);
                holder.setGone(R.id.video_mark_image, false);
                break;
        }
    }
}
