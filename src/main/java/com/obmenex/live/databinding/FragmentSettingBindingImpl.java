/*
 * Builds the setting screen binding from an inflated view tree and tracks pending rebinds.
 * mapBindings fills a three-slot array: slot 0 is the LinearLayout root, slot 1 the included title
 * bar binding, and slot 2 the list found by id. The long constructor reads those slots, so they
 * must agree with sIncludes and sViewsWithIds. Dirty state lives in mDirtyFlags, touched in this
 * class only under the instance lock, and invalidation, pending checks, the lifecycle owner and
 * binding execution are each forwarded to the title bar.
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

import com.obmenex.live.uiviewmodel.SettingViewModel;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"common_title_bar_layout"}, new int[] {1}, new int[] {com.obmenex.live.R.layout.common_title_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obmenex.live.R.id.setting_recycler_view, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Nonzero from the start, then set to bit 0x4 by the constructor's invalidateAll; a later title
   * bar change ORs in 0x1, giving 0x5.
   */
  public long mDirtyFlags = -1L;

  public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));}
  public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (com.obmenex.live.databinding.CommonTitleBarLayoutBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 6 is the only one accepted and is routed to setViewModel; any other id returns
    // false.
    if (6 == variableId) {
      setViewModel((SettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable SettingViewModel ViewModel) {}

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down, so the included title bar follows the lifecycle of this screen.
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
    // The mask is cleared first, then the title bar runs its own pending bindings; this binding
    // sets no view values itself.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
}
