package com.obmenex.live.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the discover tabs: the tab strip, the filter button with its language or region mark,
 * and the pager of tab pages.
 */
public abstract class DiscoverTabFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @NonNull
    public final android.widget.LinearLayout filterLayout;
    @NonNull
    public final android.widget.TextView languageText;
    @NonNull
    public final android.widget.ImageView regionFlag;
    @NonNull
    public final android.widget.ImageView filterIcon;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The parameters follow the slot order of DiscoverTabFragmentBindingImpl.
     */
    public DiscoverTabFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , android.widget.LinearLayout filterLayout
        , android.widget.TextView languageText
        , android.widget.ImageView regionFlag
        , android.widget.ImageView filterIcon
        , androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.filterLayout = filterLayout;
        this.languageText = languageText;
        this.regionFlag = regionFlag;
        this.filterIcon = filterIcon;
        this.viewPager = viewPager;
    }
}
