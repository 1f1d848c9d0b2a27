/*
 * Renders profile tags as an icon, as text or as both, with the tag type picking which views show.
 * Each case sets both visibilities, since rows are recycled and an earlier tag may have hidden
 * either view.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.LabelModel;
import com.netease.nim.uikit.R;

import ui.ImageLoader;

public class UserTagAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {


    public UserTagAdapter() {
        super(R.layout.item_personal_tag);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LabelModel model) {
        // Types outside 1 to 3 change no view, so a recycled row keeps the previous tag's content
        // and visibility.
        switch (model.getTypeLabel()) {
            case 1:
                // 只显示图片
                holder.setGone(R.id.iv_icon, false);
                holder.setGone(R.id.tv_label, true);
                ImageLoader.display(holder.getView(R.id.iv_icon), model.getImageLabel());
                break;

            case 2:
                // 只显示文字
                holder.setGone(R.id.iv_icon, true);
                holder.setGone(R.id.tv_label, false);
                holder.setText(R.id.tv_label, model.getTextLabel());
                break;

            case 3:
                // 图片和文字
                holder.setGone(R.id.iv_icon, false);
                holder.setGone(R.id.tv_label, false);
                holder.setText(R.id.tv_label, model.getTextLabel());
                ImageLoader.display(holder.getView(R.id.iv_icon), model.getImageLabel());
                break;
        }
    }
}
