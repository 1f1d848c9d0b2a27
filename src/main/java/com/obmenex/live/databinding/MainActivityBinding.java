/*
 * Abstract data-binding base for the main screen that exposes its view pager, progress bar and
 * recycler view as public final fields. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding before storing the three views. Subclasses must supply
 * the views in the order pager, progress bar, recycler.
 */
package com.obmenex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ViewPager2 viewPager, CircularProgressBar progressBar,
                                RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
