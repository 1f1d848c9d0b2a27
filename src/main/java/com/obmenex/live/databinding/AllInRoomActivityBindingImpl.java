/*
 * Builds the room screen binding in three steps. A static table maps each layout view id to a
 * slot, mapBindings walks the inflated tree into a 28-slot array, and the array constructor casts
 * each slot to the type the parent constructor expects. The binding then has no variables or
 * expressions, so its dirty-flag methods only record that a rebind was requested and has run. The
 * public constructor builds the array, the array constructor assigns the fields, and invalidateAll
 * then schedules the first rebind.
 */
package com.obmenex.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AllInRoomActivityBindingImpl extends AllInRoomActivityBinding {

  /**
   * Null because this layout includes no other layouts; mapBindings receives it unchanged.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    // Keys are resource ids and values are array indexes. Slot 0 is not listed because mapBindings
    // puts the root view there. Since SparseIntArray.put overwrites, putting the same id twice
    // would keep only the later slot.
    viewsWithIds = new SparseIntArray();
    // layout view ids and their slots in the bindings array
    viewsWithIds.put(com.obmenex.live.R.id.room_video_container, 1);
    viewsWithIds.put(com.obmenex.live.R.id.room_right_panel, 2);
    viewsWithIds.put(com.obmenex.live.R.id.room_gift_container, 3);
    viewsWithIds.put(com.obmenex.live.R.id.room_call_timer, 4);
    viewsWithIds.put(com.obmenex.live.R.id.room_progress, 5);
    viewsWithIds.put(com.obmenex.live.R.id.room_emoji_button, 6);
    viewsWithIds.put(com.obmenex.live.R.id.room_name_text, 7);
    viewsWithIds.put(com.obmenex.live.R.id.room_hint_text, 8);
    viewsWithIds.put(com.obmenex.live.R.id.room_count_text, 9);
    viewsWithIds.put(com.obmenex.live.R.id.room_mic_button, 10);
    viewsWithIds.put(com.obmenex.live.R.id.room_gift_anim_container, 11);
    viewsWithIds.put(com.obmenex.live.R.id.room_center_bar, 12);
    viewsWithIds.put(com.obmenex.live.R.id.room_message_list, 13);
    viewsWithIds.put(com.obmenex.live.R.id.room_top_bar, 14);
    viewsWithIds.put(com.obmenex.live.R.id.room_back_button, 15);
    viewsWithIds.put(com.obmenex.live.R.id.room_bottom_bar, 16);
    viewsWithIds.put(com.obmenex.live.R.id.room_message_input, 17);
    viewsWithIds.put(com.obmenex.live.R.id.room_close_button, 18);
    viewsWithIds.put(com.obmenex.live.R.id.room_more_button, 19);
    viewsWithIds.put(com.obmenex.live.R.id.divider_view, 20);
    viewsWithIds.put(com.obmenex.live.R.id.room_effect_anim, 21);
    viewsWithIds.put(com.obmenex.live.R.id.room_left_panel, 22);
    viewsWithIds.put(com.obmenex.live.R.id.room_camera_button, 23);
    viewsWithIds.put(com.obmenex.live.R.id.room_gift_anim, 24);
    viewsWithIds.put(com.obmenex.live.R.id.room_online_count_text, 25);
    viewsWithIds.put(com.obmenex.live.R.id.room_follow_button, 26);
    viewsWithIds.put(com.obmenex.live.R.id.room_gift_button, 27);
  }
  /**
   * All bits are set at first, so the binding counts as dirty before invalidateAll runs.
   * invalidateAll then sets the flags to 0x1, and executeBindings sets them to 0.
   */
  public long mDirtyFlags = -1L;
  /**
   * The root FrameLayout from slot 0. It is kept here because none of the parent's fields holds
   * the root.
   */
  @NonNull
  public final FrameLayout mboundView0;

  public AllInRoomActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 28 is the largest slot, 27, plus one for the root in slot 0. Adding a
    // slot past 27 needs this count raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewsWithIds));
  }
  /**
   * Each argument is a cast of one slot, given in the parent constructor's parameter order. For
   * example, room_message_input is registered as slot 17, so bindings[17] is cast to EditText and
   * stored as messageInput. A view whose real type differs from its cast throws ClassCastException
   * at this point.
   */
  public AllInRoomActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.Chronometer) bindings[4]
        , (com.obmenex.live.customview.CircularProgressBar) bindings[5]
        , (android.widget.EditText) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[2]
        , (com.obmenex.live.workshop.roomchat.ui.MsgRoomRlv) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[3]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[24]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[21]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[25]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[20]
        , (android.widget.TextView) bindings[26]
        , (android.widget.ImageView) bindings[27]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag tags the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under the same lock in hasPendingBindings and executeBindings,
    // so a rebind request and a clear cannot interleave. One bit is enough because the binding has
    // a single dirty state.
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
