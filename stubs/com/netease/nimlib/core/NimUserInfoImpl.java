// Part of the NetEase NIM SDK stand-in (the SDK is not served): a profile read from the stand-in
// server's /stub/im/userInfo answer.
package com.netease.nimlib.core;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * The profile of an IM account (name, avatar, the app's extension JSON).
 */
public class NimUserInfoImpl implements NimUserInfo {

    final String account;
    final String name;
    final String avatar;
    final String extension;

    NimUserInfoImpl(String account, String name, String avatar, String extension) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.extension = extension;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getExtension() {
        return extension;
    }
}
