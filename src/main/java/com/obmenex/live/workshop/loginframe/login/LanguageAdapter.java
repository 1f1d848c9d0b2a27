package com.obmenex.live.workshop.loginframe.login;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.R;
import com.obmenex.live.basebean.DictionaryModel;

import java.util.List;

/**
 * The languages of the first-run language screen: each row shows the language's name; a chosen
 * one is highlighted and shows its order (1 or 2) as ChooseLanguageViewModel numbered it.
 */
public class LanguageAdapter extends BaseQuickAdapter<DictionaryModel, BaseViewHolder> {

    public LanguageAdapter(@Nullable List<DictionaryModel> data) {
        super(R.layout.item_language, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DictionaryModel item) {
        holder.setText(R.id.language_item_label, item.getDictLabelDictionary());
        holder.itemView.setSelected(item.isSelectedDictionary());
        boolean numbered = item.isSelectedDictionary() && item.getIndexDictionary() > 0;
        holder.getView(R.id.language_item_index).setVisibility(numbered ? View.VISIBLE : View.GONE);
        holder.setText(R.id.language_item_index, numbered ? String.valueOf(item.getIndexDictionary()) : "");
    }
}
