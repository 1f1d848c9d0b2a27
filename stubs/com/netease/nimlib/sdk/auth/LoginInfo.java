// Stand-in for com.netease.nimlib.sdk.auth.LoginInfo of the NetEase NIM SDK, which is not served.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * An IM account and its token (the login answer's imId and imToken).
 */
public class LoginInfo implements Serializable {

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
