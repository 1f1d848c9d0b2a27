// Stand-in for com.danikula.videocache.HttpProxyCacheServer of AndroidVideoCache 2.7.1, which is not served.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The video cache proxy's url lookup, without its local HTTP server. Like the library, a video
 * already cached in full (a file named md5(url) + "." + extension under the app's
 * "video-cache" directory) is played from that file; any other url is played from its source,
 * which is what the library does when its proxy is not running.
 */
public class HttpProxyCacheServer {

    private final File cacheRoot;

    public HttpProxyCacheServer(Context context) {
        this.cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
    }

    /** A file url of the fully cached copy of the video, or the url itself when it isn't cached. */
    public String getProxyUrl(String url) {
        if (url == null) {
            return null;
        }
        File cached = new File(cacheRoot, cacheFileName(url));
        if (cached.isFile() && cached.length() > 0) {
            return Uri.fromFile(cached).toString();
        }
        return url;
    }

    /** md5 of the url plus the extension of its path (as the library's Md5FileNameGenerator). */
    static String cacheFileName(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        String extension = (dot != -1 && dot > slash && dot + 2 + 4 > path.length())
                ? path.substring(dot + 1) : "";
        String name = md5(url);
        return extension.isEmpty() ? name : name + "." + extension;
    }

    private static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
