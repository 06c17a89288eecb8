/*
 * Shows a driver's order list and today's stats, reloading both on resume and on pull-to-refresh.
 * Order pages come from HomeViewModel and are applied by OrdersCallback, which reads the shared
 * pageIndex field to choose between replacing and appending the adapter's items, so pageIndex must
 * be set before each loadOrders call. Stats go through StatsCallback into the header views. Taking
 * an order goes through OrderCallback, which opens the order detail route. A row tap opens detail
 * directly, while the accept button's action depends on the order's status.
 */
package com.drarotra.kuaiyun.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarotra.alipush.config.ChannelConfig;
import com.drarotra.core.ui.BaseFragment;
import com.drarotra.kuaiyun.DriverLayouts;
import com.drarotra.kuaiyun.databinding.OrderStatisticsBinding;
import com.drarotra.kuaiyun.domain.response.OrdersResponse;
import com.drarotra.kuaiyun.ui.adapter.OrderAdapter;
import com.drarotra.kuaiyun.viewmodel.HomeViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.modules.core.data.CacheStore;
import app.module.base.util.UserSession;
import app.lib.base.event.CityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverHomeFragment extends BaseFragment<OrderStatisticsBinding,HomeViewModel> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Shared with OrdersCallback, which replaces or appends its items; it is created in
     * setupAdapter.
     */
    OrderAdapter adapter;

    // 0: the loaded page replaces the list, 1: it is appended
    int pageIndex;
    private List<OrdersResponse.ListBean> orders;
    public static DriverHomeFragment newInstance() {
        return new DriverHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return DriverLayouts.fragment_driver;
    }

    @Override
    protected void initData() {

        initViews();

        initHeader();
    }

    /**
     * Sticky, so the latest ChannelConfig reaches this method even if it was posted before the
     * subscriber registered; removing it stops a repeat delivery, and the first page is then
     * reloaded in replace mode.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(ChannelConfig config) {
        EventBus.getDefault().removeStickyEvent(config);
         pageIndex = 0;
        loadOrders(1);
    }


    /**
     * No thread mode is given, so EventBus runs this on the posting thread and setting the city
     * text relies on the event being posted from the main thread; the sticky event is removed
     * after use.
     */
    @Subscribe(sticky = true)
    public void onEvent(CityEvent config) {
        binding.city.setText(config.city);
        EventBus.getDefault().removeStickyEvent(config);
    }
    private void initHeader(){

    }

    private void initViews() {
        setupRefresh();

        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new OrderAdapter(com.drarotra.kuaiyun.DriverLayouts.item_home_order,orders);
        // Inflated with no parent; the adapter shows it while it has no items.
        adapter.setEmptyView(getLayoutInflater().inflate(com.drarotra.kuaiyun.DriverLayouts.layout_home_order_empty,null));
        binding.recycler.setAdapter(adapter);
        // This fragment takes both roles: child clicks drive the accept button, row clicks open
        // detail.
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void setupRefresh() {

        // With load more off here, only pull-to-refresh triggers this listener.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the request because OrdersCallback reads pageIndex only when the
                // reply arrives.
                pageIndex = 1;
                // next page number from the items already loaded, 10 per page
                int index = (int)Math.ceil(adapter.getItemCount()/10f)+1;
                loadOrders(index);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Replaces the list with page 1 and refreshes the stats as well.
                pageIndex = 0;
                loadOrders(1);
                loadStats();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrdersResponse.ListBean ListBean = this.adapter.getItem(position);
        if (view.getId()  == com.drarotra.kuaiyun.ViewIds.accept_order) {
            // 1: take the order, 3: route to the sender, 6: route to the receiver
            switch (ListBean.getStatus()){
                case 1:
                    takeOrderAndOpen( ListBean.getOrder_no(), ListBean);
                    break;
                case 3:
                    // Declared in this case but still in scope for case 6, since all cases share
                    // one switch block.
                    LatLng from = null,to = null;
                    // Without a current location no route can be built, so a toast is shown and
                    // nothing opens.
                    if (com.drarotra.kuaiyun.DriverApp.getInstance().location == null)
                    {
                        showToast("当前定位失败");
                        return;
                    }else {
                        from = new LatLng(com.drarotra.kuaiyun.DriverApp.getInstance().location.getLatitude(), com.drarotra.kuaiyun.DriverApp.getInstance().location.getLongitude());
                        // The location string is split as "longitude,latitude", so index 1 becomes
                        // the latitude: "116.40,39.90" gives LatLng(39.90, 116.40). A string
                        // without a comma throws ArrayIndexOutOfBoundsException.
                        to = new LatLng(Double.parseDouble(ListBean.getSend_location().split(",")[1]), Double.parseDouble(ListBean.getSend_location().split(",")[0]));
                    }
                    showMapChooser(from,to,ListBean.getSend_point());
                    break;
                case 6:
                    if (com.drarotra.kuaiyun.DriverApp.getInstance().location == null)
                    {
                        showToast("当前定位失败");
                        return;
                    }
                     from = new LatLng(com.drarotra.kuaiyun.DriverApp.getInstance().location.getLatitude(), com.drarotra.kuaiyun.DriverApp.getInstance().location.getLongitude());
                     to = new LatLng(Double.parseDouble(ListBean.getReceive_location().split(",")[1]), Double.parseDouble(ListBean.getReceive_location().split(",")[0]));
                    showMapChooser(from,to,ListBean.getReceive_point());
                    default:
                        break;
            }
        }
    }

    private void takeOrderAndOpen(String orderNo, OrdersResponse.ListBean order) {
        // Uses the token from UserSession, while the list and stats calls read "token" from
        // CacheStore; the fragment is the lifecycle owner, so the result is handled only while it
        // is started.
        viewModel.takeOrder(UserSession.getInstance().getToken(),orderNo)
                .observe(this,result->result.handle(new OrderCallback(this,order)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrdersResponse.ListBean ListBean = this.adapter.getItem(position);
        // Opens the same detail route that OrderCallback opens after an order is taken.
        ARouter.getInstance()
                .build("/driver/orderDetail")
                .withString("orderNo",ListBean.getOrder_no())
                .navigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from detail shows fresh stats and page 1 in replace
        // mode.
        loadStats();
        pageIndex = 0;
        loadOrders(1);
    }

    /**
     * Ends both indicators because one callback serves refresh and load more; it runs on success
     * and on error.
     */
    public void finishRefresh() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    public void loadOrders(int index) {
        // Asks for the given page with 10 orders per page and status 1; each call observes a new
        // LiveData.
        viewModel.getOrders(CacheStore.getInstance(mActivity).getString("token"), index, 10, 1)
                .observe(this, result-> result.handle(new OrdersCallback(this)));
    }

    private void loadStats() {
        viewModel.getStats(CacheStore.getInstance(mActivity).getString("token"))
                .observe(this, result->result.handle(new StatsCallback(this)));
    }
}
