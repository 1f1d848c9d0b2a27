/*
 * Declares the view fields of the account-binding page that screens read. The concrete subclass
 * finds the five views and passes them into the constructor, which stores each one once, so every
 * field is final and set before any screen code can reach it.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the account-binding page: back button, logo, heading and the Facebook and Google
 * buttons.
 */
public abstract class FragmentBindLoginBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.TextView gradientText;
    @NonNull
    public final android.widget.TextView facebookButton;
    @NonNull
    public final android.widget.TextView googleButton;

    /**
     * The parameters follow the slot order of FragmentBindLoginBindingImpl.
     */
    public FragmentBindLoginBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView logoView
        , android.widget.TextView gradientText
        , android.widget.TextView facebookButton
        , android.widget.TextView googleButton) {
        // The local field count goes to ViewDataBinding; the subclass passes 0, as this page
        // observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.logoView = logoView;
        this.gradientText = gradientText;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
    }
}
