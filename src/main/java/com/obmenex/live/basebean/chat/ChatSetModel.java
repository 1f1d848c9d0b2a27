/*
 * Carries a chat translation setting, a language string and a status code, mapped by Gson to the
 * JSON keys translateLanguage and translateStatus.
 */
package com.obmenex.live.basebean.chat;

import com.google.gson.annotations.SerializedName;

public class ChatSetModel {
    @SerializedName("translateLanguage")
    private String translateLanguageChatSet;
    @SerializedName("translateStatus")
    private int translateStatusChatSet;

    public String getTranslateLanguageChatSet() {
        return translateLanguageChatSet;
    }

    public int getTranslateStatusChatSet() {
        return translateStatusChatSet;
    }

    public void setTranslateLanguageChatSet(String translateLanguageChatSet) {
        this.translateLanguageChatSet = translateLanguageChatSet;
    }

    public void setTranslateStatusChatSet(int translateStatusChatSet) {
        this.translateStatusChatSet = translateStatusChatSet;
    }
}
