package com.velronor.calories.jsbridge;

/**
 * Receives what a page function returned when native code called it
 * ({@link VWebView#callJsMethod}) or asked about it ({@link VWebView#hasJsMethod}). Called on the
 * main thread.
 */
public interface Callback<T> {
    void onResult(T value);
}
