/*
 * Declares typed references to the views of a room screen layout, with one public final field per
 * view. AllInRoomActivityBindingImpl finds the views by slot and passes them to the constructor in
 * parameter order. That order is the contract between the two classes, because the subclass passes
 * cast array entries by position rather than by name. The fields are final, so after construction
 * each one keeps the view it was given.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obmenex.live.customview.CircularProgressBar;
import com.obmenex.live.workshop.roomchat.ui.MsgRoomRlv;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class AllInRoomActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final Chronometer callTimer;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  /**
   * A custom list type from the roomchat package that the subclass fills by casting slot 13. The
   * layout's view with that id must therefore be this class or a subclass of it, or construction
   * throws ClassCastException.
   */
  @NonNull
  public final MsgRoomRlv messageList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout giftContainer;

  /**
   * An SVGA player view cast from slot 24 (room_gift_anim); effectAnimView below is the same type,
   * taken from slot 21.
   */
  @NonNull
  public final SVGAImageView giftAnimView;

  @NonNull
  public final SVGAImageView effectAnimView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView onlineCountText;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View dividerView;

  /** Follows the host; hidden once she is followed. */
  @NonNull
  public final TextView followButton;

  /** Opens the gift panel. */
  @NonNull
  public final ImageView giftButton;

  /**
   * Arguments arrive by position from the subclass's super call. Reordering these parameters
   * without making the same change there would put views in the wrong fields or make the casts
   * fail.
   */
  public AllInRoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeContainer, Chronometer callTimer, CircularProgressBar circularProgress,
      EditText messageInput, TextView hintText, ImageView backButton, ImageView micButton,
      ImageView cameraButton, LinearLayout topBar, LinearLayout bottomBar, LinearLayout centerBar,
      LinearLayout leftPanel, LinearLayout rightPanel, MsgRoomRlv messageList, TextView countText,
      FrameLayout giftAnimContainer, FrameLayout giftContainer, SVGAImageView giftAnimView,
      SVGAImageView effectAnimView, ImageView closeButton, TextView onlineCountText,
      ImageView moreButton, ImageView emojiButton, TextView nameText, View dividerView,
      TextView followButton, ImageView giftButton) {
    // The super call must run before any field assignment; it records the binding component, the
    // root and the local field count, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeContainer = relativeContainer;
    this.callTimer = callTimer;
    this.messageInput = messageInput;
    this.hintText = hintText;
    this.backButton = backButton;
    this.micButton = micButton;
    this.cameraButton = cameraButton;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.messageList = messageList;
    this.countText = countText;
    this.giftContainer = giftContainer;
    this.giftAnimView = giftAnimView;
    this.effectAnimView = effectAnimView;
    this.closeButton = closeButton;
    this.onlineCountText = onlineCountText;
    this.moreButton = moreButton;
    this.emojiButton = emojiButton;
    this.nameText = nameText;
    this.dividerView = dividerView;
    this.followButton = followButton;
    this.giftButton = giftButton;
  }
}
