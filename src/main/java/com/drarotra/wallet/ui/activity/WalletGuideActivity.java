/*
 * Entry screen that routes the user to one of three wallets: charge, driver or merchant. It uses
 * the plain BaseViewModel and loads no data; initView2 only binds a GuideNavigator, whose methods
 * each navigate through ARouter to the matching /wallet path, and the toolbar gets a fixed title.
 */
package com.drarotra.wallet.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.ui.BaseActivity;

import app.modules.core.viewmodel.BaseViewModel;
import app.module.wallet.LayoutRes;
import app.wallet.databinding.WalletGuideBinding;

@Route(path = "/wallet/guide")
public class WalletGuideActivity extends BaseActivity<WalletGuideBinding, BaseViewModel> {
    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_wallet_guide;
    }

    @Override
    protected void initView2() {
        binding.setCallback(new GuideNavigator());
    }

    public class GuideNavigator {
        public void openCharge(){
            ARouter.getInstance().build("/wallet/charge").navigation();
        }
        public void openDriver(){
            ARouter.getInstance().build("/wallet/driver").navigation();
        }
        public void openMerchant(){
            ARouter.getInstance().build("/wallet/merchant").navigation();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("我的钱包");
    }
}
