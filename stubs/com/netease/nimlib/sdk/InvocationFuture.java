// Stand-in for com.netease.nimlib.sdk.InvocationFuture of the NetEase NIM SDK, which is not served.
package com.netease.nimlib.sdk;

/**
 * A NIM call that is already running; its outcome goes to the callback set here (also when the
 * call finished before the callback was set).
 */
public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
