package com.velronor.calories.jsbridge;

/**
 * The answer channel of a page's asynchronous bridge call: {@link #onResult} sends the answer
 * back to the page's callback. It may be called from any thread; only the first answer of a call
 * reaches the page.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
