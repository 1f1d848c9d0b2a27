package com.obmenex.live.workshop.hotcenter.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.MenuModel;
import com.obmenex.live.basebean.user.UserCenterModel;

import ui.ImageLoader;

/**
 * Item types 2, 3 and 4 map to the vip, title and simple layouts.
 */
public class UserCenterFuncAdapter extends BaseMultiItemQuickAdapter<MenuModel, BaseViewHolder> {

    /**
     * 余额
     */
    public String balance;

    public UserCenterFuncAdapter() {
        addItemType(2, 2131558645);
        addItemType(3, 2131558646);
        addItemType(4, 2131558644);
    }


    @Override
    public void convert(BaseViewHolder holder, MenuModel model) {
        switch (model.getItemType()) {
            case 2:
                bindVipItem(holder, model, getItemPosition(model));
                break;
            case 3:
                bindTitleItem(holder, model);
                break;
            case 4:
                bindSimpleItem(holder, model);
                break;
        }
    }

    public final void bindTitleItem(BaseViewHolder holder, MenuModel model) {
        holder.setText(2131362225, model.getTitleMenu());

        // The expiry text is hidden when the vip status is 0 and shown for any other value.
        holder.setGone(2131362952, model.getVipStatusMenu() == 0);
        holder.setText(2131362952, model.getExpireTimeMenu());

    }


    /**
     * 更新余额
     *
     * @param balance 余额
     */
    public void updateBalance(UserCenterModel balance) {
        // convert reads balance at bind time, so every row is redrawn after it changes.
        this.balance = balance.getUserBalanceUserCenter();
        notifyDataSetChanged();
    }

    /**
     * 处理 vip 功能
     *
     * @param model    功能模型
     * @param position 索引
     */
    public final void bindVipItem(BaseViewHolder holder, MenuModel model, int position) {
        // Every branch sets both views, so a recycled row never keeps the balance or expiry view
        // from another code.
        if ("21411".equals(model.getCodeMenu())) {
            holder.setText(2131362221, balance);
            holder.setGone(2131362221, false);
            holder.setGone(2131361986, true);
        } else if ("21417".equals(model.getCodeMenu())) {
            holder.setText(2131361986, model.getExpireTimeMenu());
            holder.setGone(2131361986, false);
            holder.setGone(2131362221, true);
        } else {
            holder.setGone(2131362221, true);
            holder.setGone(2131361986, true);
        }

        ImageLoader.display(holder.getView(2131362222), model.getIconMenu());
        holder.setText(2131362224, model.getTitleMenu());
    }


    public final void bindSimpleItem(BaseViewHolder holder, MenuModel model) {
        if ("21411".equals(model.getCodeMenu())) {
            // Only the balance text is set here. Its visibility comes from the layout.
            holder.setText(2131362221, balance);
        }
        holder.setText(2131362224, model.getTitleMenu());
    }
}
