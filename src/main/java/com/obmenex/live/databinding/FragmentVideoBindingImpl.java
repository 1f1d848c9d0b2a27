/*
 * Builds the video list binding from an inflated view tree. With sIncludes null, mapBindings fills
 * a five-slot array using the id in sViewsWithIds: 0 is the FrameLayout root, 1 the refresh
 * container, 2 and 3 the refresh header and footer, and 4 the list. No fields are observed, so
 * onFieldChange never requests work, and mDirtyFlags alone decides hasPendingBindings.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenex.live.uiviewmodel.VideoListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obmenex.live.R.id.video_recycler_view, 4);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1L;

  public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));}
  public FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells the base class there are no observed local fields.
    super(bindingComponent, root, 0
        , (SmartRefreshLayout) bindings[1]
        , (RecyclerView) bindings[4]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The header and footer views are bound only when mapping found them, and the results are not
    // stored.
    if (bindings[2] != null) {
      com.obmenex.live.databinding.CommonRefreshTopLayoutBinding.bind((View) bindings[2]);
    }
    if (bindings[3] != null) {
      com.obmenex.live.databinding.CommonRefreshBottomLayoutBinding.bind((View) bindings[3]);
    }
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only variable id 8 is accepted and routed to setViewModel; other ids return false.
    if (8 == variableId) {
      setViewModel((VideoListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable VideoListViewModel ViewModel) {}

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the mask is all this pass does; no view values are set here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
