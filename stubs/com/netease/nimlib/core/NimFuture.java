// Part of the NetEase NIM SDK stand-in (the SDK is not served): the InvocationFuture of a call
// that runs on the stand-in's worker threads.
package com.netease.nimlib.core;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;

import java.util.concurrent.Callable;

/**
 * Runs one call on a worker thread and hands its outcome to the callback on the main thread,
 * whether the callback is set before or after the call ends.
 */
public class NimFuture<T> implements InvocationFuture<T> {

    private final Object lock = new Object();
    private RequestCallback<T> callback;
    private boolean done;
    private T result;
    private Throwable error;

    /** Starts the call at once. */
    public NimFuture(Callable<T> call) {
        NimCore.getInstance().execute(() -> {
            try {
                finish(call.call(), null);
            } catch (Throwable e) {
                finish(null, e);
            }
        });
    }

    /** A call that has already ended. */
    public static <T> NimFuture<T> completed(T value) {
        return new NimFuture<>(() -> value);
    }

    private void finish(T value, Throwable failure) {
        RequestCallback<T> target;
        synchronized (lock) {
            done = true;
            result = value;
            error = failure;
            target = callback;
        }
        if (target != null) {
            deliver(target);
        }
    }

    @Override
    public void setCallback(RequestCallback<T> requestCallback) {
        boolean finished;
        synchronized (lock) {
            callback = requestCallback;
            finished = done;
        }
        if (finished && requestCallback != null) {
            deliver(requestCallback);
        }
    }

    private void deliver(RequestCallback<T> target) {
        final T value;
        final Throwable failure;
        synchronized (lock) {
            value = result;
            failure = error;
        }
        NimCore.getInstance().runOnMain(() -> {
            if (failure == null) {
                target.onSuccess(value);
            } else if (failure instanceof NimException) {
                target.onFailed(((NimException) failure).code);
            } else {
                target.onException(failure);
            }
        });
    }
}
