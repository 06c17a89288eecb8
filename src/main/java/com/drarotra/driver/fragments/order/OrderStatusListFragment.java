/*
 * Shows the signed-in user's mall orders with order_list_status 3 in a paged pull-to-refresh list.
 * refresh() empties orderList, returns page to 1 and starts an OrderStatusListTask, while
 * loadMore() starts one for whatever page is current. In the background the task posts the session
 * id, page and status to mall-order/get-mall-order-list; on the UI thread it builds an order bean
 * with item beans for each entry, appends them to orderList and redraws through MallOrderAdapter.
 * The fragment and task share page, orderList, resBeans and currentTask.
 */
package com.drarotra.driver.fragments.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.MallOrderAdapter;
import com.drarotra.driver.fragments.BasePayFragment;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.ConfirmOrderMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城订单列表（order_list_status 为 3）。
 */
public class OrderStatusListFragment extends BasePayFragment {


    /**
     * Filled in onCreateView; the lifecycle methods and the task's onPostExecute all dereference
     * these views.
     */
    PullToRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    MallOrderAdapter adapter;

    /**
     * Accumulates orders across pages and is the list the adapter holds, so change it in place and
     * never reassign it. Only the refresh() callback clears it.
     */
    ArrayList<ConfirmOrderMode.ListBean.ProMsgBean> orderList = new ArrayList<>();
    /**
     * Holds a new list per parsed order and so ends on the last order's items; the adapter
     * receives its value at construction, null when refresh() creates the adapter before any load
     * finishes.
     */
    List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> resBeans;
    /**
     * 判断是否已经初始化过了数据
     **/
    protected boolean initialized = false;
    /**
     * The load this fragment instance is running, if any. Starting a new load cancels it.
     */
    private OrderStatusListTask currentTask;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_order_list, container, false);
        refreshLayout = (PullToRefreshLayout) contentView.findViewById(R.id.pullToRefreshLayout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.listview);
        return contentView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);                       // must be first

    }

    @Override
    public void onResume() {
        // Every resume pairs autoRefresh() with a newly created listener, the same pairing used in
        // onActivityCreated and setUserVisibleHint.
        super.onResume();
        refreshLayout.autoRefresh();
        bindRefreshListener();


    }

    /**
     * The adapter is built once and attached, with a layout manager, to each new view; after that
     * only a refresh is needed, since the adapter already holds orderList.
     */
    private void showOrders(ArrayList<ConfirmOrderMode.ListBean.ProMsgBean> orderList) {
        // True on the first call, and for a recreated view whose RecyclerView has no adapter yet;
        // both cases attach a vertical layout manager and the kept adapter.
        if (adapter == null || recyclerView.getAdapter() != adapter) {
            if (adapter == null) {
                // The adapter keeps this orderList reference, so appending and calling
                // notifyDataSetChanged is enough later.
                adapter = new MallOrderAdapter(getActivity(), orderList, resBeans);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void bindRefreshListener() {
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

                // Emptied and redrawn before the request so stale orders are not shown while page
                // 1 loads.
                orderList.clear();
                showOrders(orderList);
                // Only the newest task stays in currentTask; an older one is cancelled first.
                if (null != currentTask) {
                    currentTask.cancel(true);
                    currentTask = null;
                }
                // Must precede execute() since doInBackground reads page when building its
                // request.
                page = 1;
                currentTask = new OrderStatusListTask();
                currentTask.execute();

            }

            @Override
            public void loadMore() {
                // page is not reset: after one successful load it is 2, so the next pull-up asks
                // for page 2.
                if (null != currentTask) {
                    currentTask.cancel(true);
                    currentTask = null;
                }

                currentTask = new OrderStatusListTask();
                currentTask.execute();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initialized = true;
        refreshLayout.autoRefresh();
        bindRefreshListener();

    }

    /**
     * used to check if fragment currently being viewed or not
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips hints that come before onActivityCreated, when refreshLayout may not exist yet.
        if (!this.initialized)
            return;

        if (isVisibleToUser) {
            refreshLayout.autoRefresh();
            bindRefreshListener();

        }
    }

    /**
     * Page to request next: 1 at start and after refresh(), plus one after each status 1 response.
     */
    private int page = 1;


    public class OrderStatusListTask extends BaseAsyncTask<String, Void, JSONObject> {


        public OrderStatusListTask() {
            super(getActivity(), null);
        }


        /**
         * Filled only when doInBackground throws; a null return without an exception shows an
         * empty message.
         */
        private String errorMessage = "";

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject obj = new JSONObject();
                // Parameters go as name in keyN and value in valueN; on page 1 the body pairs key2
                // page with value2 1, and value3 fixes the status filter at 3.
                obj.put("key1", "session_id");
                obj.put("key2", "page");
                obj.put("key3", "order_list_status");


                obj.accumulate("value1", UserSession.getInstance().getSessionId());
                obj.accumulate("value2", page);//页码 1
                obj.accumulate("value3", 3);

                return DriverApiClient.post("mall-order/get-mall-order-list", obj, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        /**
         * finishRefresh() and finishLoadMore() run on every outcome. A status other than 1, or none (optInt gives 0),
         * leaves the list and page unchanged.
         */
        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (result == null) {


                showMessage(errorMessage);
            } else {
                int status = result.optInt("status");
                if (status == 1) {
                    // Incremented before parsing, so a JSONException later still moves page on,
                    // and orders already appended remain in orderList without a redraw.
                    page++;

                    try {
                        // If list is absent this throws and the page adds nothing.
                        JSONArray orders = result.getJSONArray("list");
                        for (int i = 0; i < orders.length(); i++) {
                            ConfirmOrderMode.ListBean.ProMsgBean order1 = new ConfirmOrderMode.ListBean.ProMsgBean();
                            JSONObject order = (JSONObject) orders.get(i);
                            // The opt getters fall back to an empty string, 0 or NaN instead of
                            // throwing on a missing field.
                            order1.setStore_name(order.optString("store_name"));
                            order1.setSum(order.optDouble("sum"));
                            order1.setOrder_id(order.optInt("order_id"));
                            order1.setOrder_status(order.optInt("order_status"));
                            order1.setOrder_status_msg(order.optString("order_status_msg"));

                            order1.setAddressee(order.optString("addressee"));
                            order1.setAddressee_phone(order.optString("addressee_phone"));
                            order1.setAddress(order.optString("address"));
                            // pro_msg is mandatory here: a missing array throws and stops parsing
                            // of the remaining orders.
                            JSONArray proArray = order.getJSONArray("pro_msg");
                            resBeans = new ArrayList<>();

                            for (int j = 0; j < proArray.length(); j++) {

                                JSONObject jsonObject = proArray.optJSONObject(j);
                                ConfirmOrderMode.ListBean.ProMsgBean.ResBean resBean = new ConfirmOrderMode.ListBean.ProMsgBean.ResBean();

                                resBean.setColor(jsonObject.optString("pro_color"));
                                resBean.setTitle(jsonObject.optString("pro_title"));
                                resBean.setNum(jsonObject.optString("pro_num"));
                                resBean.setPrice(jsonObject.optDouble("pro_price"));
                                resBean.setPro_pic(jsonObject.optString("pro_pic"));
                                resBean.setPro_no(jsonObject.optString("pro_no"));
                                // Each item repeats its order's id, status and sum; the id is read
                                // as a string here but as an int on the order.
                                resBean.setOrder_id(order.optString("order_id"));
                                resBean.setOrder_status(order.optInt("order_status"));
                                resBean.setRefund_status(jsonObject.optInt("refund_status"));
                                // Rewritten for every item, so the order ends with its last item's
                                // refund_status, and none when pro_msg is empty.
                                order1.setRefund_status(jsonObject.optInt("refund_status"));
                                resBean.setSum(order.optDouble("sum"));
                                resBean.setSale_type(jsonObject.optString("sale_type"));
                                resBeans.add(resBean);

                            }

                            order1.setRes(resBeans);
                            orderList.add(order1);


                        }

                        // Redraws once, after all orders on the page are appended.
                        showOrders(orderList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


}
