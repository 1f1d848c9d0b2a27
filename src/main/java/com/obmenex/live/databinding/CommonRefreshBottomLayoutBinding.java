/*
 * Wraps one root view as a view binding. bind rejects null with a NullPointerException whose
 * message is "rootView". Otherwise it returns a new binding whose getRoot gives back that same
 * view.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonRefreshBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonRefreshBottomLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshBottomLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonRefreshBottomLayoutBinding(rootView);
  }
}
