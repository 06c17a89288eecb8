package com.drarotra.wallet.ui.activity;

import android.animation.Animator;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.ui.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.module.core.user.UserSession;
import wallet.databinding.LayoutIds;
import app.module.wallet.LayoutRes;
import app.wallet.databinding.WalletDriverBinding;
import app.viewmodel3.DriverWalletViewModel;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.b_2;
import per.goweii.anylayer.c_2;
import per.goweii.anylayer.e_2;

/**
 * This path must equal the string WalletGuideActivity navigates to.
 */
@Route(path = "/wallet/driver")
public class WalletDriverActivity extends BaseActivity<WalletDriverBinding, DriverWalletViewModel> {
    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_wallet_driver;
    }

    @Override
    protected void initView2() {
        initView();
    }

    private void loadBalance() {
        viewModel.getDriverWallet(UserSession.getInstance().getToken())
                .observe(this, resource -> resource.handle(new DriverWalletCallback(this)));
    }

    /**
     * The layout reaches these methods through the binding's callback variable, so renames must be
     * mirrored there.
     */
    public class DriverNavigator {
        public void showWithdrawTip(){
            // The tip dialog is built on this activity from layout_withdraw_tip. LayoutIds.close
            // must be an id inside that layout.
            DialogLayer layer = c_2.a(activity);
            layer.S(LayoutRes.layout_withdraw_tip);
            layer.O();
            layer.W(Gravity.BOTTOM);
            // Each animator callback returns a fresh b_2 animator for whichever view it is given.
            layer.R(new e_2.d_2() {
                @Override
                public Animator a(View target) {
                    return b_2.e(target);
                }

                @Override
                public Animator b(View target) {
                    return b_2.g(target);
                }
            });
            layer.e(new e_2.f_2() {
                @Override
                public void a(e_2 layer) {

                }
            });
            layer.q(LayoutIds.close);
            layer.B();
        }

        public void openDeposit(){
            ARouter.getInstance().build("/wallet/deposit").navigation();
        }

        public void openIncome(){
            ARouter.getInstance().build("/wallet/income").navigation();
        }

        public void openWithdraw(){
            ARouter.getInstance().build("/wallet/withdraw").navigation();
        }
    }

    private void setupRefresh() {
        binding.refreshLayout.O(false);
        binding.refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadBalance();
            }
        });
    }

    /**
     * DriverWalletCallback calls this on both outcomes, so the gesture never stays active.
     */
    final void stopRefreshing() {
        binding.refreshLayout.A();
    }

    private void initView() {
        // Set before any load, so the layout's buttons work even while the balance is still
        // loading.
        binding.setCallback(new DriverNavigator());
        setupRefresh();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("示例物流钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so balance and deposit are current after the deposit, income or
        // withdraw screens.
        loadBalance();
    }
}
