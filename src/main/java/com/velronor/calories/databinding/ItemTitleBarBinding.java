package com.velronor.calories.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the web title bar: the bar itself (the root), its back button and its title.
 */
public abstract class ItemTitleBarBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final android.widget.ImageView backView;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The parameters follow the slot order of ItemTitleBarBindingImpl.
     */
    public ItemTitleBarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.RelativeLayout titleLayout
        , android.widget.ImageView backView
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.backView = backView;
        this.titleText = titleText;
    }
}
