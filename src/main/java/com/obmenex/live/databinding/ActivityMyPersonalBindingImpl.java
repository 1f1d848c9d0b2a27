/*
 * Builds the profile-page binding from an inflated view tree. The two-argument constructor has
 * mapBindings walk the tree into a twelve-slot array, with the root in slot 0 and the eleven
 * id-matched views in slots 1 to 11. The three-argument constructor casts those slots, passes
 * slots 1 to 11 to the base class in order, and keeps slot 0 as the root FrameLayout. The layout
 * has no expressions, so rebinding only moves a dirty flag: invalidateAll sets it and schedules a
 * pass, executeBindings clears it, and hasPendingBindings reads it, each under this object's lock.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the user's profile page; every view is found by id.
 */
public class ActivityMyPersonalBindingImpl extends ActivityMyPersonalBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the casts in the three-argument constructor: slot 4
        // must hold a RoundImageView, and slots 7, 9 and 11 must hold RecyclerViews.
        sViewsWithIds.put(com.obmenex.live.R.id.personal_avatar_image, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.personal_back_image, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.personal_edit_image, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.personal_face_image, 4);
        sViewsWithIds.put(com.obmenex.live.R.id.personal_nick_text, 5);
        sViewsWithIds.put(com.obmenex.live.R.id.personal_intro_text, 6);
        sViewsWithIds.put(com.obmenex.live.R.id.personal_album_list, 7);
        sViewsWithIds.put(com.obmenex.live.R.id.personal_empty_view, 8);
        sViewsWithIds.put(com.obmenex.live.R.id.personal_tag_list, 9);
        sViewsWithIds.put(com.obmenex.live.R.id.personal_video_title, 10);
        sViewsWithIds.put(com.obmenex.live.R.id.personal_video_list, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityMyPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is the root plus the eleven mapped ids. An id absent from the tree
        // leaves its slot null, and that null is passed on as the field value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityMyPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.velronor.calories.view.RoundImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout marker tag from the root; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran right after the super call, so mDirtyFlags held all ones until
        // here. This sets it to 1 and schedules the single bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executePendingBindings rather than
        // binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no expressions, so a variable (the screen passes its view model) is
     * accepted and not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the entire bind step, as there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
