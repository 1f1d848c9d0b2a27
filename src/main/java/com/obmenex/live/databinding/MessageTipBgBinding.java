/*
 * Treats a single TextView as the whole binding; getRoot returns rootText, which is null until a
 * caller sets it.
 */
package com.obmenex.live.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MessageTipBgBinding implements ViewBinding {
  @NonNull
  public TextView rootText;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }
}
