// Stand-in for com.netease.nimlib.sdk.auth.AuthService of the NetEase NIM SDK, which is not served.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Signs the IM account in and out.
 */
public interface AuthService {

    /**
     * Logs in (checked by the server against the account's IM token); from then on incoming
     * messages and recent-contact changes are delivered to the observers.
     */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    /** Stops receiving messages and forgets the account. */
    void logout();
}
