/*
 * Shows tracking events for one order. initView2 reads the order number from the intent, then
 * initView starts an automatic refresh, turns off load-more and sets a refresh listener that
 * fetches the logistics data. Each result goes to LogisticsCallback, and finishRefresh is
 * package-visible so the spinner can be stopped from there.
 */
package com.drarotra.merchant.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.merchant.ui.adapter.LogisticsAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.merchant.databinding.LayoutIds;
import app.databinding2.LogisticsBinding;
import app.viewmodel2.LogisticsViewModel;

@Route(path = "/merchant/logistics")
public class LogisticsActivity extends BaseActivity<LogisticsBinding, LogisticsViewModel> {

    LogisticsAdapter adapter;
    /**
     * Order number from the "orderNo" extra; null if absent, and passed to the request without a
     * check.
     */
    private String orderNo;
    String text;

    final void finishRefresh() {
        binding.refreshLayout.finishRefresh();
    }

    private void loadLogistics() {
        viewModel.getLogistics(orderNo)
                .observe(this, resource -> resource.handle(new LogisticsCallback(this)));
    }

    private void readOrderNo() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    private void setupAdapter() {
        // The adapter starts with null data, and the field keeps it for later updates.
        LogisticsAdapter logisticsAdapter =
                adapter = new LogisticsAdapter(LayoutIds.merchant_item_logistics,null);
        binding.recycler.setAdapter(logisticsAdapter);
    }

    private void initView() {
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setEnableLoadMore(false);
        // Each pull calls loadLogistics, the only path in this class that requests data.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadLogistics();
            }
        });
        setupAdapter();
    }

    @Override
    protected void initView2() {
        readOrderNo();
        initView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("物流跟踪");
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.merchant_activity_logistics;
    }

    public class ClickAction {
        public void perform() {
            throw null;
        }
    }
}
