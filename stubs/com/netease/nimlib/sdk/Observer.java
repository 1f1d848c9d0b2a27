// Stand-in for com.netease.nimlib.sdk.Observer of the NetEase NIM SDK, which is not served.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Receives the events of one NIM observable (incoming messages, recent-contact changes...). The
 * stand-in calls it on the main thread.
 */
public interface Observer<T> extends Serializable {

    void onEvent(T event);
}
