/*
 * Builds the matching-page binding from a ten-slot array that mapBindings fills with the root in
 * slot 0 and nine id-matched views in slots 1 to 9. Slots 1 to 8 are cast to views. Slot 9 is
 * wrapped by LayoutMatchCardBinding.bind, so the base class receives a binding for the card. There
 * are no expressions, so the bind cycle is just a dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads under the object's lock.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the matching page. The match card is a plain view binding found by id.
 */
public class ActivityRandomIngBindingImpl extends ActivityRandomIngBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obmenex.live.R.id.matching_avatar_frame, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.matching_wave_anim, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.matching_user_avatar, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.matching_waiting_layout, 4);
        sViewsWithIds.put(com.obmenex.live.R.id.matching_status_text, 5);
        sViewsWithIds.put(com.obmenex.live.R.id.matching_hint_text, 6);
        sViewsWithIds.put(com.obmenex.live.R.id.matching_balance_text, 7);
        sViewsWithIds.put(com.obmenex.live.R.id.matching_cancel_button, 8);
        // Slot 9 is the card's root view; it becomes a separate binding rather than being cast.
        sViewsWithIds.put(com.obmenex.live.R.id.matching_card, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityRandomIngBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root and nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityRandomIngBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For slot 9 a null check comes before bind, so a layout without the card yields a null
        // matchSuccessLayout instead of a bind call on null.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.velronor.calories.view.RoundImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , bindings[9] != null ? com.obmenex.live.databinding.LayoutMatchCardBinding.bind((android.view.View) bindings[9]) : null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout marker tag; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones initial value to 1 and schedules a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
