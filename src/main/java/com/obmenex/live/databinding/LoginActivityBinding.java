/*
 * Abstract data-binding base for the login screen that keeps sixteen of its views as public final
 * fields for screen code to reach. A subclass builds it by passing every mapped view in the
 * constructor's fixed parameter order. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding, then stores the views it declares as fields.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView facebookLastTag;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout googleLoginButton;

  @NonNull
  public final TextView googleLastTag;

  @NonNull
  public final TextView labelSmsCodeSend;

  @NonNull
  public final TextView labelSmsPhoneNumber;

  @NonNull
  public final TextView loginButtonText;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final TextView mobileLastTag;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final TextView visitorLastTag;

  /**
   * Parameters are positional and many share a type, with numerous TextViews and several
   * FrameLayouts. A subclass that swaps two of them still compiles but binds the wrong view, so
   * this order must match the casts in LoginActivityBindingImpl.
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView backIcon, FrameLayout bottomFrame, ImageView clearPhoneIcon,
      ImageView clearSmsCodeIcon, ImageView eyeIcon, ImageView googleIcon,
                                 FrameLayout middleFrame, LinearLayout phoneNumberLayout,
                                 LinearLayout smsCodeLayout, FrameLayout topFrame,
                                 FrameLayout contentFrame, LinearLayout titleLayout,
                                 TextView labelSmsPhoneNumber, TextView labelSmsCodeSend,
                                 TextView subtitleTextLabel, TextView errorText,
                                 TextView loginButtonText, TextView footerText,
                                 TextView titleText, FrameLayout googleLoginButton,
                                 TextView subtitleText, TextView facebookLastTag,
                                 TextView googleLastTag, TextView mobileLastTag,
                                 TextView visitorLastTag) {
    // ViewDataBinding must be constructed first; _localFieldCount sizes its table of observed
    // fields, and the subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrame = bottomFrame;
    this.contentFrame = contentFrame;
    this.errorText = errorText;
    this.footerText = footerText;
    this.labelSmsCodeSend = labelSmsCodeSend;
    this.labelSmsPhoneNumber = labelSmsPhoneNumber;
    this.loginButtonText = loginButtonText;
    this.middleFrame = middleFrame;
    this.titleText = titleText;
    this.topFrame = topFrame;
    this.googleLoginButton = googleLoginButton;
    this.subtitleText = subtitleText;
    this.facebookLastTag = facebookLastTag;
    this.googleLastTag = googleLastTag;
    this.mobileLastTag = mobileLastTag;
    this.visitorLastTag = visitorLastTag;
  }
}
