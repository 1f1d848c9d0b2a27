/*
 * Binds fans into list rows with a circle-cropped avatar, nickname, optional region flag and
 * region text. An empty flag URL hides the flag view, and any other value shows it and loads the
 * image.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.user.FollowersModel;
import com.netease.nim.uikit.R;

import java.util.List;

import app.common.StringUtils;

import ui.ImageLoader;

import image.ImageOptions;

public class FollowersAdapter extends BaseQuickAdapter<FollowersModel, BaseViewHolder> {
    /**
     * Circle crop, with the default face image used while loading and on error.
     */
    public ImageOptions imageOptions = new ImageOptions()
            .circleCrop()
            .placeholder(R.mipmap.im_face_default)
            .error(R.mipmap.im_face_default);


    public FollowersAdapter(List<FollowersModel> data) {
        super(R.layout.item_fans, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FollowersModel model) {
        ImageLoader.displayWithOptions(holder.getView(R.id.avatar_image), model.getFaceFollowers(), imageOptions);

        // 设置昵称
        holder.setText(R.id.nickname_text, model.getNickNameFollowers());
        // 设置国旗
        if (StringUtils.isEmpty(model.getRegionFlagFollowers())) {
            // Hidden explicitly so a recycled row does not keep the flag of an earlier user.
            holder.setGone(R.id.flag_image, true);
        } else {
            // Shown before loading, since this holder may have been hidden by an earlier bind.
            holder.setGone(R.id.flag_image, false);
            ImageLoader.display(holder.getView(R.id.flag_image), model.getRegionFlagFollowers());
        }


        holder.setText(R.id.region_text, model.getRegionFollowers());
    }
}
