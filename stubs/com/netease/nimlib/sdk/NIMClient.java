// Stand-in for com.netease.nimlib.sdk.NIMClient of the NetEase NIM SDK, which is not served. The
// stand-in keeps no messages of its own: every call goes to the stand-in server's /stub/im
// endpoints (see com.netease.nimlib.core.NimCore).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.core.NimCore;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Entry point of the NIM client: start-up (with an automatic login when a saved login is given),
 * the login state, and the services.
 */
public final class NIMClient {

    private NIMClient() {
    }

    /**
     * Starts the client. With a saved login (account and IM token) it logs in at once, as the
     * real SDK's automatic login does.
     */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NimCore.getInstance().init(context);
        if (loginInfo != null && loginInfo.getAccount() != null && loginInfo.getToken() != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    /** Returns the implementation of a NIM service interface (MsgService, UserService...). */
    public static <T> T getService(Class<T> serviceClass) {
        return NimCore.getInstance().getService(serviceClass);
    }

    /** The logged-in IM account, null when logged out. */
    public static String getCurrentAccount() {
        return NimCore.getInstance().getAccount();
    }

    public static StatusCode getStatus() {
        return NimCore.getInstance().getStatus();
    }
}
