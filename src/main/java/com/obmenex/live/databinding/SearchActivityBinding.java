package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the host search page: the background images, the search animation, the result card,
 * the close button and the balance.
 */
public abstract class SearchActivityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.obmenex.live.workshop.hostsearch.view.SearchAnimView animView;
    @NonNull
    public final com.obmenex.live.workshop.hostsearch.view.SearchResultView resultView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * The parameters follow the slot order of SearchActivityBindingImpl.
     */
    public SearchActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , com.obmenex.live.workshop.hostsearch.view.SearchAnimView animView
        , com.obmenex.live.workshop.hostsearch.view.SearchResultView resultView
        , android.widget.ImageView imageView
        , android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.animView = animView;
        this.resultView = resultView;
        this.imageView = imageView;
        this.textView = textView;
    }
}
