/*
 * Exposes a constraint layout root through ViewBinding; getRoot returns the public rootView field,
 * which stays reassignable.
 */
package com.obmenex.live.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPersonAlbumBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
