/*
 * Exposes a ConstraintLayout as a ViewBinding root; getRoot returns the public, non-final rootView
 * field as currently set.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HostItemFilterRegionBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
