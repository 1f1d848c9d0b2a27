// Stand-in for com.netease.nimlib.sdk.msg.MsgServiceObserve of the NetEase NIM SDK, which is not
// served.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Registers (register true) or removes (false) observers of the IM feed. Observers are called on
 * the main thread.
 */
public interface MsgServiceObserve {

    /**
     * New messages of any conversation: those received, and those the server sent on the user's
     * behalf (texts sent through the app's server, gifts).
     */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Conversations whose latest message or unread count changed. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** A sent message whose status changed (sent, failed). */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
}
