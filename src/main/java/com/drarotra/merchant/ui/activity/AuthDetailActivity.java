/*
 * Shows the shop-certification screen: initView2 requests the certification detail with the
 * current session token and hands each emitted result to an AuthDetailCallback bound to this
 * activity.
 */
package com.drarotra.merchant.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;

import app.module.base.util.UserSession;
import app.merchant.databinding.LayoutIds;
import app.databinding2.AuthFormBinding;
import app.viewmodel2.AuthDetailViewModel;

@Route(path = "/merchant/authDetail")
public class AuthDetailActivity extends BaseActivity<AuthFormBinding, AuthDetailViewModel> {

    private void loadAuthDetail() {
        viewModel.getAuthDetail(UserSession.getInstance().getToken())
                .observe(this, resource -> resource.handle(new AuthDetailCallback(this)));
    }

    @Override
    protected void initView2() {

        // Loads only from initView2; this screen has no refresh or resume reload.
        loadAuthDetail();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("店铺认证");
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.merchant_activity_auth_detail;
    }
}
