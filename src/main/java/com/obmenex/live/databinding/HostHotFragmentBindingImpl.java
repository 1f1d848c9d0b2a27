/*
 * Builds the hot list binding from an inflated view tree. mapBindings fills four slots with no
 * included layouts: 0 is the refresh container at the top of the layout, 1 and 2 the refresh
 * header and footer, and 3 the list found by its id. Nothing is observed, so onFieldChange never
 * requests work, and hasPendingBindings depends on mDirtyFlags alone.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HostHotFragmentBindingImpl extends HostHotFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obmenex.live.R.id.hot_recycler_view, 3);
  }

  public long mDirtyFlags = -1L;

  public HostHotFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));}
  public HostHotFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[0]
        );
    // The header and footer slots are bound only when present, and the bindings made are not kept.
    if (bindings[1] != null) {
      com.obmenex.live.databinding.CommonRefreshTopLayoutBinding.bind((View) bindings[1]);
    }
    if (bindings[2] != null) {
      com.obmenex.live.databinding.CommonRefreshBottomLayoutBinding.bind((View) bindings[2]);
    }
    // Removes the tag mapBindings used to find the refresh container; setRootTag then marks the
    // root as owned by this binding.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only bit invalidateAll sets, and executeBindings clears the mask back to
        // 0.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
