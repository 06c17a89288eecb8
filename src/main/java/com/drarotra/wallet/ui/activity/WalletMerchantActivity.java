/*
 * Shows the merchant wallet balance and links to merchant income and withdrawal. MerchantNavigator
 * is bound to the layout in initView; the balance is fetched on every onResume and on each
 * pull-to-refresh, and MerchantWalletCallback writes the amount and calls stopRefreshing.
 */
package com.drarotra.wallet.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.ui.BaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.module.base.util.UserSession;
import app.module.wallet.LayoutRes;
import app.wallet.databinding.WalletMerchantBinding;
import app.viewmodel3.MerchantWalletViewModel;

@Route(path = "/wallet/merchant")
public class WalletMerchantActivity extends BaseActivity<WalletMerchantBinding, MerchantWalletViewModel> {
    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_wallet_merchant;
    }

    @Override
    protected void initView2() {
        initView();
    }

    private void setupRefresh() {
        // With load-more off, stopRefreshing only needs to finish the refresh.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadBalance();
            }
        });
    }

    final void stopRefreshing() {
        binding.refreshLayout.finishRefresh();
    }

    private void initView() {
        binding.setCallback(new MerchantNavigator());
        setupRefresh();
    }

    private void loadBalance() {
        // Uses the session token; a new MerchantWalletCallback is created for each delivered
        // resource.
        viewModel.getMerchantWallet(UserSession.getInstance().getToken())
                .observe(this, resource -> resource.handle(new MerchantWalletCallback(this)));
    }

    /**
     * Public so the data-binding layout can invoke it; both methods just navigate by route path
     * with no extras.
     */
    public class MerchantNavigator {
        public void openIncome(){
            ARouter.getInstance().build("/wallet/merchantIncome").navigation();
        }

        public void openWithdraw(){
            ARouter.getInstance().build("/wallet/merchantWithdraw").navigation();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("二轮车钱包");
    }

    @Override
    protected void onResume() {
        // Refetching here updates the amount whenever the screen returns, including after the
        // withdraw screen.
        super.onResume();
        loadBalance();
    }
}
