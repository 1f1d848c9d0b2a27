/*
 * Base binding for a circular progress layout. Its constructor passes only the component, the root
 * and the local field count on to ViewDataBinding.
 */
package com.obmenex.live.databinding;

public abstract class CustomCircularProgressBarBinding extends androidx.databinding.ViewDataBinding {
    public CustomCircularProgressBarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView fillProgressBg, android.widget.ImageView fillProgressFg
        , android.widget.TextView titleText, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
