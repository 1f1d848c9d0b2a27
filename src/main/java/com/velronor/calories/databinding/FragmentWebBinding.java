package com.velronor.calories.databinding;

import androidx.annotation.NonNull;

/**
 * Holds an embedded web page: the web view and its state panel.
 */
public abstract class FragmentWebBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.velronor.calories.jsbridge.VWebView webView;
    @NonNull
    public final com.velronor.calories.view.PageStateView statusView;

    /**
     * The parameters follow the slot order of FragmentWebBindingImpl.
     */
    public FragmentWebBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.velronor.calories.jsbridge.VWebView webView
        , com.velronor.calories.view.PageStateView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.statusView = statusView;
    }
}
