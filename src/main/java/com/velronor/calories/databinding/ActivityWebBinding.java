package com.velronor.calories.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the web page screen: the included title bar, and the web view with its state panel.
 */
public abstract class ActivityWebBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.velronor.calories.databinding.ItemTitleBarBinding titleBar;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.velronor.calories.jsbridge.VWebView webView;
    @NonNull
    public final com.velronor.calories.view.PageStateView stateView;

    /**
     * The parameters follow the slot order of ActivityWebBindingImpl.
     */
    public ActivityWebBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.velronor.calories.databinding.ItemTitleBarBinding titleBar
        , android.widget.FrameLayout container
        , com.velronor.calories.jsbridge.VWebView webView
        , com.velronor.calories.view.PageStateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.container = container;
        this.webView = webView;
        this.stateView = stateView;
    }
}
