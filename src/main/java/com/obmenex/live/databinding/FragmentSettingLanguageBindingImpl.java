/*
 * Builds the language setting binding from an inflated view tree and tracks pending rebinds.
 * mapBindings fills three slots using sIncludes and sViewsWithIds: 0 is the LinearLayout root, 1
 * the included title bar binding, and 2 the list found by id; the long constructor reads the same
 * slots. mDirtyFlags holds pending bits under the instance lock, and the lifecycle, invalidation,
 * pending and execution calls all reach the title bar too.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSettingLanguageBindingImpl extends FragmentSettingLanguageBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The title bar layout is included under the root (slot 0) and stored in slot 1 as a child
    // binding.
    sIncludes.setIncludes(0, new String[] {"common_title_bar_layout"}, new int[] {1}, new int[] {com.obmenex.live.R.layout.common_title_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obmenex.live.R.id.setting_language_recycler_view, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public FragmentSettingLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));}
  public FragmentSettingLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (com.obmenex.live.databinding.CommonTitleBarLayoutBinding) bindings[1]
        );
    // setTag(null) removes the tag used during mapping, and setRootTag then marks the root as
    // belonging to this binding.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole mask with bit 0x2, dropping any 0x1 left from an earlier title bar
        // change. It then has the title bar invalidate too before scheduling a rebind.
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
    // Pending work in the included title bar counts as pending here, even when this mask is 0.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleBarChanged((com.obmenex.live.databinding.CommonTitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onTitleBarChanged(CommonTitleBarLayoutBinding TitleBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
}
