/*
 * Abstract view binding for a screen built from a TabLayout, a NoScrollViewPager and their
 * ConstraintLayout root. It keeps the three views as public final fields and leaves setCallbacks,
 * which takes the click handler, to a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.merchant.fragment.MerchantIndexFragment;

import com.google.android.material.tabs.TabLayout;
import com.drarotra.source.widget.NoScrollViewPager;

public abstract class MainTabBinding2 extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ConstraintLayout rootLayout;

  public final NoScrollViewPager viewPager;

  /**
   * Starts as null and is not assigned anywhere in this class; the abstract setCallbacks is where
   * a subclass receives the handler.
   */
  protected MerchantIndexFragment.PublishClickHandler callbacks;

  protected MainTabBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ConstraintLayout rootLayout, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  public abstract void setCallbacks(MerchantIndexFragment.PublishClickHandler callbacks);
}
