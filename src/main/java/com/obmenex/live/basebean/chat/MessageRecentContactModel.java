/*
 * Wraps a list of NIM SDK RecentContact entries, mapped by Gson to the key recentContacts, and
 * hands it back through two getters.
 */
package com.obmenex.live.basebean.chat;

import com.google.gson.annotations.SerializedName;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MessageRecentContactModel {
    @SerializedName("recentContacts")
    private List<RecentContact> recentContactsMessageRecentContact;

    public MessageRecentContactModel(List<RecentContact> recentContactsMessageRecentContact) {
        this.recentContactsMessageRecentContact = recentContactsMessageRecentContact;
    }

    /**
     * Returns the very list also returned by getRecentContactsMessageRecentContact; neither getter
     * copies it, so edits through either one are seen by both.
     */
    public List<RecentContact> getDataList() {
        return recentContactsMessageRecentContact;
    }

    public List<RecentContact> getRecentContactsMessageRecentContact() {
        return recentContactsMessageRecentContact;
    }

    public void setRecentContactsMessageRecentContact(List<RecentContact> recentContactsMessageRecentContact) {
        this.recentContactsMessageRecentContact = recentContactsMessageRecentContact;
    }
}
