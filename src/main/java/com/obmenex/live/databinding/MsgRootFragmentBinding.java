/*
 * Abstract data-binding base for the message root screen that holds seven of its views, among them
 * the tab indicator and the pager, as public final fields. A subclass supplies the views by
 * position. The constructor first initialises ViewDataBinding, then keeps the views that have
 * fields here.
 */
package com.obmenex.live.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MsgRootFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order is fixed and several parameters share a type, two ImageViews and three
   * TextViews. The caller's argument order alone decides which view lands in leftIcon or in
   * rightIcon.
   */
  public MsgRootFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button actionButton, LinearLayout tabContainer, ImageView leftIcon,
      ImageView rightIcon, MagicIndicator magicIndicator, ViewPager2 viewPager,
      TextView tvSayHello, TextView sayHelloTitle, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.tabContainer = tabContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
  }
}
