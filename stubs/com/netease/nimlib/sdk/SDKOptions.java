// Stand-in for com.netease.nimlib.sdk.SDKOptions of the NetEase NIM SDK, which is not served.
package com.netease.nimlib.sdk;

/**
 * Start-up options of the NIM client. The stand-in talks to the stand-in server named by the
 * system property {@code app.baseUrl}, so only the app key is kept (it is sent nowhere).
 */
public class SDKOptions {

    /** The NIM app key of the product. */
    public String appKey;
}
