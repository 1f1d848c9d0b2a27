/*
 * Maps the two row views from a three-slot array, passes them to the base class, and also keeps
 * them in its own fields. Dirty tracking is a single flag: invalidateAll sets it and
 * executeBindings clears it, with nothing bound in between.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a row of the language setting list: the language name and its selected mark. The base
 * class does not keep the views, so this class does.
 */
public class MySettingLanguageItemBindingImpl extends MySettingLanguageItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The name text goes to slot 1 and the selected mark to slot 2; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(com.obmenex.live.R.id.language_name_text, 1);
        sViewsWithIds.put(com.obmenex.live.R.id.language_selected_mark, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView titleText;

    public MySettingLanguageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MySettingLanguageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Despite the names, textView holds the language_name_text view from slot 1, and titleText
        // holds the language_selected_mark view from slot 2. The same two objects also go to the
        // base class above.
        this.textView = (android.widget.TextView) bindings[1];
        this.titleText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value; hasPendingBindings stays true until
            // executeBindings sets it to zero.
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
     * The layout declares no expressions, so a variable is accepted and not kept.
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
