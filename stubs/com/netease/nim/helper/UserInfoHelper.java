// Stand-in for the user-info helper of this app's customised NetEase NIM UI kit (not served).
package com.netease.nim.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

/**
 * Gets an account's profile: the copy already fetched, else from the server.
 */
public final class UserInfoHelper {

    /** Told of the profile (on the main thread). */
    public interface FetchUserInfoListener {
        void success(NimUserInfo userInfo);

        void failed(String message);
    }

    private UserInfoHelper() {
    }

    public static void getUser(String account, FetchUserInfoListener listener) {
        UserService service = NIMClient.getService(UserService.class);
        NimUserInfo known = service.getUserInfo(account);
        if (known != null) {
            listener.success(known);
            return;
        }
        service.fetchUserInfo(Collections.singletonList(account)).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> result) {
                if (result == null || result.isEmpty()) {
                    listener.failed("No IM profile for " + account);
                } else {
                    listener.success(result.get(0));
                }
            }

            @Override
            public void onFailed(int code) {
                listener.failed("IM profile request refused: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                listener.failed(String.valueOf(exception.getMessage()));
            }
        });
    }
}
