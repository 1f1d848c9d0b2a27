// Part of the NetEase NIM SDK stand-in (the SDK is not served): AuthService over the stand-in
// server's /stub/im/login.
package com.netease.nimlib.core;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Logs the IM account in on the server and starts receiving; logout stops it.
 */
class AuthServiceImpl implements AuthService {

    private final NimCore core;

    AuthServiceImpl(NimCore core) {
        this.core = core;
    }

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return new NimFuture<>(() -> {
            core.login(info.getAccount(), info.getToken());
            return info;
        });
    }

    @Override
    public void logout() {
        core.logout();
    }
}
