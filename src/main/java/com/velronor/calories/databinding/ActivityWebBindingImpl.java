/*
 * Connects the web screen's layout to ActivityWebBinding's fields and keeps the included title
 * bar's binding in step with this one. The constructor maps the view tree into slots and hands
 * them to the parent in slot order. It then registers the title bar as a contained binding and
 * marks everything dirty. Afterwards, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass on to the title bar, while mDirtyFlags, read and written under this
 * object's lock, records whether a rebind is owed. The layout binds no values of its own, so a
 * rebind only clears the flags and runs the title bar's.
 */
package com.velronor.calories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the web page screen, with the title bar as a contained binding.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: slot 0, the root, includes item_title_bar, and that layout's binding
        // goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"item_title_bar"},
            new int[] {1},
            new int[] {com.velronor.calories.R.layout.item_title_bar});
        // Slots 2 to 4 are the views found by id, in the order ActivityWebBinding's constructor
        // expects them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velronor.calories.R.id.web_container, 2);
        sViewsWithIds.put(com.velronor.calories.R.id.web_view, 3);
        sViewsWithIds.put(com.velronor.calories.R.id.web_state_view, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array from the tree: slot 0 is the root LinearLayout,
        // slot 1 the title bar binding, and slots 2 to 4 the views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title bar, which onFieldChange handles
        // as local field 0.
        super(bindingComponent, root, 1
            , (com.velronor.calories.databinding.ItemTitleBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.velronor.calories.jsbridge.VWebView) bindings[3]
            , (com.velronor.calories.view.PageStateView) bindings[4]
            );
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 (0x2) stands for this binding's own state and bit 0 (set in onChangeTitleBar)
            // for a title bar change, so a full invalidate sets only bit 1 and then invalidates
            // the child separately.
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
                return onChangeTitleBar((com.velronor.calories.databinding.ItemTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(com.velronor.calories.databinding.ItemTitleBarBinding TitleBar, int fieldId) {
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
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
