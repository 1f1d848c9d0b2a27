// Stand-in for com.danikula.videocache.HttpProxyCacheServer of AndroidVideoCache 2.7.1, which is not served.
package com.danikula.videocache;

import android.content.Context;

/**
 * The video cache proxy without its local caching server: every video plays from its source url,
 * which is what the library does when its proxy is not running.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** The url the player is to open: the source itself, as nothing is cached here. */
    public String getProxyUrl(String url) {
        return url;
    }
}
