/*
 * Builds the binding for the call screen with the ring animation. Eleven view ids map to slots 1
 * to 11, mapBindings fills a 12-slot array, and the array constructor casts each slot in the
 * parent's constructor order. The root ConstraintLayout sits in slot 0 and also serves as
 * rootLayout. With no variables, invalidateAll, hasPendingBindings and executeBindings only raise,
 * read and clear one dirty flag.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CallInviteActivityBindingImpl extends CallInviteActivityBinding {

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
    viewsWithIds.put(com.obmenex.live.R.id.invite_status_text, 3);
    viewsWithIds.put(com.obmenex.live.R.id.invite_name_text, 4);
    viewsWithIds.put(com.obmenex.live.R.id.invite_avatar_image, 5);
    viewsWithIds.put(com.obmenex.live.R.id.call_name_text, 6);
    viewsWithIds.put(com.obmenex.live.R.id.invite_button_container, 7);
    viewsWithIds.put(com.obmenex.live.R.id.invite_icon_view, 8);
    viewsWithIds.put(com.obmenex.live.R.id.invite_title_text, 9);
    viewsWithIds.put(com.obmenex.live.R.id.invite_ring_anim, 10);
    viewsWithIds.put(com.obmenex.live.R.id.invite_duration_text, 11);
  }
  public long mDirtyFlags = -1L;

  public CallInviteActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the largest slot, 11, plus slot 0 for the root; registering an id at slot 12 would
    // require 13 here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
  }
  public CallInviteActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, invite_button_container is slot 7. It is cast to LinearLayout and passed as the
    // sixth view, which the parent stores as hangUpButton.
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
    // Slot 0 is the root, so its tag is cleared through rootLayout before setRootTag tags it with
    // this binding.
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
