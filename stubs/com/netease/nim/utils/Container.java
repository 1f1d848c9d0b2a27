// Stand-in for com.netease.nim.uikit.business.session.module.Container of the NetEase NIM UI kit
// (here com.netease.nim.utils), which is not served.
package com.netease.nim.utils;

import android.app.Activity;

import com.netease.nim.api.ModuleProxy;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * What a message list belongs to: the screen, the conversation and the screen's proxy.
 */
public class Container {

    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;
    /** Whether the list may show its own "new message" hint. */
    public final boolean proxySend;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy,
                     boolean proxySend) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
        this.proxySend = proxySend;
    }
}
