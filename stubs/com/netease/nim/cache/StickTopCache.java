// Stand-in for com.netease.nim.uikit.business.recent.StickTopCache... of the NetEase NIM UI kit
// (here com.netease.nim.cache), which is not served.
package com.netease.nim.cache;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * The conversations pinned to the top of the list; the app pins none, so none is pinned.
 */
public final class StickTopCache {

    private StickTopCache() {
    }

    public static boolean isStickTop(RecentContact contact) {
        return false;
    }
}
