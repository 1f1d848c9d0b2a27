// Stand-in for com.netease.nimlib.sdk.StatusCode of the NetEase NIM SDK, which is not served.
package com.netease.nimlib.sdk;

/**
 * The login state of the NIM client.
 */
public enum StatusCode {
    /** Not logged in (never, or logged out). */
    UNLOGIN,
    /** A login request is running. */
    LOGINING,
    /** Logged in: messages are received. */
    LOGINED;

    public boolean wontAutoLogin() {
        return this == UNLOGIN;
    }
}
