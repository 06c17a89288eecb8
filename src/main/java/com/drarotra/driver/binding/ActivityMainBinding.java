/*
 * Declares the typed binding for the main screen layout, exposing its bottom navigation bar and
 * its non-scrolling view pager as final fields that the subclass constructor sets once.
 */
package com.drarotra.driver.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drarotra.source.widget.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final NoScrollViewPager viewpager;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView navigation, NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.viewpager = viewpager;
  }
}
