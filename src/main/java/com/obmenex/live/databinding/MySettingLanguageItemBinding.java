/*
 * Abstract data-binding base for a language list item; its constructor only forwards the binding
 * component, root and observed-field count to ViewDataBinding.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MySettingLanguageItemBinding extends ViewDataBinding {
  public MySettingLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
