/*
 * Lists orders that await receipt in a pull-to-refresh list and lets the driver confirm receipt of
 * one. OrderListTask loads pages into the shared orders list and hands it to the adapter. The
 * adapter's pay-button callback starts ConfirmReceiptTask for the tapped order, with no
 * confirmation step. A successful confirmation, the lifecycle callbacks and becoming visible each
 * reload the list from page 1.
 */
package com.drarotra.driver.fragments.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.MallOrderAdapter;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.fragments.BasePayFragment;
import com.drarotra.driver.mode.ConfirmOrderMode;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingReceiptFragment extends BasePayFragment {
    PullToRefreshLayout refreshLayout;
    RecyclerView listView;
    MallOrderAdapter adapter;
    /**
     * Backs the adapter. It is cleared and appended in place, because the adapter keeps this same
     * instance.
     */
    ArrayList<ConfirmOrderMode.ListBean.ProMsgBean> orders = new ArrayList<>();
    /**
     * Replaced for each parsed order, and given to the adapter only when a new adapter is built.
     */
    List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> resBeans;
    /**
     * Next page to request. refresh() resets it to 1, and each status-1 list reply increments it
     * before parsing.
     */
    private int page = 1;
    private OrderListTask orderListTask;
    private ConfirmReceiptTask confirmTask;
    String orderId;
    /**
     * Set in onActivityCreated, after the views are bound. setUserVisibleHint checks it before it
     * touches refreshLayout.
     */
    protected boolean created = false;

    /**
     * The adapter is built once per list view and later calls only notify, so the list passed in must stay the
     * same orders instance. The click listener is set again on every call.
     */
    private void setupAdapter(ArrayList<ConfirmOrderMode.ListBean.ProMsgBean> list) {
        // A new adapter is built when none exists, or when onCreateView has replaced the
        // RecyclerView that held the old one.
        if (adapter == null || listView.getAdapter() != adapter) {
            adapter = new MallOrderAdapter(getActivity(), list, resBeans);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(layoutManager);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
        // The adapter's pay callback serves as the confirm-receipt action. A tap sends the request
        // at once.
        adapter.setPayClickListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Passed to ConfirmReceiptTask so each confirmation keeps its own order id.
                orderId = String.valueOf(orders.get(position).getOrder_id());
                confirmTask = new ConfirmReceiptTask();
                confirmTask.execute(orderId);
            }
        });

    }

    /**
     * Installs the refresh listener. refresh() empties the list and starts from page 1. loadMore() requests the
     * current page and appends.
     */
    private void initRefresh() {
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                orders.clear();
                setupAdapter(orders);
                // Only one list load is tracked at a time. A running load is cancelled before page
                // 1 is requested.
                if (orderListTask != null) {
                    orderListTask.cancel(true);
                    orderListTask = null;
                }
                // page is reset only here. loadMore() uses the value left by the last successful load.
                page = 1;
                orderListTask = new OrderListTask();
                orderListTask.execute();
            }

            @Override
            public void loadMore() {
                // Keeps page and orders, so the requested page is appended to the rows already
                // shown.
                if (orderListTask != null) {
                    orderListTask.cancel(true);
                    orderListTask = null;
                }
                orderListTask = new OrderListTask();
                orderListTask.execute();
            }
        });
    }

    /**
     * 确认收货
     */
    public class ConfirmReceiptTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public ConfirmReceiptTask() {
            super(getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key1", "session_id");
                jsonObject.put("key2", "order_id");
                jsonObject.accumulate("value1", UserSession.getInstance().getSessionId());
                // execute() must pass the order id. Without it, strings[0] throws, the catch
                // handles it, and a network error is shown.
                jsonObject.accumulate("value2", strings[0]);
                return DriverApiClient.post("mall-order/confirm-receipt", jsonObject, false);
            } catch (Exception exception) {
                errorMessage = "暂无网络，请检测网络连接";
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                this.showToast(errorMessage);
            } else {
                // optInt returns 0 for a missing status, so a reply without one is reported as a
                // failure.
                int status = result.optInt("status");
                // Status 1 shows a toast and runs initRefresh() then autoRefresh(). Any other status only
                // shows a failure toast.
                if (status == 1) {
                    showToast("已收货");
                    initRefresh();
                    refreshLayout.autoRefresh();
                } else {
                    showToast("确认收货失败");
                }

            }
        }
    }

    /**
     * 获取订单列表
     */
    public class OrderListTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";
        public OrderListTask() {
            super(getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key1", "session_id");
                jsonObject.put("key2", "page");
                jsonObject.put("key3", "order_list_status");
                jsonObject.accumulate("value1", UserSession.getInstance().getSessionId());
                // page is read when the task runs, not when it is created.
                jsonObject.accumulate("value2", page);
                // order_list_status is sent here as the integer 2. The payment list sends the
                // string "0".
                jsonObject.accumulate("value3", 2);
                return DriverApiClient.post("mall-order/get-mall-order-list", jsonObject, false);
            } catch (Exception exception) {
                errorMessage = "暂无网络，请检测网络连接";
                exception.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);

            // Both indicators close on every reply, because this one task serves refresh and
            // load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if (result == null) {
                this.showToast(errorMessage);
            } else {
                int status = result.optInt("status");
                if (status == 1) {
                    // page is incremented before parsing, so a page whose parse fails is not
                    // requested again by loadMore().
                    page++;
                    try {
                        // A missing list or pro_msg makes getJSONArray throw. The catch then stops
                        // the page, and orders already appended are not passed to setupAdapter.
                        JSONArray jsonArrays = result.getJSONArray("list");
                        for (int i = 0; i < jsonArrays.length(); i++) {
                            ConfirmOrderMode.ListBean.ProMsgBean bean = new ConfirmOrderMode.ListBean.ProMsgBean();
                            JSONObject object = (JSONObject) jsonArrays.get(i);
                            bean.setOrder_status_msg(object.optString("order_status_msg"));
                            bean.setStore_name(object.optString("store_name"));
                            bean.setSum(object.optDouble("sum"));
                            bean.setOrder_id(object.optInt("order_id"));
                            bean.setOrder_status(object.optInt("order_status"));
                            bean.setRefund_status(object.optInt("refund_status"));
                            bean.setIs_comment(object.optInt("is_comment"));
                            bean.setAddressee(object.optString("addressee"));
                            bean.setAddressee_phone(object.optString("addressee_phone"));
                            bean.setAddress(object.optString("address"));
                            JSONArray resJsonArrays = object.getJSONArray("pro_msg");
                            // Each order gets its own item list through setRes. After the loop the
                            // field points at the last order's items.
                            resBeans = new ArrayList<>();
                            for (int j = 0; j < resJsonArrays.length(); j++) {

                                JSONObject resJson = resJsonArrays.optJSONObject(j);
                                ConfirmOrderMode.ListBean.ProMsgBean.ResBean resBean = new ConfirmOrderMode.ListBean.ProMsgBean.ResBean();
                                resBean.setColor(resJson.optString("pro_color"));
                                resBean.setTitle(resJson.optString("pro_title"));
                                resBean.setNum(resJson.optString("pro_num"));
                                resBean.setPrice(resJson.optDouble("pro_price"));
                                // getString fails the whole page's parse when pro_pic is missing.
                                // The other item fields use opt* defaults.
                                resBean.setPro_pic(resJson.getString("pro_pic"));
                                resBean.setPro_no(resJson.optString("pro_no"));
                                resBean.setOrder_id(object.optString("order_id"));
                                resBean.setOrder_status(object.optInt("order_status"));
                                // getInt throws when is_comment is missing. When the key is
                                // present, the optInt call two lines down stores the same value.
                                resBean.setIs_comment(resJson.getInt("is_comment"));
                                resBean.setRefund_status(resJson.optInt("refund_status"));
                                resBean.setIs_comment(resJson.optInt("is_comment"));
                                resBean.setSum(object.optDouble("sum"));
                                resBean.setSale_type(resJson.optString("sale_type"));


                                resBeans.add(resBean);

                            }
                            bean.setRes(resBeans);
                            orders.add(bean);
                        }
                        // The adapter is only notified after the whole page has parsed.
                        setupAdapter(orders);

                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        // The listener is installed before autoRefresh here, the reverse of the order in onResume
        // and setUserVisibleHint.
        initRefresh();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds refreshLayout and listView. When the view is recreated, both are replaced with the
        // new views.
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        refreshLayout = view.findViewById(R.id.pullToRefreshLayout);
        listView = view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.autoRefresh();
        // onActivityCreated and onResume both run when the fragment is first shown, so two
        // refreshes can start in a row. The second cancels the first load.
        initRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returns early until onActivityCreated has run, because refreshLayout is not ready before
        // then.
        if (!created) {
            return;
        }
        if (isVisibleToUser) {
            refreshLayout.autoRefresh();
            initRefresh();
        }

    }
}
