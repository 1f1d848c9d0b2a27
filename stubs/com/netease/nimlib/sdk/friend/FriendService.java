// Stand-in for com.netease.nimlib.sdk.friend.FriendService of the NetEase NIM SDK, which is not
// served.
package com.netease.nimlib.sdk.friend;

/**
 * The account's relations as the IM service knows them.
 */
public interface FriendService {

    /**
     * Whether the logged-in user has blocked this account (as of the latest message sync with the
     * server).
     */
    boolean isInBlackList(String account);
}
