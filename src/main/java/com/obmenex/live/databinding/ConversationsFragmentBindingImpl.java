/*
 * Binds the conversations fragment layout across five slots. Slot 0 is the root linear layout and
 * slot 1 a content frame that includes the empty-message layout, whose binding is stored in slot
 * 2. The banner and the list are found by id at slots 3 and 4. A dirty-flag word drives rebinding:
 * 0x1 marks a change from the empty-message child and 0x2 a full invalidation. executeBindings
 * clears it and forwards the pass to that child.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConversationsFragmentBindingImpl extends ConversationsFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots, 0 to 4. The include entry puts layout_empty_msg inside the view in slot 1,
        // with its binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_msg"},
            new int[] {2},
            new int[] {com.obmenex.live.R.layout.layout_empty_msg});
        // The banner is found by id at slot 3 and the list at slot 4. The root and content frame
        // are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obmenex.live.R.id.conversations_banner, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.conversations_recycler_view, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLinear;
    @NonNull
    public final android.widget.FrameLayout contentFrame;

    public ConversationsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills all five slots in one walk of the tree, then hands the array to the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ConversationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.obmenex.live.databinding.LayoutEmptyMsgBinding) bindings[2]
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Registers the empty-message binding as a child, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.emptyMsgBinding);
        this.rootLinear = (android.widget.LinearLayout) bindings[0];
        // Tag-found views have their mapping tags cleared once captured, then this binding is
        // stored on the root.
        this.rootLinear.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set and the child is invalidated as well, before one rebind is
                // scheduled.
                mDirtyFlags = 0x2L;
        }
        emptyMsgBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flags are nonzero or the empty-message child reports its
            // own work.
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
        // This layout declares no variables, and every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the child binding follows the same lifecycle.
        emptyMsgBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-message binding. Other ids are not observed and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyMsgBinding(((com.obmenex.live.databinding.LayoutEmptyMsgBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyMsgBinding(com.obmenex.live.databinding.LayoutEmptyMsgBinding EmptyMsgBinding, int fieldId) {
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
            // Clears the flags before the child pass, so changes raised during it register again.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyMsgBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
