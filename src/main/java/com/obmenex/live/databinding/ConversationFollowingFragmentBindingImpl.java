/*
 * Binds the following-list fragment layout, whose root view is the refresh layout itself. There
 * are six slots: 0 is that root, 1 a content frame that includes the empty-message layout (its
 * binding in slot 4), 2 and 3 an optional refresh header and footer found by tag, and 5 the list
 * found by id. A dirty-flag word drives rebinding: 0x1 for a change from the empty-message child
 * and 0x2 for full invalidation. Each pass is forwarded to that child.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConversationFollowingFragmentBindingImpl extends ConversationFollowingFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, 0 to 5. The view in slot 1, the content frame, includes layout_empty_msg,
        // whose binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_msg"},
            new int[] {4},
            new int[] {com.obmenex.live.R.layout.layout_empty_msg});
        // Only the list is found by id, landing in slot 5. The other views are found through
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obmenex.live.R.id.following_list_view, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout contentFrame;

    public ConversationFollowingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills all six slots in one tree walk, then hands the array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ConversationFollowingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the empty-message binding. Slot 0 is passed as the refresh
        // layout because the root is that view.
        super(bindingComponent, root, 1
            , (com.obmenex.live.databinding.LayoutEmptyMsgBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Registers the empty-message binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.emptyMsgBinding);
        // Header and footer are optional. Each is bound only if its slot was filled, and the
        // result is not kept.
        if (bindings[2] != null) {
            com.obmenex.live.databinding.CommonRefreshTopLayoutBinding.bind((android.view.View) bindings[2]);
        }
        if (bindings[3] != null) {
            com.obmenex.live.databinding.CommonRefreshBottomLayoutBinding.bind((android.view.View) bindings[3]);
        }
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        // Clears the mapping tag on the root refresh layout before this binding stores itself on
        // the root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit and invalidates the child, so both are
                // rebound on the next pass.
                mDirtyFlags = 0x2L;
        }
        emptyMsgBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flags are nonzero or the empty-message child has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyMsgBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and any id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child binding observes the same lifecycle.
        emptyMsgBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-message binding. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyMsgBinding(((com.obmenex.live.databinding.LayoutEmptyMsgBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyMsgBinding(com.obmenex.live.databinding.LayoutEmptyMsgBinding EmptyMsgBinding, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to request a rebind. Any other field id changes
        // nothing.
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
            // Cleared before the child runs, so a change raised during the child's pass marks this
            // binding dirty again.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyMsgBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
