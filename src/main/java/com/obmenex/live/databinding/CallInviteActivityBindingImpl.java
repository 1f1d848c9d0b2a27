package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Declares no variables and observes no fields. rootLayout comes from slot 0, the root.
 */
public class CallInviteActivityBindingImpl extends CallInviteActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // layout view ids and their slots in the bindings array
    viewsWithIds.put(2131363008, 1);
    viewsWithIds.put(2131362309, 2);
    viewsWithIds.put(2131362936, 3);
    viewsWithIds.put(2131362890, 4);
    viewsWithIds.put(2131362047, 5);
    // This id is also mapped by CallBeInviteActivityBindingImpl, but there it has slot 4. Slot
    // numbers only have meaning within each class.
    viewsWithIds.put(2131362938, 6);
    viewsWithIds.put(2131362394, 7);
    viewsWithIds.put(2131362299, 8);
    viewsWithIds.put(2131362312, 9);
    viewsWithIds.put(2131362795, 10);
    viewsWithIds.put(2131362955, 11);
  }
  public long mDirtyFlags = -1L;

  public CallInviteActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 12 is the eleven mapped slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
  }
  public CallInviteActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.velronor.calories.view.RoundImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.VideoView) bindings[1]
        );
    // Clears the root's lookup tag before setRootTag stores this binding on the same view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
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
