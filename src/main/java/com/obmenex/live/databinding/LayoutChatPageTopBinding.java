/*
 * Holds the chat page header views for a data-binding subclass: the head layout, the avatar, two
 * icons, an image list and two text views. The constructor forwards the component, root and local
 * field count to ViewDataBinding and stores the views in final fields.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velronor.calories.view.RoundImageView;

public abstract class LayoutChatPageTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopHead;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ImageView ivPageClose;

  @NonNull
  public final ImageView ivPageReport;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvHostPersonalMessage;

  /**
   * Receives views in the order the subclass casts them from its bindings array; for example,
   * clTopHead comes from slot 0, the root.
   */
  public LayoutChatPageTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopHead, RoundImageView ivHead, ImageView ivPageClose,
      ImageView ivPageReport, LinearLayout llNameAndFriends, RecyclerView rvImg,
      TextView tvHostName, TextView tvHostPersonalMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopHead = clTopHead;
    this.ivHead = ivHead;
    this.ivPageClose = ivPageClose;
    this.ivPageReport = ivPageReport;
    this.rvImg = rvImg;
    this.tvHostName = tvHostName;
    this.tvHostPersonalMessage = tvHostPersonalMessage;
  }
}
