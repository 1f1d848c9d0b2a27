/*
 * getRoot returns whatever ConstraintLayout is currently held in the public, reassignable rootView
 * field; nothing shown here assigns that field.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AppDeviceTipDialogBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
