/*
 * Builds the user center menu, where each item's type picks both its layout and its bind method.
 * The balance is held on the adapter, not on the items: updateBalance stores it and redraws, and
 * rows with code 21411 read it when bound. The menu codes 21411 and 21417 decide whether a row
 * shows the balance, the expire time or neither.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.MenuModel;
import com.obmenex.live.basebean.user.UserCenterModel;
import com.netease.nim.uikit.R;

import ui.ImageLoader;

public class UserCenterFuncAdapter extends BaseMultiItemQuickAdapter<MenuModel, BaseViewHolder> {

    /**
     * 余额
     */
    public String balance;

    public UserCenterFuncAdapter() {
        // Each addItemType pairs a MenuModel item type with the layout that convert will bind.
        addItemType(2, R.layout.my_fun_normal_item);
        addItemType(3, R.layout.my_fun_vip_item);
        addItemType(4, R.layout.my_fun_diamonds_item);
    }


    @Override
    public void convert(BaseViewHolder holder, MenuModel model) {
        // Type 2 goes to bindVipItem, type 3 to bindTitleItem and type 4 to bindSimpleItem,
        // matching the three registered types.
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
        holder.setText(R.id.fun_vip_title_text, model.getTitleMenu());

        // The expire text is hidden when the VIP status is 0 and shown for any other status.
        holder.setGone(R.id.fun_vip_expire_text, model.getVipStatusMenu() == 0);
        holder.setText(R.id.fun_vip_expire_text, model.getExpireTimeMenu());

    }


    /**
     * 更新余额
     *
     * @param balance 余额
     */
    public void updateBalance(UserCenterModel balance) {
        this.balance = balance.getUserBalanceUserCenter();
        // All rows are redrawn so any row already showing the balance picks up the new value.
        notifyDataSetChanged();
    }

    /**
     * 处理 vip 功能
     *
     * @param model    功能模型
     * @param position 索引
     */
    public final void bindVipItem(BaseViewHolder holder, MenuModel model, int position) {
        // Both the balance and expire views get a visibility on every path, since a recycled row
        // may hold either one from an earlier item. The constant is on the left, so a null code
        // falls through to the last branch.
        if ("21411".equals(model.getCodeMenu())) {
            holder.setText(R.id.fun_balance_text, balance);
            holder.setGone(R.id.fun_balance_text, false);
            holder.setGone(R.id.fun_expire_text, true);
        } else if ("21417".equals(model.getCodeMenu())) {
            holder.setText(R.id.fun_expire_text, model.getExpireTimeMenu());
            holder.setGone(R.id.fun_expire_text, false);
            holder.setGone(R.id.fun_balance_text, true);
        } else {
            holder.setGone(R.id.fun_balance_text, true);
            holder.setGone(R.id.fun_expire_text, true);
        }

        ImageLoader.display(holder.getView(R.id.fun_icon_image), model.getIconMenu());
        holder.setText(R.id.fun_title_text, model.getTitleMenu());
    }


    public final void bindSimpleItem(BaseViewHolder holder, MenuModel model) {
        // Only code 21411 sets the balance text; other rows leave that view as it was.
        if ("21411".equals(model.getCodeMenu())) {
            holder.setText(R.id.fun_balance_text, balance);
        }
        holder.setText(R.id.fun_title_text, model.getTitleMenu());
    }
}
