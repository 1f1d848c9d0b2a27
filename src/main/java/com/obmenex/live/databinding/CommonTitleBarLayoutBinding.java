/*
 * Holds the views of a title bar (a container, a divider, and title and subtitle texts), which
 * CommonTitleBarLayoutBindingImpl passes in constructor order.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonTitleBarLayoutBinding extends ViewDataBinding {
  /**
   * This is not the layout root. The subclass fills it from slot 1 (common_header_back) and keeps
   * the root RelativeLayout separately as mboundView0.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CommonTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, View dividerView, TextView titleText, TextView subtitleText,
      ImageView backIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
