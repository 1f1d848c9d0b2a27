/*
 * Holds the match screen's views as final fields for a data-binding subclass to fill: a camera
 * texture, an image, an avatar, two containers, three text views and a Lottie animation. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and then
 * stores each view argument, with the parameter imageView3 kept as homeView.
 */
package com.obmenex.live.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velronor.calories.view.RoundImageView;

public abstract class HostMatchFragmentBinding extends ViewDataBinding {
  /** The camera preview (slot 1). */
  @NonNull
  public final TextureView textureView;

  /** The home icon (slot 2): back to the home tab. */
  @NonNull
  public final ImageView homeView;

  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final FrameLayout topLayout2;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /** The Lottie animation over the match button (slot 6). */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Takes views in the order the subclass casts them from its mapped bindings array. Each field is
   * set once here and never reassigned.
   */
  public HostMatchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextureView textureView, ImageView imageView3, RoundImageView roundImageView,
      ConstraintLayout topLayout, FrameLayout topLayout2, TextView tvCenter, TextView tvLeft,
      TextView tvRight, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textureView = textureView;
    this.homeView = imageView3;
    this.roundImageView = roundImageView;
    this.topLayout = topLayout;
    this.topLayout2 = topLayout2;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.animationView = animationView;
  }
}
