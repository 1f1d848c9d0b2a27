/*
 * Binds label models into item_invite_label rows, using the label type to decide whether a row
 * shows an image, a text, or both. Images are loaded through ImageLoader.
 */
package com.obmenex.live.workshop.roomchat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.R;
import com.obmenex.live.basebean.LabelModel;

import ui.ImageLoader;

public class InviteLabelAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, LabelModel item) {
        // Type 1 shows only the image, type 2 only the text, and type 3 both. Any other type
        // changes neither view, so a recycled row keeps the visibility its previous bind set.
        switch (item.getTypeLabel()) {
            case 1:
                helper.setGone(R.id.img, false);
                helper.setGone(R.id.tv_text, true);
                ImageLoader.load(helper.getView(R.id.img), item.getImageLabel());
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

    protected InviteLabelAdapter() {
        super(R.layout.item_invite_label);
    }
}
