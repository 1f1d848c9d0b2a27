/*
 * Builds the host profile binding from an inflated layout. A static table maps each view id to a
 * slot number, and mapBindings fills an 18-slot array from the root. Slot 0 holds the root
 * FrameLayout and slots 1 to 17 hold the views with ids. The constructor casts each slot to its
 * view type and hands it to the parent. The layout declares no expressions, so a binding pass only
 * clears a dirty flag and never changes a view.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the host profile page; every view is found by id.
 */
public class ActivityHostInfoCenterBindingImpl extends ActivityHostInfoCenterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so no nested bindings need to be built.
        sIncludes = null;
        // These slot numbers are the indices the second constructor reads from the bindings array.
        // Adding a view means adding an id here, raising the count passed to mapBindings and
        // adding a cast in the constructor, all with the same number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obmenex.live.R.id.summary_text, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.time_text, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.host_banner_view, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.host_second_list, 4);
        sViewsWithIds.put(com.obmenex.live.R.id.host_id_text, 5);
        sViewsWithIds.put(com.obmenex.live.R.id.host_cover_image, 6);
        sViewsWithIds.put(com.obmenex.live.R.id.host_follow_button, 7);
        sViewsWithIds.put(com.obmenex.live.R.id.host_level_text, 8);
        sViewsWithIds.put(com.obmenex.live.R.id.host_list_recycler, 9);
        sViewsWithIds.put(com.obmenex.live.R.id.host_name_text, 10);
        sViewsWithIds.put(com.obmenex.live.R.id.host_title_text, 11);
        sViewsWithIds.put(com.obmenex.live.R.id.host_fans_text, 12);
        sViewsWithIds.put(com.obmenex.live.R.id.host_third_list, 13);
        sViewsWithIds.put(com.obmenex.live.R.id.host_linear_container, 14);
        sViewsWithIds.put(com.obmenex.live.R.id.host_follow_text, 15);
        sViewsWithIds.put(com.obmenex.live.R.id.message_layout, 16);
        sViewsWithIds.put(com.obmenex.live.R.id.invite_layout, 17);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityHostInfoCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root at slot 0 plus the 17 slots in the table, so it must stay
        // one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityHostInfoCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            );
        // The root has no entry in the table and comes from slot 0. Clearing its tag removes the
        // layout tag used during lookup. setRootTag then tags the root with this binding, so it
        // can be found again from the view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; with no expressions, that pass only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used. This call overwrites the field's all-ones start value, which is
            // set after the parent constructor returns, with 1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; after executeBindings the flag is 0 and
            // this returns false.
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
        // Returns true for every variable id, so the caller is told the variable was accepted even
        // though nothing stores or shows it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was told there are 0 observed fields, so no field change can call for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that invalidateAll and hasPendingBindings use; there are
            // no views to update.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
