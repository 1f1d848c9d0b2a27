/*
 * Holds the empty-message screen's title and message text views for a data-binding subclass. The
 * constructor forwards the component, root and local field count to ViewDataBinding and stores the
 * two text views.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEmptyMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvEmptyTitle;

  public LayoutEmptyMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyMsg, TextView tvEmptyMsg, TextView tvEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvEmptyTitle = tvEmptyTitle;
  }
}
