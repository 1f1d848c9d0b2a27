// Stand-in for com.netease.nimlib.sdk.msg.constant.SessionTypeEnum of the NetEase NIM SDK, which is
// not served. Holds the constants the app uses; the rest of the NIM stand-in completes it.
package com.netease.nimlib.sdk.msg.constant;

/**
 * The kind of a conversation; the value is the SDK's wire number.
 */
public enum SessionTypeEnum {
    /** No session. */
    None(-1),
    /** A one-to-one chat. */
    P2P(0);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
