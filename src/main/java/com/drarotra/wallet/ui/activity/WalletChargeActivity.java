/*
 * Shows the user's charge-wallet balance and links to recharging. The layout's callback is a
 * ChargeNavigator whose methods route through ARouter; the balance is fetched on every onResume
 * and on each pull-to-refresh, with ChargeWalletCallback updating the text and calling
 * stopRefreshing when the response arrives.
 */
package com.drarotra.wallet.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.ui.BaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.module.base.util.UserSession;
import app.module.wallet.LayoutRes;
import app.wallet.databinding.WalletChargeBinding;
import app.viewmodel3.ChargeWalletViewModel;

@Route(path = "/wallet/charge")
public class WalletChargeActivity extends BaseActivity<WalletChargeBinding, ChargeWalletViewModel> {
    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_wallet_charge;
    }

    @Override
    protected void initView2() {
        binding.setCallback(new ChargeNavigator());
        initView();
    }

    private void setupRefresh() {
        // Load-more is disabled, so finishRefresh alone is enough in stopRefreshing.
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
        setupRefresh();
    }

    private void loadBalance() {
        // The token comes from the UserSession singleton, and each delivered resource is handled
        // by a new ChargeWalletCallback.
        viewModel.getChargeWallet(UserSession.getInstance().getToken())
                .observe(this, resource -> resource.handle(new ChargeWalletCallback(this)));
    }

    /**
     * Public inner class so the data-binding layout can call its methods; each one opens a
     * recharge route by path.
     */
    public class ChargeNavigator {
        public void openRecharge(){
            ARouter.getInstance().build("/recharge/recharge").navigation();
        }

        public void openRechargeRecord(){
            ARouter.getInstance().build("/recharge/rechargeRecord").navigation();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("我的钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
    }
}
