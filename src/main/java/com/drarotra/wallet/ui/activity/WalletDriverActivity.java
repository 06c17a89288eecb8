/*
 * Driver wallet screen: shows balance and deposit, and offers routes to deposit, income and
 * withdraw pages plus a withdraw-tip dialog. DriverNavigator is bound to the layout in initView;
 * the balance request runs on every onResume and every pull-to-refresh, and DriverWalletCallback
 * fills the labels and calls stopRefreshing.
 */
package com.drarotra.wallet.ui.activity;

import android.animation.Animator;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.ui.BaseActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.module.base.util.UserSession;
import wallet.databinding.LayoutIds;
import app.module.wallet.LayoutRes;
import app.wallet.databinding.WalletDriverBinding;
import app.viewmodel3.DriverWalletViewModel;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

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

    public class DriverNavigator {
        /**
         * Builds a new bottom-anchored dialog on each call from the withdraw-tip layout, with the
         * default dim behind it and zoom-and-fade animations; tapping the view with id close
         * dismisses it.
         */
        public void showWithdrawTip(){
            DialogLayer layer = AnyLayer.dialog(activity);
            layer.contentView(LayoutRes.layout_withdraw_tip);
            layer.backgroundDimDefault();
            layer.gravity(Gravity.BOTTOM);
            // Each animator callback returns a fresh AnimatorHelper animator for whichever view it is given.
            layer.contentAnimator(new Layer.AnimatorCreator() {
                @Override
                public Animator createInAnimator(View target) {
                    return AnimatorHelper.createZoomAlphaInAnim(target);
                }

                @Override
                public Animator createOutAnimator(View target) {
                    return AnimatorHelper.createZoomAlphaOutAnim(target);
                }
            });
            // The binder does nothing, so the tip layout is shown exactly as inflated.
            layer.bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {

                }
            });
            layer.onClickToDismiss(LayoutIds.close);
            layer.show();
        }

        /**
         * Each of these three methods only navigates by route path; no wallet data is passed
         * along.
         */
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
        // Load-more is disabled, which is why stopRefreshing only finishes the refresh.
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
        // The layout's bound handlers call into this DriverNavigator instance.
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
        // Reloading here refreshes the numbers each time the screen returns to the foreground,
        // including after the deposit, income or withdraw screens.
        loadBalance();
    }
}
