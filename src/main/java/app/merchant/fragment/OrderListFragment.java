/*
 * Lists the merchant's orders for one status, read from the "status" argument, with
 * pull-to-refresh and load-more paging of 10 orders per request. pageIndex records whether the
 * pending request is a refresh or a load-more, and OrderListCallback reads it to replace or append
 * rows. Tapping a row opens the order detail, and the two item buttons open shipping or logistics,
 * each passing the order number.
 */
package app.merchant.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarotra.core.ui.BaseFragment;
import com.drarotra.merchant.domain.response.OrderListResponse;
import com.drarotra.merchant.ui.adapter.OrderAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.module.base.util.UserSession;
import app.merchant.databinding.LayoutIds;
import app.merchant.databinding.ResourceIds;
import app.databinding2.BaseRefreshListBinding;
import app.viewmodel2.OrderListViewModel;

public class OrderListFragment extends BaseFragment<BaseRefreshListBinding, OrderListViewModel> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 0 means the next result replaces the list and 1 means it is appended; it is set just before
     * each request.
     */
    int pageIndex;
    /**
     * Order status filter sent with every page request.
     */
    private int status;
    OrderAdapter adapter;

    final void finishLoading() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private void loadOrders(int pageNo) {
        // The page size is fixed at 10 here, and onLoadMore derives the next page number from that
        // same size.
        viewModel.getOrderList(UserSession.getInstance().getToken(), status, pageNo, 10).observe(this, resource -> {
            resource.handle(new OrderListCallback(this));
        });
    }

    private void readArguments() {
        status = getArguments().getInt("status");
    }

    private void setupAdapter() {
        adapter = new OrderAdapter(LayoutIds.merchant_item_order, null);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    private void setupRefresh() {

        binding.refreshLayout.autoRefresh();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { //加载更多
                pageIndex = 1;
                // The next page is one past the pages already shown, with a partial page rounded
                // up: 20 rows give ceil(2.0)+1 = 3, and 25 rows give ceil(2.5)+1 = 4. The float
                // divisor keeps the division from truncating.
                int pageNo = (int) Math.ceil(adapter.getItemCount() / 10f ) + 1;
                loadOrders(pageNo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                // A refresh always restarts at page 1 and, through pageIndex 0, replaces the whole
                // list.
                loadOrders(1);
            }
        });
    }


    private void initViews() {
        setupRefresh();
        setupAdapter();
    }

    public static OrderListFragment newInstance(int status) {
        // The status goes into the arguments bundle, so it is restored along with the fragment.
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.merchant_fragment_order;
    }

    @Override
    protected void initData() {
        readArguments();

        initViews();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row click and both buttons pass the nested order's order_no as the route's key.
        OrderListResponse.OrderInfo item = (OrderListResponse.OrderInfo) adapter.getItem(position);
        int id = view.getId();
        if (id == ResourceIds.item_start_express) {
            ARouter.getInstance()
                    .build("/merchant/sendGoods")
                    .withString("orderNo", item.getOrder().getOrder_no())
                    .navigation();
        } else if (id == ResourceIds.item_logistics_layout) {
            ARouter.getInstance()
                    .build("/merchant/logistics")
                    .withString("orderNo", item.getOrder().getOrder_no())
                    .navigation();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderListResponse.OrderInfo item = (OrderListResponse.OrderInfo) adapter.getItem(position);
        ARouter.getInstance()
                .build("/merchant/orderDetail")
                .withString("orderNo", item.getOrder().getOrder_no())
                .navigation();
    }
}
