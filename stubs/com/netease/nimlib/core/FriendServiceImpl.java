// Part of the NetEase NIM SDK stand-in (the SDK is not served): the blacklist as the stand-in
// server's /stub/im/poll reports it.
package com.netease.nimlib.core;

import com.netease.nimlib.sdk.friend.FriendService;

/**
 * Answers from the blacklist of the latest message sync.
 */
class FriendServiceImpl implements FriendService {

    private final NimCore core;

    FriendServiceImpl(NimCore core) {
        this.core = core;
    }

    @Override
    public boolean isInBlackList(String account) {
        return core.isBlocked(account);
    }
}
