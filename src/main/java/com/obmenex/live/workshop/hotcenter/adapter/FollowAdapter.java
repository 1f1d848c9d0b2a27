/*
 * Binds followed users into list rows with a circle-cropped avatar, nickname, optional region flag
 * and region text. The flag view is hidden when the model has no flag URL and is shown and loaded
 * otherwise.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.user.FollowingModel;
import com.netease.nim.uikit.R;

import java.util.List;

import app.common.StringUtils;

import ui.ImageLoader;

import image.ImageOptions;

public class FollowAdapter extends BaseQuickAdapter<FollowingModel, BaseViewHolder> {
    /**
     * Circle crop, with the default face image used while loading and on error.
     */
    public ImageOptions imageOptions = new ImageOptions()
            .circleCrop()
            .placeholder(R.mipmap.im_face_default)
            .error(R.mipmap.im_face_default);


    public FollowAdapter(List<FollowingModel> data) {
        super(R.layout.item_following, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FollowingModel model) {
        ImageLoader.displayWithOptions(holder.getView(R.id.avatar_image), model.getFaceFollowing(), imageOptions);

        // 设置昵称
        holder.setText(R.id.nickname_text, model.getNickNameFollowing());
        // 设置国旗
        if (StringUtils.isEmpty(model.getRegionFlagFollowing())) {
            // Hidden explicitly, since a recycled row could still hold the flag of another user.
            holder.setGone(R.id.flag_image, true);
        } else {
            holder.setGone(R.id.flag_image, false);
            // Made visible first, because an earlier bind of this row may have hidden it.
            ImageLoader.display(holder.getView(R.id.flag_image), model.getRegionFlagFollowing());
        }


        holder.setText(R.id.region_text, model.getRegionFollowing());
    }
}
