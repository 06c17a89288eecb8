/*
 * Merchant income list at /wallet/merchantIncome, loaded in one request with no paging. Opening
 * the screen starts a refresh, each refresh calls getWalletLog and passes the result to
 * MerchantIncomeCallback, and finishRefreshing stops the indicator.
 */
package com.drarotra.wallet.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.wallet.ui.adapter.MerchantIncomeAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.module.base.util.UserSession;

import app.module.wallet.Layouts;
import app.wallet.databinding.PagedListBinding;
import app.viewmodel3.MerchantWalletViewModel;

@Route(path = "/wallet/merchantIncome")
public class MerchantIncomeActivity extends BaseActivity<PagedListBinding, MerchantWalletViewModel> {
    MerchantIncomeAdapter adapter;

    private void loadIncome() {
        viewModel.getWalletLog(UserSession.getInstance().getToken()).observe(this, resource -> resource.handle(new MerchantIncomeCallback(this)));
    }

    private void initAdapter() {
        // Starts with null data and reuses the item_income row layout that IncomeActivity also
        // uses.
        adapter = new MerchantIncomeAdapter(Layouts.item_income, null);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.autoRefresh();
        // Only a refresh listener is set; getWalletLog takes no page number, so there is no next
        // page for load-more to ask for.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadIncome();
            }
        });
    }

    private void initView() {
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_merchant_income;
    }

    @Override
    protected void initView2() {
        initView();
    }

    public void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("收入明细");
    }
}
