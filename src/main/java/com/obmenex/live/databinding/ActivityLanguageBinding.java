package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the language picker: the grid of languages and the confirm button.
 */
public abstract class ActivityLanguageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView languageList;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The parameters follow the slot order of ActivityLanguageBindingImpl.
     */
    public ActivityLanguageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView languageList
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageList = languageList;
        this.titleText = titleText;
    }
}
