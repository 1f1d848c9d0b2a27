/*
 * Renders labels as an image, as text or as both, over an optional left-to-right gradient
 * background. The label type picks which of icon and text are visible, and each case sets both
 * visibilities because rows are recycled.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.LabelModel;
import com.netease.nim.uikit.R;

import ui.ImageLoader;
import ui.ResourceUtils;

public class LabelAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {


    public LabelAdapter(Context context, int type) {
        super(R.layout.item_label);
    }

    @Override
    public void convert(BaseViewHolder holder, LabelModel model) {

        // The gradient is applied only when both colors are present. Otherwise the layout keeps
        // whatever background it already had, including one set by an earlier bind.
        if (model.getStartColorLabel() != null && model.getEndColorLabel() != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a hex value without the leading '#'.
            int colors[] = {Color.parseColor(model.getStartColorLabel()), Color.parseColor(model.getEndColorLabel())};
            LinearLayout mFlayout = holder.getView(R.id.ll_label);
            mFlayout.setBackground(ResourceUtils.createGradientDrawable(colors, GradientDrawable.Orientation.LEFT_RIGHT, Color.TRANSPARENT, 999));
        }

        // Types outside 1 to 3 change no visibility, so a recycled row keeps the previous label's
        // icon and text.
        switch (model.getTypeLabel()) {
            case 1:
                // 只显示图片
                holder.setGone(R.id.iv_icon, false);
                holder.setGone(R.id.tv_label, true);
                // The text view stays hidden, so any old text left in it is not seen.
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
