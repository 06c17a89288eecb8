/*
 * Shows a paged, pull-to-refresh list of orders, filtered by the status passed to newInstance.
 * Refresh and load-more both call loadOrders with a page number, after setting loadType so
 * ExpressListCallback knows whether to replace or append the result. Pages hold 10 items, and the
 * next page number is derived from how many items the adapter already has. Tapping a row opens a
 * detail route chosen by the same status.
 */
package app.modules.mine.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarotra.core.ui.BaseFragment;
import com.drarotra.mine.domain.response.OrdersResponse;
import com.drarotra.mine.ui.adapter.ExpressAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.module.base.util.UserSession;
import app.databinding3.LayoutIds;
import app.databinding4.RefreshListBinding;
import mine.viewmodel.OrdersViewModel;

import java.util.List;

public class ExpressListFragment extends BaseFragment<RefreshListBinding, OrdersViewModel> implements BaseQuickAdapter.OnItemClickListener {

    ExpressAdapter adapter;
    /**
     * 0 means the pending request is a refresh and 1 a load-more; ExpressListCallback reads it
     * when the response arrives.
     */
    int loadType;
    private List<OrdersResponse.ListBean> orders;
    /**
     * The order status filter sent with every request. It stays 0 when no arguments were given,
     * and Bundle.getInt also returns 0 for a missing key.
     */
    private int status;

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.status = arguments.getInt("status");
        }
    }

    private void setupAdapter() {
        ExpressAdapter expressAdapter = new ExpressAdapter(LayoutIds.item_express, this.orders);
        this.adapter = expressAdapter;
        ((RefreshListBinding) this.binding).recyclerView.setAdapter(expressAdapter);
        this.adapter.setOnItemClickListener(this);
    }

    private void setupRefresh() {
        ((RefreshListBinding) this.binding).refreshLayout.autoRefresh();
        ((RefreshListBinding) this.binding).refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ExpressListFragment.this.loadType = 1;
                // The next page comes from the item count at 10 per page. For example, 20 items
                // gives ceil(2.0) + 1 = 3, and 25 items gives ceil(2.5) + 1 = 4.
                ExpressListFragment.this.loadOrders(((int) Math.ceil((double) (((float) ExpressListFragment.this.adapter.getItemCount()) / 10.0f))) + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ExpressListFragment.this.loadType = 0;
                // A refresh always restarts from page 1.
                ExpressListFragment.this.loadOrders(1);
            }
        });
    }

    private void initViews() {
        setupRefresh();
        setupAdapter();
    }

    public void finishRefresh() {
        ((RefreshListBinding) this.binding).refreshLayout.finishLoadMore();
        ((RefreshListBinding) this.binding).refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_express;
    }

    @Override
    protected void initData() {
        readArguments();
        initViews();
    }

    public void loadOrders(int p) {
        ((OrdersViewModel) this.viewModel).getOrders(UserSession.getInstance().getSessionId(), p, 10, this.status).observe(this, resource -> resource.handle(new ExpressListCallback(this)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
        OrdersResponse.ListBean bean = this.adapter.getItem(position);
        (this.status == 1 ? ARouter.getInstance().build("/driver/orderDetail") : ARouter.getInstance().build("/driver/strokefinish")).withString("orderNo", bean.getOrder_no()).navigation();
    }

    /**
     * Puts status into the arguments, where readArguments reads it back during initData.
     */
    public static ExpressListFragment newInstance(int status2) {
        ExpressListFragment fragment = new ExpressListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status2);
        fragment.setArguments(args);
        return fragment;
    }
}
