/*
 * Binds the called-list fragment layout. The root linear layout is slot 0. The content frame is
 * slot 2, and it includes the empty-state layout, whose binding is stored in slot 5. Slots 3 and 4
 * hold a refresh header and footer, which are bound on their own when present but not kept. A
 * dirty-flag word drives rebinding: 0x1 marks a change from the empty-state child and 0x2 a full
 * invalidation. Each executeBindings pass clears it and forwards to the empty-state binding.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConversationCalledFragmentBindingImpl extends ConversationCalledFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, 0 to 10. The entry says the view in slot 2 contains the empty-state
        // layout, and that layout's binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"conversation_empty_called_layout"},
            new int[] {5},
            new int[] {com.obmenex.live.R.layout.conversation_empty_called_layout});
        // Id-to-slot map. iv_back and common_header_title are resolved from a different R class
        // than the app's own ids, so they must match ids used in the inflated layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obmenex.live.R.id.called_top_layout, 6);
        sViewsWithIds.put(com.netease.nim.uikit.R.id.iv_back, 7);
        sViewsWithIds.put(com.netease.nim.uikit.R.id.common_header_title, 8);
        sViewsWithIds.put(com.obmenex.live.R.id.called_slider_tab, 9);
        sViewsWithIds.put(com.obmenex.live.R.id.called_recycler_view, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLinear;
    @NonNull
    public final android.widget.FrameLayout contentFrame;

    public ConversationCalledFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills all eleven slots in one walk of the tree, then hands the array to the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ConversationCalledFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 8 (the header title)
        // comes before slot 7 (the back image), and slot 1 is the refresh layout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.obmenex.live.databinding.ConversationEmptyCalledLayoutBinding) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.obmenex.live.customview.SliderTabView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.rootLinear = (android.widget.LinearLayout) bindings[0];
        this.rootLinear.setTag(null);
        // The refresh header and footer are optional. Each is bound only if its slot was filled,
        // and the resulting binding is not stored anywhere.
        if (bindings[3] != null) {
            com.obmenex.live.databinding.CommonRefreshTopLayoutBinding.bind((android.view.View) bindings[3]);
        }
        if (bindings[4] != null) {
            com.obmenex.live.databinding.CommonRefreshBottomLayoutBinding.bind((android.view.View) bindings[4]);
        }
        this.contentFrame = (android.widget.FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        // Makes the empty-state binding a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.emptyCalledLayout);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x2 and invalidates the empty-state child too,
                // before one rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        emptyCalledLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's flags are nonzero or the empty-state child reports
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyCalledLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, and every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the empty-state binding observes the same lifecycle.
        emptyCalledLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-state binding. Any other id returns false without marking
        // anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyCalledLayout(((com.obmenex.live.databinding.ConversationEmptyCalledLayoutBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyCalledLayout(com.obmenex.live.databinding.ConversationEmptyCalledLayoutBinding EmptyCalledLayout, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind follows. Other ids are ignored.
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
            // Clears the flags before the child pass, so a change raised during that pass is
            // recorded again and is not lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyCalledLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
