/*
 * Lists languages and marks the one whose dictionary key equals selectedLanguage. The selection is
 * a single key held by the adapter, starting from AdInfoHolder.defaultLanguage.
 * setSelectedLanguage replaces it and redraws every row, so the old mark clears and the new one
 * appears.
 */
package com.obmenex.live.workshop.hotcenter.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.basebean.DictionaryModel;
import com.netease.nim.uikit.R;

import java.util.List;

import app.common.StringUtils;

import config.AdInfoHolder;

public class LanguageSetAdapter extends BaseQuickAdapter<DictionaryModel, BaseViewHolder> {


    /**
     * 当前选中的语言
     */
    public String selectedLanguage = AdInfoHolder.defaultLanguage;

    public LanguageSetAdapter(List<DictionaryModel> data) {
        super(R.layout.my_setting_language_item, data);
    }

    /**
     * 设置选中的语言
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedLanguage(String dictKey) {
        this.selectedLanguage = dictKey;
        // Every row is redrawn because the key alone does not tell which positions changed.
        notifyDataSetChanged();
    }

    /**
     * A row is marked only when selectedLanguage is non-empty and equals its key, so an empty
     * selection marks no row. setVisible hides the mark as invisible, so its space stays in the
     * layout.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, DictionaryModel model) {
        // 语言名称
        holder.setText(R.id.language_name_text, model.getDictValueDictionary());

        // 是否选中
        holder.setVisible(R.id.language_selected_mark, StringUtils.isNotEmpty(selectedLanguage) && model.getDictKeyDictionary().equals(selectedLanguage));
    }
}
