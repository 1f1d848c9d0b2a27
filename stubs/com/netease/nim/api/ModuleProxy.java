// Stand-in for the NetEase NIM UI kit's ModuleProxy (com.netease.nim.api.ModuleProxy in this app's
// customised UI kit), which is not served.
package com.netease.nim.api;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The chat screen's side of the message list: the list hands it messages to send and tells it
 * about the input panel.
 */
public interface ModuleProxy {

    /** Sends a message built by the list (for example a forwarded reply); true when accepted. */
    boolean sendMessage(IMMessage message);

    /** The input panel opened. */
    void onInputPanelExpand();

    /** The list was touched: the input panel should close. */
    void shouldCollapseInputPanel();

    /** Whether a long press on a message opens its menu. */
    boolean isLongClickEnabled();

    /** The footer of a message was tapped. */
    void onItemFooterClick(IMMessage message);

    /** "Reply" was chosen on a message. */
    void onReplyMessage(IMMessage message);
}
