/*
 * getRoot returns the RelativeLayout currently held in the public, reassignable rootView field,
 * which nothing shown here assigns.
 */
package com.obmenex.live.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppLoginProtocolDialogBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
