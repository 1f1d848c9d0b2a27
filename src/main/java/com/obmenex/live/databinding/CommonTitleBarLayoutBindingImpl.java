/*
 * Builds the title-bar binding. Five ids from the imported library R class map to slots 1 to 5,
 * mapBindings fills a 6-slot array with the root in slot 0, and the array constructor casts the
 * slots into the parent's parameters. No variables exist, so the dirty flag only tracks whether a
 * requested rebind has run.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.R;

public class CommonTitleBarLayoutBindingImpl extends CommonTitleBarLayoutBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // The ids come from com.netease.nim.uikit.R. If the inflated layout lacks one of them, its
    // slot stays null and that field is null.
    viewsWithIds.put(R.id.common_header_back, 1);
    viewsWithIds.put(R.id.iv_back, 2);
    viewsWithIds.put(R.id.common_header_title, 3);
    viewsWithIds.put(R.id.common_header_subtitle, 4);
    viewsWithIds.put(R.id.common_header_line, 5);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final RelativeLayout mboundView0;

  public CommonTitleBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the largest slot, 5, plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }
  public CommonTitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, common_header_title is slot 3, so bindings[3] is cast to TextView and becomes
    // titleText.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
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
