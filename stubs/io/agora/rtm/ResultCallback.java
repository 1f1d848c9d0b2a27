// Stand-in for io.agora.rtm.ResultCallback of the Agora RTM SDK (1.x), which is not served.
package io.agora.rtm;

/**
 * The outcome of an RTM request, delivered on the main thread.
 */
public interface ResultCallback<T> {

    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
