/*
 * Lists dictionary entries as translation-language choices, showing each entry's value as the row
 * text. The entry whose key equals the chat settings' translate language is coloured "#222222",
 * and every other entry is coloured "#999DB9".
 */
package com.obmenex.live.workshop.roomchat.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obmenex.live.R;
import com.obmenex.live.basebean.DictionaryModel;
import com.obmenex.live.basebean.chat.ChatSetModel;

public class ChatTranslationAdapter extends BaseQuickAdapter<DictionaryModel, BaseViewHolder> {
    public ChatTranslationAdapter() {
        super(R.layout.item_translation);
    }

    /**
     * convert reads these chat settings without a null check, so they must be set through
     * setChatSet before any row is bound.
     */
    public ChatSetModel chatSet;

    public void setChatSet(ChatSetModel chatSet) {
        this.chatSet = chatSet;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DictionaryModel dictionaryModel) {
        if (dictionaryModel.getDictKeyDictionary().equals(chatSet.getTranslateLanguageChatSet())) {
            baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#222222"));
        } else {
            baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#999DB9"));
        }
        baseViewHolder.setText(R.id.tv_name, dictionaryModel.getDictValueDictionary());
    }
}
