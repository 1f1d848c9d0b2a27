/*
 * Maps five slots from the root refresh layout and hands three of them to the base class.
 * invalidateAll and executeBindings just set and clear one dirty flag, as nothing is bound from
 * data.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the "me" tab. The refresh header and footer are tagged views bound once.
 */
public class MyTabFragmentBindingImpl extends MyTabFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slots 1 and 4 come from tags, so only the header (2) and the list
        // (3) need ids.
        sViewsWithIds.put(com.obmenex.live.R.id.my_tab_header, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.my_tab_recycler_view, 3);
    }

    public MyTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MyTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.obmenex.live.workshop.hotcenter.view.MyCenterHeaderView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // A slot missing from the layout stays null, and its bind call is skipped.
        if (bindings[1] != null) {
            com.obmenex.live.databinding.CommonRefreshTopLayoutBinding.bind((View) bindings[1]);
        }
        if (bindings[4] != null) {
            com.obmenex.live.databinding.CommonRefreshBottomLayoutBinding.bind((View) bindings[4]);
        }
        // The root has no separate view field; its layout tag is cleared through refreshLayout
        // before setRootTag tags it with this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means pending; executeBindings sets it back to 0 and does nothing
            // else.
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
