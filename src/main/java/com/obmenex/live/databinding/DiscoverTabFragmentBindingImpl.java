/*
 * Builds the discover-tabs binding. mapBindings fills a seven-slot array with the root
 * LinearLayout in slot 0 and six views found by id in slots 1 to 6: the indicator, filter layout,
 * language text, region flag, filter icon and pager. The second constructor casts slots 1 to 6 in
 * base-constructor order and keeps slot 0. There are no expressions, so binding is a dirty flag
 * that invalidateAll sets and schedules, executeBindings clears and hasPendingBindings reads under
 * the object's lock.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the discover tabs; every view is found by id.
 */
public class DiscoverTabFragmentBindingImpl extends DiscoverTabFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must be a MagicIndicator and slot 6 a ViewPager2 to match the casts below.
        sViewsWithIds.put(com.obmenex.live.R.id.discover_tab_indicator, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.discover_filter_layout, 2);
        sViewsWithIds.put(com.obmenex.live.R.id.discover_language_text, 3);
        sViewsWithIds.put(com.obmenex.live.R.id.discover_region_flag, 4);
        sViewsWithIds.put(com.obmenex.live.R.id.discover_filter_icon, 5);
        sViewsWithIds.put(com.obmenex.live.R.id.discover_view_pager, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DiscoverTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DiscoverTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout marker tag; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Changes mDirtyFlags from its all-ones initial value to 1 and queues the bind pass.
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
            // The pass only clears the flag; nothing else is bound.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
