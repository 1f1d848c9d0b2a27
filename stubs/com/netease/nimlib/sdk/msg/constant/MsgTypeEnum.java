// Stand-in for com.netease.nimlib.sdk.msg.constant.MsgTypeEnum of the NetEase NIM SDK, which is not
// served. Holds the constants the app uses; the rest of the NIM stand-in completes it.
package com.netease.nimlib.sdk.msg.constant;

/**
 * The kind of a message.
 */
public enum MsgTypeEnum {
    text,
    image,
    video,
    /** A notice shown in the middle of the chat (no sender bubble). */
    tip,
    /** An app-defined attachment (gift, call record, tip), parsed by the custom parser. */
    custom
}
