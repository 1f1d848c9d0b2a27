/*
 * Holds the views of a call screen: an avatar, a face image, an icon, an SVGA ring animation,
 * several texts, a button container and a preview video. CallInviteActivityBindingImpl supplies
 * them by slot through the constructor. Some parameter names differ from the fields they fill
 * (buttonContainer is stored as hangUpButton), so position, not name, decides which view lands in
 * which field.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velronor.calories.view.RoundImageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class CallInviteActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView iconView;

  /** The host's face (slot 2, the view CallBeInvite names iconView); fades out for her video. */
  @NonNull
  public final ImageView faceImage;

  /** The hang-up button: the container of the cancel icon and its label. */
  @NonNull
  public final LinearLayout hangUpButton;

  /**
   * An SVGA player view filled from slot 10, whose id is invite_ring_anim.
   */
  @NonNull
  public final SVGAImageView ringAnimView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * Filled from slot 6, whose id is call_name_text rather than an invite_ id.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final VideoView previewVideo;

  /**
   * The subclass passes twelve views in exactly this order. Reordering these parameters without
   * making the same change there would swap views or make the casts fail.
   */
  public CallInviteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RoundImageView avatarImage, ImageView iconView,
      ImageView faceImage, TextView titleText, LinearLayout buttonContainer, SVGAImageView ringAnimView,
      TextView nameText, TextView statusText, TextView timeText, TextView durationText,
      VideoView previewVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.iconView = iconView;
    this.faceImage = faceImage;
    this.hangUpButton = buttonContainer;
    this.ringAnimView = ringAnimView;
    this.nameText = nameText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.previewVideo = previewVideo;
  }
}
