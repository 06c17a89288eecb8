/*
 * Lists the current user's lease orders. onCreate builds an adapter over orderList, sets up the
 * recycler and the pull-to-refresh layout, and then calls loadOrders, which a pull-down also
 * triggers. Each successful response replaces the list's contents and notifies the adapter, which
 * reads from the same list object. Tapping a row opens LeaseOrderDetailsActivity with that order's
 * number.
 */
package com.drarotra.driver.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.LeaseOrderListDTO;
import com.drarotra.driver.WDUnit.http.dto.OrderListDTO;
import com.drarotra.driver.WDUnit.http.map.PrepaidMap;
import com.drarotra.driver.WDUnit.http.request.OrdersListRequest;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.drarotra.driver.actvitys.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;

import app.module.base.util.UserSession;
import app.modules.base.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class LeaseOrderListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Shared by reference with the adapter, so it must be filled in place with clear and addAll
     * rather than replaced.
     */
    private List<OrderListDTO> orderList;

    private SuperAdapter adapter;


    private void loadOrders() {

        srl.refreshDrawableState();

        StationRequest request = new OrdersListRequest(currentActivity, new ResponseCallback<LeaseOrderListDTO>() {
            @Override
            public void onSuccess(LeaseOrderListDTO orderListDTO) {
                srl.finishRefresh();
                // Cleared before the status check, so a response whose status is not 1 leaves the
                // list empty and shows only the returned message.
                orderList.clear();

                if (orderListDTO.getStatus() == 1) {
                    orderList.addAll(orderListDTO.getList());
                } else {
                    showToast(orderListDTO.getData().getMessage());
                }

                // Notified on both branches, so after a reply the rows match the list.
                adapter.notifyDataSetChanged();
            }
        }, UserSession.getInstance().getToken());

        request.setShowDialog(false);
        retrofit.execute(request, new PrepaidMap());
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_lease_order_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackButton(view -> {
            onBackPressed();
        });

        setTitleText("租赁订单");

        // Created before the adapter because the adapter is handed this exact list.
        orderList = new ArrayList<>();

        adapter = new SuperAdapter(currentActivity, orderList, R.layout.item_lease_order) {
            @Override
            protected void setWidget(SuperAdapter.BaseViewHolder carAdapter, int position) {

                // The order captured here is the one at this position at bind time; the click
                // listener below uses it rather than a fresh lookup.
                OrderListDTO order = orderList.get(position);

                // Price is the currency symbol followed by the sum, and days get the day unit, for
                // example lease_days 7 shows as "7天".
                carAdapter.setText(R.id.tv_price, PriceFormatter.getCurrencySymbol() + order.getSum())
                        .setText(R.id.tv_status, order.getOrder_status_desc())
                        .setText(R.id.tv_date, order.getAdd_time())
                        .setText(R.id.tv_name, order.getPro_title())
                        .setText(R.id.tv_type, order.getLease_type_desc())
                        .setText(R.id.tv_time, order.getLease_days() + "天")
                        .setText(R.id.tv_address, order.getStore_name())
                        .setText(R.id.tv_number, order.getOrder_no())

                        .setClickListner(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(currentActivity, LeaseOrderDetailsActivity.class);

                                // The key must match the one LeaseOrderDetailsActivity reads in
                                // onCreate.
                                intent.putExtra("order_no", order.getOrder_no());

                                startActivity(intent);
                            }
                        });

            }
        };

        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(currentActivity));

        srl.setRefreshHeader(new ClassicsHeader(currentActivity));
        srl.setRefreshFooter(new ClassicsFooter(currentActivity));

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载更多
                // Load-more ends at once with no more data, so the whole list comes from a single
                // request.
                srl.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                loadOrders();
            }
        });

        // Initial load, run after all views and listeners are set up.
        loadOrders();
    }
}
