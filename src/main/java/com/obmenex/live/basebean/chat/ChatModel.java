/*
 * Holds one chat message text, which Gson reads and writes under the JSON key msg instead of the
 * field name.
 */
package com.obmenex.live.basebean.chat;

import com.google.gson.annotations.SerializedName;

public class ChatModel {
    @SerializedName("msg")
    private String msgChat;

    public ChatModel(String msgChat) {
        this.msgChat = msgChat;
    }

    public String getMsgChat() {
        return msgChat;
    }

    public void setMsgChat(String msgChat) {
        this.msgChat = msgChat;
    }
}
