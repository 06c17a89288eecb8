/*
 * Lists the user's withdrawal records with pull-to-refresh and load-more. The refresh layout is
 * asked to refresh automatically at start; refresh loads page 1, load-more computes the next page
 * from how many rows the adapter holds, and WithdrawRecordCallback handles each response and calls
 * stopRefreshing.
 */
package com.drarotra.wallet.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.wallet.domain.response.WithdrawRecordResponse;
import com.drarotra.wallet.ui.adapter.WithdrawRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.module.base.util.UserSession;
import app.module.wallet.LayoutRes;
import app.wallet.databinding.RecyclerRefreshBinding;
import app.viewmodel3.WithdrawRecordViewModel;

import java.util.List;

@Route(path = "/wallet/withdrawRecord")
public class WithdrawRecordActivity extends BaseActivity<RecyclerRefreshBinding, WithdrawRecordViewModel> {

    /**
     * Marks the kind of load last started: 0 for a refresh, 1 for a load-more.
     */
    int pageIndex;
    private List<WithdrawRecordResponse.ListBean> records;
    WithdrawRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_withdraw_record;
    }

    @Override
    protected void initView2() {
        initView();
    }

    private void initView() {
        setupAdapter();
        setupRefresh();
    }

    private void setupAdapter() {
        adapter = new WithdrawRecordAdapter(LayoutRes.item_withdraw_record, records);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Treats pages as ten rows: 20 rows give ceil(2.0)+1 = page 3, and 25 rows give
                // ceil(2.5)+1 = page 4.
                int nextPage = (int) Math.ceil(adapter.getItemCount() / 10f) + 1;
                loadRecords(nextPage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadRecords(1);
            }
        });
    }

    private void loadRecords(int pageNum){
        viewModel.getWithdrawRecords(UserSession.getInstance().getToken(), pageNum).observe(this,resource -> {
            resource.handle(new WithdrawRecordCallback(this));
        });
    }

    public void stopRefreshing(){
        // Finishes both animations because this layout has both refresh and load-more enabled.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("提现明细");
    }
}
