// Stand-in for com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum of the NetEase NIM SDK, which
// is not served.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Whether a message was sent by the logged-in account (Out) or received (In).
 */
public enum MsgDirectionEnum {
    Out(0),
    In(1);

    private final int value;

    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
