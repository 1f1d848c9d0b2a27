/*
 * Declares the views of the random-match start page as public final fields for direct access.
 * ActivityRandomHomeBindingImpl passes eight views positionally. The constructor initialises
 * ViewDataBinding first and then stores each reference once, so the parameter order must match the
 * Impl's slot order.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the random-match start page: the floating avatars, the user's avatar, the match-card
 * counts, the start button and the permission hint.
 */
public abstract class ActivityRandomHomeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    /**
     * Filled from the view with id random_back_image, slot 2.
     */
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final com.velronor.calories.view.RoundImageView roundAvatar;
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * A TextView acting as the start button, filled from random_match_button.
     */
    @NonNull
    public final android.widget.TextView matchButton;
    /**
     * Filled from random_hint_layout, not from the page root; only the Impl keeps the root
     * FrameLayout.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * The parameters follow the slot order of ActivityRandomHomeBindingImpl.
     */
    public ActivityRandomHomeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout frameContainer
        , android.widget.ImageView avatarImage
        , com.velronor.calories.view.RoundImageView roundAvatar
        , android.widget.LinearLayout linearContainer
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView matchButton
        , android.widget.LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.avatarImage = avatarImage;
        this.roundAvatar = roundAvatar;
        this.linearContainer = linearContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.matchButton = matchButton;
        this.rootLayout = rootLayout;
    }
}
