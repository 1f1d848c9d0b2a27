/*
 * Binds the circular progress layout from a five-slot array. mapBindings puts the root FrameLayout
 * in slot 0 and the background ring, fill ring, title and description, found by id, in slots 1 to
 * 4. The second constructor hands slots 1 to 4 to the base class, then casts the same slots again
 * into its own public fields, so both readings share one slot order. There are no expressions; a
 * dirty flag set by invalidateAll and cleared by executeBindings is the whole bind cycle.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the circular progress layout: ring background and fill, title and description. The
 * base class does not keep the views, so this class does.
 */
public class CustomCircularProgressBarBindingImpl extends CustomCircularProgressBarBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obmenex.live.R.id.image_bg_progress_bar, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.image_progress_bar, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.txt_title_progress_bar, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.txt_description_progress_bar, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Filled from image_bg_progress_bar, slot 1.
     */
    @NonNull
    public final android.widget.ImageView fillProgressBg;
    /**
     * Filled from image_progress_bar, slot 2.
     */
    @NonNull
    public final android.widget.ImageView fillProgressFg;
    /**
     * Filled from txt_title_progress_bar, slot 3; subtitleText below comes from
     * txt_description_progress_bar, slot 4.
     */
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    public CustomCircularProgressBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CustomCircularProgressBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Uses the same slots as the super call above. Changing an index here alone would make
        // this field and the base-class argument refer to different views.
        this.fillProgressBg = (android.widget.ImageView) bindings[1];
        this.fillProgressFg = (android.widget.ImageView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
        this.subtitleText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the bind pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no expressions, so a variable is accepted and not kept.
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
        // Clearing the flag is all the bind pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
