/*
 * Exposes a LinearLayout as a ViewBinding root; getRoot returns the public rootView field as
 * currently set.
 */
package com.obmenex.live.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HostFilterDialogBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
