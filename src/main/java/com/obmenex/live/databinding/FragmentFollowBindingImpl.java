/*
 * Builds the follow screen binding from an inflated view tree and tracks whether it needs a
 * rebind. The short constructor has mapBindings walk the tree into a six-slot array using
 * sIncludes and sViewsWithIds. The long constructor then reads fixed slots from that array, so the
 * slot numbers here must match those tables. Pending work is kept as bits in mDirtyFlags, which
 * this class reads and writes only under the instance lock. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also pass the call on to the included title bar
 * binding.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentFollowBindingImpl extends FragmentFollowBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The layout included under slot 0 (the root) is stored in slot 4 as a child binding, and slot
    // 5 is the list, found by its id.
    sIncludes.setIncludes(0, new String[] {"common_title_bar_layout"}, new int[] {4}, new int[] {com.obmenex.live.R.layout.common_title_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obmenex.live.R.id.follow_recycler_view, 5);
  }

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Starts at -1 (every bit set, so nonzero), and the constructor's invalidateAll then overwrites
   * it with the single bit 0x2.
   */
  public long mDirtyFlags = -1L;

  public FragmentFollowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));}
  public FragmentFollowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields: the title bar, which reports as localFieldId 0
    // in onFieldChange.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[5]
        , (SmartRefreshLayout) bindings[1]
        , (com.obmenex.live.databinding.CommonTitleBarLayoutBinding) bindings[4]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slots 2 and 3 hold the refresh header and footer views; each is bound only when present, and
    // the returned bindings are not kept.
    if (bindings[2] != null) {
      com.obmenex.live.databinding.CommonRefreshTopLayoutBinding.bind((View) bindings[2]);
    }
    if (bindings[3] != null) {
      com.obmenex.live.databinding.CommonRefreshBottomLayoutBinding.bind((View) bindings[3]);
    }
    this.refreshLayout.setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  /**
   * Only fieldId 0 sets bit 0x1 and returns true, so that change counts; any other id from the
   * title bar is ignored.
   */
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
