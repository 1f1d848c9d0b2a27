/*
 * Declares the four views of the busy dialog as public final fields.
 * DialogRecommonBusyLayoutBindingImpl passes them in slot order, and the constructor initialises
 * ViewDataBinding first and then stores each reference once.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the busy dialog: close button, icon, title and message.
 */
public abstract class DialogRecommonBusyLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Filled from busy_close_image, slot 1.
     */
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvMessage;

    /**
     * The parameters follow the slot order of DialogRecommonBusyLayoutBindingImpl.
     */
    public DialogRecommonBusyLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvTitle
        , android.widget.TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
    }
}
