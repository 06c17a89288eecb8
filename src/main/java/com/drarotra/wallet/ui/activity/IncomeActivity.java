/*
 * Paged income list at /wallet/income with the same flow as the deposit record screen: refresh
 * requests page 1, load-more requests the next page worked out from the adapter's item count, and
 * each result goes to IncomeCallback. loadMoreMode marks which load is pending, and finishLoading
 * stops both the refresh and load-more indicators.
 */
package com.drarotra.wallet.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.wallet.domain.response.IncomeResponse;
import com.drarotra.wallet.ui.adapter.IncomeAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.module.base.util.UserSession;

import app.module.wallet.Layouts;
import app.wallet.databinding.RecyclerListBinding;
import app.viewmodel3.IncomeViewModel;

import java.util.List;

@Route(path = "/wallet/income")
public class IncomeActivity extends BaseActivity<RecyclerListBinding, IncomeViewModel> {
    private List<IncomeResponse.ListBean> items;
    IncomeAdapter adapter;
    /**
     * Set to 1 by load-more and 0 by refresh, and never read inside this class.
     */
    int loadMoreMode;

    private void loadPage(int page) {
        viewModel.getIncome(UserSession.getInstance().getToken(), page).observe(this, resource -> resource.handle(new IncomeCallback(this)));
    }

    private void initAdapter() {
        adapter = new IncomeAdapter(Layouts.item_income, items);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        // Starts the refresh when the screen opens; the listener set just below is what loads page
        // 1.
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
        return Layouts.activity_income;
    }

    @Override
    protected void initView2() {
        initView();
    }

    public void finishLoading() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("收入明细");
    }
}
