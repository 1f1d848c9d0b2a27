/*
 * Binds label models into item_invite_label rows the same way the invite label list does, but
 * first paints each row's container with a left-to-right gradient built from the label's start and
 * end colours. The label type then decides whether an image, a text, or both are shown.
 */
package com.obmenex.live.workshop.roomchat.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.R;
import com.obmenex.live.basebean.LabelModel;

import ui.ImageLoader;
import ui.ResourceUtils;

public class RecommendHostUserAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, LabelModel item) {
        // 标签背景渐变色
        if (item.getStartColorLabel() != null && item.getEndColorLabel() != null) {
            // Color.parseColor throws IllegalArgumentException on an unparsable string. When
            // either colour is null, the container background is left as an earlier bind set it.
            int startColor = Color.parseColor(item.getStartColorLabel());
            int endColor = Color.parseColor(item.getEndColorLabel());
            int[] colors = {startColor, endColor};
            helper.getView(R.id.container_layout).setBackground(ResourceUtils.createGradient(colors, GradientDrawable.Orientation.LEFT_RIGHT, 0, 999));
        }
        // Type 1 shows only the image, type 2 only the text, and type 3 both. Other types leave
        // both views unchanged.
        switch (item.getTypeLabel()) {
            case 1: {
                helper.setGone(R.id.img, false);
                helper.setGone(R.id.tv_text, true);
                ImageLoader.load(helper.getView(R.id.img), item.getImageLabel());
            }
            break;
            case 2: {
                helper.setGone(R.id.img, true);
                helper.setGone(R.id.tv_text, false);
                helper.setText(R.id.tv_text, item.getTextLabel());
            }
            break;
            case 3: {
                helper.setGone(R.id.img, false);
                helper.setGone(R.id.tv_text, false);
                helper.setText(R.id.tv_text, item.getTextLabel());
                ImageLoader.load(helper.getView(R.id.img), item.getImageLabel());
            }
            break;
            default:
                break;
        }
    }

    protected RecommendHostUserAdapter() {
        super(R.layout.item_invite_label);
    }
}
