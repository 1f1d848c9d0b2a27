/*
 * Exposes a CardView as a ViewBinding root; getRoot returns the public rootView field as currently
 * set.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class HostAlbumBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
