/*
 * Merchant withdrawal history at /wallet/merchantWithdrawRecord, loaded as one list with no
 * paging. The screen refreshes on open, each refresh calls getMerchantWithdrawRecords and routes
 * the result to MerchantWithdrawRecordCallback, and finishRefreshing ends the indicator.
 */
package com.drarotra.wallet.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.wallet.ui.adapter.MerchantWithdrawRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.module.base.util.UserSession;

import app.module.wallet.Layouts;
import app.wallet.databinding.RefreshRecyclerBinding;
import app.viewmodel3.MerchantWalletViewModel;

@Route(path = "/wallet/merchantWithdrawRecord")
public class MerchantWithdrawRecordActivity extends BaseActivity<RefreshRecyclerBinding, MerchantWalletViewModel> {
    /**
     * Package-private, so other classes in this package can reach the adapter.
     */
    MerchantWithdrawRecordAdapter adapter;

    private void loadRecords() {
        viewModel.getMerchantWithdrawRecords(UserSession.getInstance().getToken()).observe(this, resource -> resource.handle(new MerchantWithdrawRecordCallback(this)));
    }

    private void initAdapter() {
        // Created with null data before any request runs.
        adapter = new MerchantWithdrawRecordAdapter(Layouts.item_withdraw_record, null);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        // Starts the refresh when the screen opens, so the user doesn't have to pull; the listener
        // set just below loads the records.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRecords();
            }
        });
    }

    private void initView() {
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_merchant_withdraw_record;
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
        titleView.setText("提现明细");
    }
}
