/*
 * Hosts the merchant's car tabs and the publish action. On start it loads bicycle types with
 * parameter 1, and BicycleTypeCallback fills types, titles and fragments before calling
 * setupViewPager(). Publishing, from the layout's callbacks or from a child list's empty view,
 * runs checkAuth(). Its AuthCallback may call checkDeposit(), whose DepositCallback then opens
 * either the payment screen or the publish screen.
 */
package app.merchant.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drarotra.core.ui.BaseFragment;
import com.drarotra.merchant.domain.response.BicycleParaResponse;

import app.module.base.util.UserSession;
import app.merchant.databinding.LayoutIds;
import app.databinding2.MainTabBinding2;
import app.viewmodel2.SettingsViewModel;

import java.util.List;

public class MerchantIndexFragment extends BaseFragment<MainTabBinding2, SettingsViewModel> {

    /**
     * Filled by BicycleTypeCallback. All three lists stay null until the types load, and fragments
     * and titles hold one more entry than types for the all-types page.
     */
    List<BicycleParaResponse.Params.BicycleType> types;
    List<String> titles;
    List<Fragment> fragments;

    public static MerchantIndexFragment newInstance() {
        return new MerchantIndexFragment();
    }

    private void loadBicycleTypes() {
        viewModel.getBicyclePara(1).observe(this, resource -> {
            resource.handle(new BicycleTypeCallback(this));
        });
    }


    final void setupViewPager() {
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // One page per type plus the all-types page, matching the fragments and titles
                // lists; for example, 3 types give 4 pages.
                return types != null ? 1 + types.size() : 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Linking rebuilds the tabs from getPageTitle and replaces those added in
        // BicycleTypeCallback.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    final void checkDeposit() {
        viewModel.getDeposit(UserSession.getInstance().getToken()).observe(this, resource -> resource.handle(new DepositCallback(this)));
    }

    public void checkAuth() {
        //判断后台审核状态
        viewModel.getAuth(UserSession.getInstance().getToken()).observe(this, resource -> {
            resource.handle(new AuthCallback(this));
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.merchant_fragment_index;
    }

    @Override
    protected void initData() {
        binding.setCallbacks(new PublishClickHandler());

        loadBicycleTypes();
    }

    public class PublishClickHandler {

        public void onPublish() {
            checkAuth();
        }
    }

}
