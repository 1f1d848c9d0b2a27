/*
 * Wraps a ConstraintLayout as a ViewBinding root; getRoot returns the mutable rootView field,
 * which stays null until it is assigned.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutHeaderViewHostPageBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
