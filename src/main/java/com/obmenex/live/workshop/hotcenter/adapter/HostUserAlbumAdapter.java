/*
 * Binds media items to rows and chooses between the video cover and the thumbnail by media type,
 * showing or hiding a second view by the same type. imageOptions starts null and is not assigned
 * in this class.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.user.ProviderMediaModel;
import com.netease.nim.uikit.R;

import ui.ImageLoader;

import image.ImageOptions;

public class HostUserAlbumAdapter extends BaseQuickAdapter<ProviderMediaModel, BaseViewHolder> {
    public ImageOptions imageOptions;


    /**
     * Passes 0 as the layout to the base adapter. The constructor is protected, so instances come
     * from subclasses or from this package.
     */
    protected HostUserAlbumAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProviderMediaModel model) {
        // Type 1 loads the video cover and shows the view with the numeric id, and types 2 to 4
        // load the thumbnail and hide it. Other types change nothing.
        switch (model.getTypeProviderMedia()) {
            case 1:
                holder.setGone(2131362356, false);
                ImageLoader.displayWithOptions(holder.getView(R.id.icon_image), model.getVideoFaceCoverProviderMedia(), imageOptions);
                break;

            case 2:
            case 3:
            case 4:
                ImageLoader.displayWithOptions(holder.getView(R.id.icon_image), model.getThumbnailUrlProviderMedia(), imageOptions);
                holder.setGone(2131362356, true);
                break;
        }
    }
}
