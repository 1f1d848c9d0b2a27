/*
 * Fills the list screen binding from a four-slot array built by the data-binding library, and
 * binds the optional refresh header and footer views when they are present. The root in slot 0
 * becomes refreshLayout, and slot 3, the only id in the table, becomes rv; slots 1 and 2 are not
 * in the id table. A dirty flag is set to 1 by invalidateAll and cleared by executeBindings, with
 * no variables to bind.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HostNewFragmentBindingImpl extends HostNewFragmentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obmenex.live.R.id.new_recycler_view, 3);
    }

    public HostNewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root, 1 and 2 for the header and footer, and 3 for the recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HostNewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[3]
            );
        // bind the refresh header and footer layouts when present
        if (bindings[1] != null) {
            // Skipped when slot 1 is null, so a layout without the header leaves it unbound
            // instead of failing.
            CommonRefreshTopLayoutBinding.bind((View) bindings[1]);
        }
        if (bindings[2] != null) {
            CommonRefreshBottomLayoutBinding.bind((View) bindings[2]);
        }
        // Clears the root's plain tag before setRootTag attaches this binding to the root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
