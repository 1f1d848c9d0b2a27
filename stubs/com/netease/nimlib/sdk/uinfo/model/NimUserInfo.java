// Stand-in for com.netease.nimlib.sdk.uinfo.model.NimUserInfo of the NetEase NIM SDK, which is not
// served.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/**
 * The profile of an IM account.
 */
public interface NimUserInfo extends Serializable {

    String getAccount();

    String getName();

    /** The avatar URL. */
    String getAvatar();

    /** The app's extra data (JSON text; here the user's appId, productId, regSource and userId). */
    String getExtension();
}
