/*
 * Holds the views of a call screen: a remote video, a name, an avatar, an icon, a video container,
 * and accept and hang-up buttons. CallBeInviteActivityBindingImpl looks the views up by slot and
 * passes them to the constructor by position, and the final fields keep them from then on.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velronor.calories.view.RoundImageView;

public abstract class CallBeInviteActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button hangUpButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  /**
   * A RoundImageView from the calories view package; the subclass fills it from slot 3, whose view
   * id is tag_image.
   */
  @NonNull
  public final RoundImageView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final VideoView remoteVideo;

  /** Takes the call. */
  @NonNull
  public final Button acceptButton;

  /**
   * Parameter order must match the subclass's super call by position. rootLayout is the inflated
   * root itself (slot 0), not a child of it.
   */
  public CallBeInviteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button hangUpButton, ConstraintLayout rootLayout, ImageView iconView,
      RoundImageView avatarView, TextView nameText, FrameLayout videoContainer, VideoView remoteVideo,
      Button acceptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hangUpButton = hangUpButton;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.videoContainer = videoContainer;
    this.remoteVideo = remoteVideo;
    this.acceptButton = acceptButton;
  }
}
