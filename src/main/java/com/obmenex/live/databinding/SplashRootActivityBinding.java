package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the splash page, which the code reads no view of.
 */
public abstract class SplashRootActivityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The parameters follow the slot order of SplashRootActivityBindingImpl.
     */
    public SplashRootActivityBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
