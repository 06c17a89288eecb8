/*
 * Screen at route /coupon/manage that shows coupons in four swipeable tabs. initView2 builds four
 * CouponFragment pages with indices 0 to 3, gives them to a pager adapter, then ties the tab strip
 * to the pager so each tab's label comes from tabTitles.
 */
package com.drarotra.wallet.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;

import app.module.wallet.Layouts;
import app.wallet.databinding.TabPagerBinding;
import app.coupon.ui.CouponFragment;
import app.viewmodel3.CouponViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/manage")
public class CouponManageActivity extends BaseActivity<TabPagerBinding, CouponViewModel> {
    /**
     * The titles (all, unused, used, expired) are matched to pages by position, so this array must
     * keep the same length and order as the fragments list.
     */
    private String[] tabTitles = new String[]{"全部", "未使用", "已使用", "已过期"};
    private List<Fragment> fragments;

    private void initFragments() {
        fragments = new ArrayList<>();
        // The index passed to newInstance equals the page's position, so it lines up with the
        // title at the same index.
        fragments.add(CouponFragment.newInstance(0));
        fragments.add(CouponFragment.newInstance(1));
        fragments.add(CouponFragment.newInstance(2));
        fragments.add(CouponFragment.newInstance(3));
    }

    private void initViewPager() {
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // The tab layout builds its tabs from the adapter's page count and getPageTitle, so the
        // titles shown come from tabTitles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    private void initView() {
        initFragments();
        initViewPager();
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_coupon_manage;
    }

    @Override
    protected void initView2() {
        initView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("优惠券");
    }
}
