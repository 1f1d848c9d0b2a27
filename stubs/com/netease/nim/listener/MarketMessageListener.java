// Stand-in for the market-message listener of this app's customised NetEase NIM UI kit (not
// served).
package com.netease.nim.listener;

import com.netease.nim.entity.MsgReplyInfo;
import com.netease.nim.holder.ChatViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Told about marketing (strategy) messages: a host's message that offers quick replies.
 */
public interface MarketMessageListener {

    /** A quick reply of the message in holder was tapped. */
    void onMarketMsgItemListener(MsgReplyInfo reply, ChatViewHolderBase holder);

    /** A marketing message with count quick replies was shown. */
    void onMarketMsgListener(int count, IMMessage message, List<MsgReplyInfo> replies);

    /** A reply message should be sent on the user's behalf (the app sends it a little later). */
    void onMarketMsgReply(IMMessage message);
}
