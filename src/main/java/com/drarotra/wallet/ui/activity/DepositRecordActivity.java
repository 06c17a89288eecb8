/*
 * Paged list of deposit records at /wallet/depositRecord. A refresh loads page 1, load-more asks
 * for the page after those already shown, and both send their results to DepositRecordCallback;
 * loadMoreMode marks which kind of load is pending and finishLoading ends either animation.
 */
package com.drarotra.wallet.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.wallet.domain.response.DepositResponse;
import com.drarotra.wallet.ui.adapter.DepositRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.module.base.util.UserSession;

import app.module.wallet.Layouts;
import app.wallet.databinding.RefreshListBinding;
import app.viewmodel3.DepositViewModel;

import java.util.List;

@Route(path = "/wallet/depositRecord")
public class DepositRecordActivity extends BaseActivity<RefreshListBinding, DepositViewModel> {
    private List<DepositResponse.ListBean> items;
    DepositRecordAdapter adapter;
    /**
     * 0 for a refresh, 1 for a load-more, set just before each request; it is package-private and
     * never read inside this class.
     */
    int loadMoreMode;

    private void loadPage(int page) {
        viewModel.getDeposits(UserSession.getInstance().getToken(), page).observe(this, resource -> resource.handle(new DepositRecordCallback(this)));
    }

    private void initAdapter() {
        adapter = new DepositRecordAdapter(Layouts.item_deposit_record, items);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreMode = 1;
                // next page, 10 items per page
                int page = (int) Math.ceil(adapter.getItemCount() / 10.f) + 1;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMoreMode = 0;
                loadPage(1);
            }
        });
    }

    private void initView() {
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_deposit_record;
    }

    @Override
    protected void initView2() {
        initView();
    }

    /**
     * Both finish calls are made so one call ends whichever animation the load started.
     */
    public void finishLoading() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("保证金明细");
    }
}
