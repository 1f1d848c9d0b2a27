/*
 * getRoot returns the FrameLayout currently held in the public, reassignable rootView field, which
 * nothing shown here assigns.
 */
package com.obmenex.live.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BlankViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
