package com.obmenex.live.workshop.hotcenter.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.LabelModel;

import ui.ImageLoader;

/**
 * Tags show an image, text or both depending on the label type.
 */
public class UserTagAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {


    public UserTagAdapter() {
        super(2131558547);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LabelModel model) {
        // Type 1 shows the image only, 2 the text only, 3 both. Other types leave both views as
        // they were.
        switch (model.getTypeLabel()) {
            case 1:
                // 只显示图片
                holder.setGone(2131362317, false);
                holder.setGone(2131362949, true);
                ImageLoader.display(holder.getView(2131362317), model.getImageLabel());
                break;

            case 2:
                // 只显示文字
                holder.setGone(2131362317, true);
                holder.setGone(2131362949, false);
                holder.setText(2131362949, model.getTextLabel());
                break;

            case 3:
                // 图片和文字
                holder.setGone(2131362317, false);
                holder.setGone(2131362949, false);
                holder.setText(2131362949, model.getTextLabel());
                ImageLoader.display(holder.getView(2131362317), model.getImageLabel());
                break;
        }
    }
}
