// Stand-in for com.netease.nimlib.sdk.RequestCallback of the NetEase NIM SDK, which is not served.
package com.netease.nimlib.sdk;

/**
 * The outcome of one asynchronous NIM call, delivered on the main thread.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    /** The server refused the call; code is the server's answer code (for example 400). */
    void onFailed(int code);

    /** The call could not be made (no connection, not logged in...). */
    void onException(Throwable exception);
}
