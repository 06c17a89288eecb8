/*
 * Abstract binding that exposes a TabLayout and a ViewPager as public final fields, assigned once
 * in the constructor.
 */
package app.wallet.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
	/**
	 * 底层的TabLayout
	 */
	public final TabLayout tabLayout;
	/**
	 * 底层的ViewPager
	 */
	public final ViewPager viewPager;

	/**
	 * The subclass passes 0 for _localFieldCount and supplies both views already found by id.
	 */
	protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

}
