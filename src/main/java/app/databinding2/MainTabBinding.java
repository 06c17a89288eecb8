/*
 * Holds the tab strip and ViewPager of a tabbed screen as final fields, set once by the generated
 * subclass; the layout binds no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabBinding extends ViewDataBinding {

  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  protected MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
