/*
 * Gives the host profile screen typed references to its layout's views, so the screen can reach
 * them without looking them up by id. The subclass finds each view once, casts it to its type and
 * passes it to this constructor. The constructor stores each view in a final field, which then
 * stays fixed for the binding's life.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the views of a host's profile page: the media banner and thumbnail strip, name, id,
 * online state, labels, introduction, tags, price row and the chat and call buttons.
 */
public abstract class ActivityHostInfoCenterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final android.widget.TextView timeText;
    /**
     * A Banner from the com.youth.banner library; the subclass casts its slot to this exact class.
     */
    @NonNull
    public final com.youth.banner.Banner bannerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondListRecycler;
    @NonNull
    public final android.widget.TextView idText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.ImageView followButton;
    @NonNull
    public final android.widget.TextView levelText;
    /**
     * Three RecyclerViews sit side by side here. Which layout id feeds which one is set only by
     * the subclass's slot numbers, not by these names.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listRecycler;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView fansText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thirdListRecycler;
    @NonNull
    public final android.widget.LinearLayout linearContainer;
    @NonNull
    public final android.widget.TextView followText;
    /**
     * Declared as an ImageView; its layout id (message_layout) must name an ImageView, or the
     * subclass's cast fails.
     */
    @NonNull
    public final android.widget.ImageView messageLayout;
    @NonNull
    public final android.widget.LinearLayout inviteLayout;

    /**
     * The parameters follow the slot order of ActivityHostInfoCenterBindingImpl.
     */
    public ActivityHostInfoCenterBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView summaryText
        , android.widget.TextView timeText
        , com.youth.banner.Banner bannerView
        , androidx.recyclerview.widget.RecyclerView secondListRecycler
        , android.widget.TextView idText
        , android.widget.ImageView coverImage
        , android.widget.ImageView followButton
        , android.widget.TextView levelText
        , androidx.recyclerview.widget.RecyclerView listRecycler
        , android.widget.TextView nameText
        , android.widget.TextView titleText
        , android.widget.TextView fansText
        , androidx.recyclerview.widget.RecyclerView thirdListRecycler
        , android.widget.LinearLayout linearContainer
        , android.widget.TextView followText
        , android.widget.ImageView messageLayout
        , android.widget.LinearLayout inviteLayout) {
        // The parent receives the binding component, the root view and the count of observed
        // fields, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument goes to the field of the same name. The parameter order must match the
        // order in which the subclass passes its slots. Swapping two parameters of different view
        // types breaks the build. Swapping two of the same type, such as two TextViews, still
        // compiles but wires the wrong view into each field.
        this.summaryText = summaryText;
        this.timeText = timeText;
        this.bannerView = bannerView;
        this.secondListRecycler = secondListRecycler;
        this.idText = idText;
        this.coverImage = coverImage;
        this.followButton = followButton;
        this.levelText = levelText;
        this.listRecycler = listRecycler;
        this.nameText = nameText;
        this.titleText = titleText;
        this.fansText = fansText;
        this.thirdListRecycler = thirdListRecycler;
        this.linearContainer = linearContainer;
        this.followText = followText;
        this.messageLayout = messageLayout;
        this.inviteLayout = inviteLayout;
    }
}
