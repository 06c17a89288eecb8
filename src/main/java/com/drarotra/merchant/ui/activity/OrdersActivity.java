/*
 * Shows a merchant's electric two-wheeler orders as five swipeable pages, one OrderListFragment
 * per status, with a tab strip bound to the pager. initView2 drives the setup: it adds the tabs,
 * builds the fragments, then sets the pager adapter and links the tab layout to it, after which
 * the adapter's page titles label the tabs.
 */
package com.drarotra.merchant.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;

import app.merchant.databinding.LayoutIds;
import app.databinding2.MainTabBinding;
import app.merchant.fragment.OrderListFragment;
import app.modules.core.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 电动二轮车订单
 */
@Route(path = "/merchant/orders")
public class OrdersActivity extends BaseActivity<MainTabBinding, BaseViewModel> {

    private List<OrderListFragment> orderFragments;
    /**
     * Titles match the fragments by index: position i shows OrderListFragment.newInstance(i) under
     * tabTitles[i], so position 1 is 待支付. getCount reads this array's length, so the array must
     * stay the same size as the fragment list.
     */
    private final String[] tabTitles = new String[]{"全部", "待支付", "待发货", "待收货", "已退款"};

    private void initFragments() {
        orderFragments = new ArrayList<>();
        orderFragments.add(OrderListFragment.newInstance(0));
        orderFragments.add(OrderListFragment.newInstance(1));
        orderFragments.add(OrderListFragment.newInstance(2));
        orderFragments.add(OrderListFragment.newInstance(3));
        orderFragments.add(OrderListFragment.newInstance(4));
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
        }
    }

    private void initViewPager() {
        // getItem returns the prebuilt fragments, so initFragments must run before the pager asks
        // for a page.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return orderFragments.get(i);
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the tabs added
        // in initTabs are replaced rather than doubled.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void initView() {
        //init tabs
        initTabs();

        //init fragments
        initFragments();

        //init viewpager
        initViewPager();
    }

    @Override
    protected void initView2() {
        initView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("电动二轮车订单");
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.merchant_activity_orders;
    }
}
