/*
 * Wraps a frame layout root for ViewBinding; getRoot returns the public, non-final rootView field
 * as it stands.
 */
package com.obmenex.live.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPersonVideoBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
