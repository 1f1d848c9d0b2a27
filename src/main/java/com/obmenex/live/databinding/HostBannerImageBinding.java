/*
 * Exposes an ImageView as a ViewBinding root; getRoot returns the public rootView field as
 * currently set.
 */
package com.obmenex.live.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HostBannerImageBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
