// Stand-in for com.netease.nimlib.sdk.msg.constant.MsgStatusEnum of the NetEase NIM SDK, which is
// not served.
package com.netease.nimlib.sdk.msg.constant;

/**
 * The delivery state of a message.
 */
public enum MsgStatusEnum {
    /** Being sent. */
    sending,
    /** Sent (or received). */
    success,
    /** Sending failed. */
    fail
}
