/*
 * Builds the call screen binding. The static table gives each of seven view ids a slot,
 * mapBindings fills an 8-slot array from the inflated root, and the array constructor casts each
 * slot into the parent's fields. The binding carries no variables, so its dirty flag only records
 * that a rebind was requested, and executeBindings clears it.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CallBeInviteActivityBindingImpl extends CallBeInviteActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // layout view ids and their slots in the bindings array
    viewsWithIds.put(com.obmenex.live.R.id.call_video_view, 1);
    viewsWithIds.put(com.obmenex.live.R.id.call_face_image, 2);
    // tag_image takes slot 3 and becomes avatarView, while call_face_image takes slot 2 and
    // becomes iconView.
    viewsWithIds.put(com.obmenex.live.R.id.tag_image, 3);
    viewsWithIds.put(com.obmenex.live.R.id.call_name_text, 4);
    viewsWithIds.put(com.obmenex.live.R.id.be_invite_video_container, 5);
    viewsWithIds.put(com.obmenex.live.R.id.be_invite_hang_up_button, 6);
    viewsWithIds.put(com.obmenex.live.R.id.be_invite_accept_button, 7);
  }
  public long mDirtyFlags = -1L;

  public CallBeInviteActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Length 8 is the seven mapped slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }
  /**
   * Unlike the room binding, there is no separate mboundView0. Slot 0, the ConstraintLayout root,
   * goes straight to rootLayout, so the root's tag is cleared through that field.
   */
  public CallBeInviteActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (com.velronor.calories.view.RoundImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.VideoView) bindings[1]
        , (android.widget.Button) bindings[7]
        );
    this.rootLayout.setTag(null);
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
      // Any id is reported as set, and the value passed in is dropped.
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
