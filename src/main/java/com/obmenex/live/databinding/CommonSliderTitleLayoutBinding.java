/*
 * getRoot returns the LinearLayout currently held in the public, reassignable rootView field,
 * which nothing shown here assigns.
 */
package com.obmenex.live.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonSliderTitleLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
