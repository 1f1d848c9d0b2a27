// Stand-in for com.netease.nim.uikit.business.recent.StickTopCache... of the NetEase NIM UI kit
// (here com.netease.nim.cache), which is not served.
package com.netease.nim.cache;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The conversations pinned to the top of the list (kept on the device, as in the UI kit).
 */
public final class StickTopCache {

    private static final Set<String> PINNED = Collections.synchronizedSet(new HashSet<>());

    private StickTopCache() {
    }

    public static void setStickTop(String contactId, SessionTypeEnum sessionType, boolean stickTop) {
        String key = key(contactId, sessionType);
        if (stickTop) {
            PINNED.add(key);
        } else {
            PINNED.remove(key);
        }
    }

    public static boolean isStickTop(RecentContact contact) {
        return contact != null && PINNED.contains(key(contact.getContactId(), contact.getSessionType()));
    }

    private static String key(String contactId, SessionTypeEnum sessionType) {
        return (sessionType == null ? "" : sessionType.name()) + "_" + contactId;
    }
}
