/*
 * Builds the host search page binding from six slots that mapBindings fills: the root FrameLayout
 * at 0 and five views found by id at 1 to 5. The array constructor casts each slot to the type its
 * base-class field declares, so a layout view of another type fails there with ClassCastException.
 * Rebinding keeps only one dirty flag, since no view is bound to data.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the host search page; every view is found by id.
 */
public class SearchActivityBindingImpl extends SearchActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot order here sets the argument order below: container, animation, result, close
        // image, balance text.
        sViewsWithIds.put(com.obmenex.live.R.id.search_background_container, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.search_anim_view, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.search_result_view, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.search_close_image, 4);
        sViewsWithIds.put(com.obmenex.live.R.id.search_balance_text, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 for the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.obmenex.live.workshop.hostsearch.view.SearchAnimView) bindings[2]
            , (com.obmenex.live.workshop.hostsearch.view.SearchResultView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag that mapBindings matched, so setRootTag can then mark the
        // root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings reports true until executeBindings clears this back to 0.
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
     * The layout declares no expressions, so a variable (the screen passes its view model) is
     * accepted and not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, so a caller setting its view model never sees a rejection.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
