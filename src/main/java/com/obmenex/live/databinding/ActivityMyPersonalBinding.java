/*
 * Declares the views of the user's own profile page as public final fields, so the screen reaches
 * each view directly without a lookup. ActivityMyPersonalBindingImpl collects the views from the
 * inflated tree and passes them to the constructor. The constructor first initialises
 * ViewDataBinding with the binding component, root and local field count, then stores all eleven
 * references, and none is reassigned afterwards. Each argument is a plain positional slot, so the
 * parameter order is the contract between the two classes.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the views of the user's own profile page: poster, avatar, name, introduction, album,
 * tags and videos, with the back and edit buttons.
 */
public abstract class ActivityMyPersonalBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each field is filled from the slot of the same rank in the Impl's id table; this one comes
     * from personal_avatar_image, slot 1.
     */
    @NonNull
    public final android.widget.ImageView avatarImage;
    /**
     * Filled from the view with id personal_back_image, slot 2.
     */
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.ImageView badgeImage;
    /**
     * Filled from personal_face_image, slot 4. It is the only RoundImageView here, so that slot
     * must hold that type or the Impl's cast throws ClassCastException.
     */
    @NonNull
    public final com.velronor.calories.view.RoundImageView backImage;
    @NonNull
    public final android.widget.TextView bioText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView firstList;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondList;
    @NonNull
    public final android.widget.TextView followText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thirdList;

    /**
     * The parameters follow the slot order of ActivityMyPersonalBindingImpl.
     */
    public ActivityMyPersonalBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView avatarImage
        , android.widget.ImageView coverImage
        , android.widget.ImageView badgeImage
        , com.velronor.calories.view.RoundImageView backImage
        , android.widget.TextView bioText
        , android.widget.TextView nameText
        , androidx.recyclerview.widget.RecyclerView firstList
        , android.widget.TextView emptyView
        , androidx.recyclerview.widget.RecyclerView secondList
        , android.widget.TextView followText
        , androidx.recyclerview.widget.RecyclerView thirdList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.backImage = backImage;
        this.bioText = bioText;
        this.nameText = nameText;
        this.firstList = firstList;
        this.emptyView = emptyView;
        this.secondList = secondList;
        this.followText = followText;
        this.thirdList = thirdList;
    }
}
