/*
 * Declares the views of the matching page as public final fields, plus the binding of the embedded
 * match card. ActivityRandomIngBindingImpl supplies them positionally, and the constructor
 * initialises ViewDataBinding first and stores each reference once. The card is exposed as a
 * LayoutMatchCardBinding, so its inner views are reached through that binding rather than through
 * fields here.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the matching page: the wave animation, the floating avatars, the waiting texts, the
 * cancel button and the card shown once a host is matched.
 */
public abstract class ActivityRandomIngBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout topFrame;
    /**
     * The wave animation, filled from matching_wave_anim.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final com.velronor.calories.view.RoundImageView roundAvatar;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView hintText;
    /**
     * Filled from matching_balance_text, slot 7.
     */
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView cancelButton;
    /**
     * Can be null: the Impl passes null when the inflated tree has no matching_card view.
     */
    @NonNull
    public final com.obmenex.live.databinding.LayoutMatchCardBinding matchSuccessLayout;

    /**
     * The parameters follow the slot order of ActivityRandomIngBindingImpl.
     */
    public ActivityRandomIngBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout topFrame
        , com.airbnb.lottie.LottieAnimationView animationView
        , com.velronor.calories.view.RoundImageView roundAvatar
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView statusText
        , android.widget.TextView hintText
        , android.widget.TextView titleText
        , android.widget.TextView cancelButton
        , com.obmenex.live.databinding.LayoutMatchCardBinding matchSuccessLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topFrame = topFrame;
        this.animationView = animationView;
        this.roundAvatar = roundAvatar;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
        this.hintText = hintText;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.matchSuccessLayout = matchSuccessLayout;
    }
}
