/*
 * Concrete message-root binding. Eight ids map to slots 1 to 8, mapBindings fills a nine-slot
 * array, and the second constructor casts each slot to the type the base class expects. Unlike the
 * other Impl bindings in this package, the root is not kept in its own field; slot 0 is passed to
 * the base class as the LinearLayout tabContainer. Pending work is tracked only by mDirtyFlags,
 * which invalidateAll sets and executeBindings clears.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MsgRootFragmentBindingImpl extends MsgRootFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obmenex.live.R.id.msg_magic_indicator, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.msg_left_icon, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.msg_content_layout, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.msg_right_icon, 4);
        sViewsWithIds.put(com.obmenex.live.R.id.msg_say_hello_title, 5);
        sViewsWithIds.put(com.obmenex.live.R.id.msg_say_hello_text, 6);
        sViewsWithIds.put(com.obmenex.live.R.id.msg_action_button, 7);
        sViewsWithIds.put(com.obmenex.live.R.id.msg_view_pager, 8);
    }

    public MsgRootFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight mapped ids; index 8, the pager, is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MsgRootFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[7], mapped from msg_action_button, becomes the Button argument.
        // bindings[0], the root, must be a LinearLayout or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // tabContainer is the root view here, so this clears the root's tag before setRootTag
        // attaches the binding to it.
        this.tabContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and queues the first rebind.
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
     * Accepts any variable id and reports success, but stores nothing.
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

    /**
     * Has no expressions to apply and only resets the flags, so hasPendingBindings then returns
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
