// Part of the NetEase NIM SDK stand-in (the SDK is not served): UserService over the stand-in
// server's /stub/im/userInfo.
package com.netease.nimlib.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches profiles from the server and answers getUserInfo from the ones fetched.
 */
class UserServiceImpl implements UserService {

    private final NimCore core;

    UserServiceImpl(NimCore core) {
        this.core = core;
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        return account == null ? null : core.userInfos.get(account);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        final List<String> wanted = new ArrayList<>(accounts);
        return new NimFuture<>(() -> {
            JsonObject body = new JsonObject();
            JsonArray list = new JsonArray();
            for (String account : wanted) {
                list.add(account);
            }
            body.add("accounts", list);
            List<NimUserInfo> infos = new ArrayList<>();
            for (JsonElement element : core.post("stub/im/userInfo", body).getAsJsonArray()) {
                NimUserInfo info = core.toUserInfo(element.getAsJsonObject());
                core.userInfos.put(info.getAccount(), info);
                infos.add(info);
            }
            // The server also knows a host by its user id; the profile then names the host's IM
            // account, and is kept under both.
            if (wanted.size() == 1 && infos.size() == 1) {
                core.userInfos.put(wanted.get(0), infos.get(0));
            }
            return infos;
        });
    }
}
