/*
 * Order-management screen with two tabs, "进行中" and "已完成", each backed by an ExpressListFragment
 * created with status 1 or 2. initView builds the fragments, adds the tabs, and then attaches a
 * pager adapter and links the tab layout to the pager.
 */
package com.drarotra.mine.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;

import app.modules.core.viewmodel.BaseViewModel;
import app.databinding3.LayoutIds;
import app.databinding4.TabPagerBinding;
import app.modules.mine.ui.fragment.ExpressListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
@Route(path = "/orders/express")
public class ExpressActivity extends BaseActivity<TabPagerBinding, BaseViewModel> {

    private List<Fragment> fragments;

    private String[] tabTitles = {"进行中", "已完成"};

    private void initFragments() {
        fragments = new ArrayList<>();
        // List positions must line up with tabTitles: position 0 holds the newInstance(1) fragment
        // under "进行中", and position 1 holds newInstance(2) under "已完成".
        fragments.add(ExpressListFragment.newInstance(1));
        fragments.add(ExpressListFragment.newInstance(2));
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("订单管理");
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabTitles[i]));
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_express;
    }

    private void initViewPager() {
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from tabTitles, so fragments must hold at least as many
                // entries, or getItem will throw for a position past the list's end.
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // After this call the tab labels come from the adapter's getPageTitle, so tabTitles is the
        // one source for the labels.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void initView() {
        initFragments();
        initTabs();
        initViewPager();
    }

    @Override
    protected void initView2() {
        initView();
    }
}
