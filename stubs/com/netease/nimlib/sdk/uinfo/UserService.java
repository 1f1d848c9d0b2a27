// Stand-in for com.netease.nimlib.sdk.uinfo.UserService of the NetEase NIM SDK, which is not
// served.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * Profiles of IM accounts.
 */
public interface UserService {

    /**
     * The profile fetched earlier by fetchUserInfo (as the real SDK reads its local copy), or null
     * when it has not been fetched yet.
     */
    NimUserInfo getUserInfo(String account);

    /** Fetches the profiles from the server (and keeps them for getUserInfo). */
    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
