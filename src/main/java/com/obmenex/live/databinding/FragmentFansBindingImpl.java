/*
 * Binds the followers page: mapBindings fills six slots from the root LinearLayout, an included
 * title bar, the refresh layout, the list, and the refresh header and footer. The title bar is a
 * contained binding, so invalidation, pending checks, the lifecycle owner and rebinding are each
 * forwarded to it. A change the title bar reports marks this binding dirty. Both dirty bits clear
 * together in executeBindings, which then runs the title bar's own pending bindings.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the followers list, with the title bar as a contained binding.
 */
public class FragmentFansBindingImpl extends FragmentFansBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside slot 0, the root; its binding lands in slot 1 and is inflated
        // from common_title_bar_layout.
        sIncludes.setIncludes(0,
            new String[] {"common_title_bar_layout"},
            new int[] {1},
            new int[] {com.obmenex.live.R.layout.common_title_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id; slots 2, 3 and 5 come from their view tags in the layout.
        sViewsWithIds.put(com.obmenex.live.R.id.fans_recycler_view, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentFansBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentFansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the title bar, watched as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.obmenex.live.databinding.CommonTitleBarLayoutBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.titleBar);
        // Slots 3 and 5 stay null if the layout lacks those views, and then the bind call is
        // skipped.
        if (bindings[3] != null) {
            com.obmenex.live.databinding.CommonRefreshTopLayoutBinding.bind((View) bindings[3]);
        }
        if (bindings[5] != null) {
            com.obmenex.live.databinding.CommonRefreshBottomLayoutBinding.bind((View) bindings[5]);
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything; bit 0x1 is set when the title bar reports a change.
            // Either bit keeps hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page also counts as pending while the title bar has its own unrun bindings.
        if (titleBar.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.obmenex.live.databinding.CommonTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(com.obmenex.live.databinding.CommonTitleBarLayoutBinding TitleBar, int fieldId) {
        // Field id 0 is the whole-object id, so any change the title bar reports sets bit 0x1;
        // other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings right after this binding clears its own flags, so
        // both update in the same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
