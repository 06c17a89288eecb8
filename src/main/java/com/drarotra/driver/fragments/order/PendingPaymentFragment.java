/*
 * Shows the driver's orders that still await payment in a pull-to-refresh list, and lets each one
 * be paid or cancelled. Each load, payment, cancel and status check runs as its own background
 * task that reads shared fields of the fragment. page, orders, orderNos, money, payType and
 * orderId are set on the UI thread before a task is started, and that task reads them when it
 * runs. A pay tap fills orderNos and money, the popup sets payType, and PayTask2 posts the charge
 * and stores the returned log id. onPaySuccess then starts PayStatusTask to ask the server about
 * that log id. A paid status, a finished balance payment and a successful cancellation each reload
 * the list from page 1.
 */
package com.drarotra.driver.fragments.order;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.OrderListActivity;
import com.drarotra.driver.adpters.MallOrderAdapter;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.adpters.OnDeleteClickListener;
import com.drarotra.driver.adpters.OrderGoodsAdapter2;
import com.drarotra.driver.fragments.BasePayFragment;
import com.drarotra.driver.mode.ConfirmOrderMode;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import core.lib.base.store.PayLogStore;
import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingPaymentFragment extends BasePayFragment {
    PullToRefreshLayout refreshLayout;
    RecyclerView listView;
    MallOrderAdapter adapter;
    /**
     * Backs the adapter. It is cleared and appended in place, never replaced, because the adapter
     * keeps this same instance.
     */
    ArrayList<ConfirmOrderMode.ListBean.ProMsgBean> orders = new ArrayList<>();
    /**
     * Reassigned for each parsed order, so after a load it refers to the last order's items. It
     * reaches the adapter only when a new adapter is built.
     */
    List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> resBeans;
    /**
     * Next page to request. It starts at 1, refresh() resets it, and each status-1 list reply
     * increments it before its items are parsed.
     */
    private int page = 1;
    private OrderListTask orderListTask;
    private CancelOrderTask cancelTask;
    private PayTask2 payTask;
    String orderId, money;
    /**
     * 0 means no method has been chosen yet, and the popup sets 1, 2 or 3. PayTask2 sends this
     * value and uses it to pick the client flow: 1 goes to alipayPay, 2 goes to wechatPay, and any
     * other value takes the balance path.
     */
    private int payType = 0;
    /**
     * Order numbers sent with a payment. The pay tap clears the list and adds one entry, so each
     * payment carries one order.
     */
    List<String> orderNos = new ArrayList<>();
    public static OrderListActivity orderListActivity;
    /**
     * Set in onActivityCreated, which runs after onCreateView has bound refreshLayout.
     * setUserVisibleHint checks it so it never touches a null refreshLayout.
     */
    protected boolean created = false;

    /**
     * Opens a full-width payment sheet at the bottom of the window. The three radio buttons only
     * record payType. The pay button reads payType when pressed, and PayTask2 then reads money and
     * orderNos as they stand when it runs.
     */
    private void showPayPopup() {
        //设置contentView
        PopupWindow popupWindow = new PopupWindow();
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_payment, null, false);
        popupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The list view only supplies the window to attach to. Gravity.BOTTOM decides where the
        // sheet appears.
        popupWindow.showAtLocation((View) findViewSafely(R.id.listview), Gravity.BOTTOM, 0, 0);

        contentView.findViewById(R.id.radio_balance).setOnClickListener(v -> {
            payType = 3;
        });
        contentView.findViewById(R.id.radio_wei).setOnClickListener(v -> {
            payType = 2;
        });
        contentView.findViewById(R.id.radio_zhi).setOnClickListener(v -> {
            payType = 1;
        });
        contentView.findViewById(R.id.btn_pay).setOnClickListener(v -> {

            // The pay tap reset payType to 0, so a method must be picked in this popup before the
            // request is sent.
            if (payType == 0) {
                showToast("请选择支付方式");
            } else {
                popupWindow.dismiss();
                payTask = new PayTask2();
                payTask.execute();
            }
        });
    }

    /**
     * The adapter and layout manager are built on the first call for each list view; later calls
     * just notify.
     * The list must therefore stay the same orders instance, which is why it is cleared rather
     * than replaced. The click listeners are set again on every call and look up orders by the
     * clicked position.
     */
    private void setupAdapter(ArrayList<ConfirmOrderMode.ListBean.ProMsgBean> list) {
        // getAdapter() differs from adapter when onCreateView has inflated a new RecyclerView but
        // the adapter field still holds the old instance. In that case a new adapter and layout
        // manager are attached to the new view.
        if (adapter == null || listView.getAdapter() != adapter) {
            adapter = new MallOrderAdapter(getActivity(), list, resBeans);
            new OrderGoodsAdapter2(getActivity(), resBeans);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(layoutManager);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setPayClickListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clears the earlier choice, so a method from a previous payment is never reused
                // unless the user picks it again.
                payType = 0;
                orderNos.clear();
                orderNos.add(orders.get(position).getOrder_no());
                // The order's sum is turned into text and sent unchanged as the payment amount.
                money = String.valueOf(orders.get(position).getSum());
                showPayPopup();
            }
        });
        adapter.setCancelClickListener(new OnDeleteClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only CancelOrderTask reads orderId. That task starts from the OK button of the
                // popup opened on the next line.
                orderId = String.valueOf(orders.get(position).getOrder_id());
                showCancelPopup();
            }
        });

    }

    /**
     * Installs the refresh listener. refresh() empties the list and starts again from page 1. loadMore()
     * requests the current page and appends to what is already shown.
     */
    private void initRefresh() {
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                orders.clear();
                setupAdapter(orders);
                if (orderListTask != null) {
                    // A load still in flight is cancelled before page 1 is requested, so only one
                    // OrderListTask is tracked at a time.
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
                // Follows the same single-task rule as refresh(), but keeps page and orders, so
                // the next page's rows are appended.
                if (orderListTask != null) {
                    orderListTask.cancel(true);
                    orderListTask = null;
                }
                orderListTask = new OrderListTask();
                orderListTask.execute();
            }
        });
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        // Asks about the payment whose log id PayTask2 saved in PayLogStore before the client
        // payment began.
        new PayStatusTask().execute();
    }

    /**
     * 获取支付状态
     */
    public class PayStatusTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";


        public PayStatusTask() {
            super(getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("key1","session_id");
                jsonObject.put("key2","log_id");
                jsonObject.accumulate("value1", UserSession.getInstance().getSessionId());
                jsonObject.accumulate("value2", PayLogStore.getLogId());
                // Any exception thrown while building or posting the request lands in the catch.
                // doInBackground then returns null, and onPostExecute shows the network-error
                // text.
                return DriverApiClient.postWithImages("driver/query-pay-status",jsonObject,null);
            } catch (Exception exception) {
                errorMessage = "暂无网络，请检测网络连接";
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if(result == null) {
                this.showToast(errorMessage);
            } else {
                // optInt returns 0 when code is absent, so a reply without a code is handled like
                // code 0.
                int code = result.optInt("code");


                if(code == 0) {
                    String message;
                    // Status 1 reloads the list, and 0 gives a failure toast. A missing status
                    // also reads as 0, so it is reported as a failed payment. Any other value
                    // gives the no-such-record toast.
                    int status = result.optInt("status");
                    if(status == 1) {
                        refreshLayout.autoRefresh();
                        initRefresh();
                        message = "支付成功";


                    } else if(status == 0){
                        message = "支付失败";


                    } else {
                        message = "没有此单据";
                    }


                    this.showToast(message);
                } else {
                    // Any non-zero code opens the login route and finishes the host activity.
                    this.showToast("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                    getActivity().finish();
                }
            }

        }
    }


    /**
     * 支付
     */
    public class PayTask2 extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public PayTask2() {
            super(getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {

            // Builds the request from fields set on the UI thread: the session, payType, money and
            // a fixed for_use of 2. It then adds one order_no[] entry per order number, numbered
            // from 5.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("key1", "session_id");
                jsonObject.accumulate("value1", UserSession.getInstance().getSessionId());
                jsonObject.put("key2", "paytype");
                jsonObject.accumulate("value2", payType);
                jsonObject.put("key3", "money");
                jsonObject.accumulate("value3", money);
                jsonObject.put("key4", "for_use");
                jsonObject.accumulate("value4", 2);

                // With one order number, the loop adds key5 = "order_no[]" and value5 = that
                // number. A second number would go into key6 and value6.
                for (int i = 0; i < orderNos.size(); i++) {
                    jsonObject.put("key" + (i + 5), "order_no[]");
                    jsonObject.accumulate("value" + (i + 5), orderNos.get(i));
                }

                return DriverApiClient.postWithImages("driver/recharge", jsonObject, null);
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
                // The success code is read from inside the data object. status, log_id and str are
                // read from the top level of the reply.
                int code = result.optJSONObject("data").optInt("code");
                if (code == 0) {

                    String message;

                    if (result.optInt("status") == 1) {

                        // The log id and pay source are saved before the client flow starts, so
                        // PayStatusTask, started from onPaySuccess, can query this payment.
                        PayLogStore.setLogId(result.optString("log_id"));
                        PayLogStore.setPaySource(3);
                        if(payType == 1) {
                            // For payType 1, str is a string handed straight to alipayPay.
                            alipayPay(result.optString("str"));

                        } else if(payType == 2) {
                           // For payType 2, str is a JSON object that holds the six fields
                           // wechatPay takes.
                           JSONObject data = result.optJSONObject("str");

                            wechatPay(data.optString("prepayid"),
                                    data.optString("sign"),
                                    data.optString("noncestr"),
                                    data.optString("partnerid"),
                                    data.optString("appid"),
                                    data.optString("timestamp"));
                        } else {
                            // Any other payType, such as 3 from the balance button, counts as done
                            // once status is 1. No client flow runs, and the list reloads at once.
                            refreshLayout.autoRefresh();
                            initRefresh();
                            message = "余额支付成功";
                            showToast(message);

                        }

                    } else {
                        // When status is not 1, the server's info text is shown as the message.
                        message = result.optString("info");
                        showToast(message);
                    }


                } else {
                    showToast("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                    getActivity().finish();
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
                // Requests the page held in the page field when the task runs, so page must
                // already hold the wanted page when execute() is called.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key1", "session_id");
                jsonObject.put("key2", "page");
                jsonObject.put("key3", "order_list_status");
                jsonObject.accumulate("value1", UserSession.getInstance().getSessionId());
                jsonObject.accumulate("value2", page);
                jsonObject.accumulate("value3", "0");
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

            // Both indicators are closed because this task serves both pull-to-refresh and
            // load-more. They close whatever the outcome.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if (result == null) {
                this.showToast(errorMessage);
            } else {
                int status = result.optInt("status");
                if (status == 1) {
                    // page moves forward before parsing, so after a parse error the next
                    // loadMore() asks for the following page.
                    page++;
                    try {
                        // getJSONArray throws when list, or any order's pro_msg, is missing. The
                        // catch then ends the parse: orders already appended stay in orders, but
                        // setupAdapter is not called for them.
                        JSONArray jsonArrays = result.getJSONArray("list");
                        for (int i = 0; i < jsonArrays.length(); i++) {
                            ConfirmOrderMode.ListBean.ProMsgBean bean = new ConfirmOrderMode.ListBean.ProMsgBean();
                            JSONObject object = (JSONObject) jsonArrays.get(i);
                            bean.setStore_name(object.optString("store_name"));
                            bean.setOrder_status_msg(object.optString("order_status_msg"));
                            bean.setSum(object.optInt("sum"));
                            bean.setOrder_no(object.optString("order_no"));
                            bean.setOrder_id(object.optInt("order_id"));
                            bean.setOrder_status(object.optInt("order_status"));
                            bean.setAddressee(object.optString("addressee"));
                            bean.setAddressee_phone(object.optString("addressee_phone"));
                            bean.setAddress(object.optString("address"));
                            bean.setSum(object.optDouble("sum"));
                            JSONArray resJsonArrays = object.getJSONArray("pro_msg");
                            // Each order gets a new item list and keeps it through setRes. The
                            // field ends up pointing at the last order's items.
                            resBeans = new ArrayList<>();
                            for (int j = 0; j < resJsonArrays.length(); j++) {

                                JSONObject resJson = resJsonArrays.optJSONObject(j);
                                ConfirmOrderMode.ListBean.ProMsgBean.ResBean resBean = new ConfirmOrderMode.ListBean.ProMsgBean.ResBean();
                                resBean.setColor(resJson.optString("pro_color"));
                                resBean.setTitle(resJson.optString("pro_title"));
                                resBean.setNum(resJson.optString("pro_num"));
                                resBean.setPrice(resJson.optDouble("pro_price"));
                                resBean.setPro_pic(resJson.optString("pro_pic"));
                                resBean.setPro_no(resJson.optString("pro_no"));
                                // Order-level values (id, status and sum) are copied from the
                                // enclosing order object onto every item.
                                resBean.setOrder_id(object.optString("order_id"));
                                resBean.setOrder_status(object.optInt("order_status"));
                                resBean.setSum(object.optDouble("sum"));
                                resBean.setSale_type(resJson.optString("sale_type"));


                                resBeans.add(resBean);

                            }
                            bean.setRes(resBeans);
                            orders.add(bean);
                        }
                        // The adapter is only notified after the whole page has been parsed.
                        setupAdapter(orders);

                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 取消订单
     */
    public class CancelOrderTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public CancelOrderTask() {
            super(getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("key1", "session_id");
                jsonObject.put("key2", "order_id");
                jsonObject.accumulate("value1", UserSession.getInstance().getSessionId());
                // Uses orderId as it stands when the task runs, which is the value the latest
                // cancel tap set.
                jsonObject.accumulate("value2", orderId);
                return DriverApiClient.post("mall-order/cancel-order", jsonObject, false);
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
                int status = result.optInt("status");
                // Status 1 runs the same autoRefresh() and initRefresh() sequence used on resume. Any other
                // status only shows a toast.
                if (status == 1) {
                    showToast("已取消订单");
                    refreshLayout.autoRefresh();
                    initRefresh();
                } else {
                    showToast("取消订单失败");
                }

            }
        }
    }

    /**
     * 取消订单
     */
    private void showCancelPopup() {
        //设置contentView
        PopupWindow popupWindow = new PopupWindow();
        // A centred confirmation popup: only the OK button starts CancelOrderTask, and the cancel
        // button just closes it.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_del, null, false);
        popupWindow.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation((View) findViewSafely(R.id.listview), Gravity.CENTER, 0, 0);
        TextView textView = contentView.findViewById(R.id.tv_del);
        textView.setText("确定取消此订单？");
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            popupWindow.dismiss();
            cancelTask = new CancelOrderTask();
            cancelTask.execute();
        });

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts the host to OrderListActivity, so any other host activity fails here with a
        // ClassCastException. The reference is kept in a static field.
        orderListActivity = (OrderListActivity) getActivity();
        created = true;
        // onActivityCreated and onResume both run when the fragment is first shown, and each
        // starts a refresh and reinstalls the listener. Two loads can therefore begin in a row,
        // and refresh() cancels the earlier one.
        refreshLayout.autoRefresh();
        initRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds refreshLayout and listView, which every later callback uses. If the view is
        // recreated, both then point to the new views.
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        refreshLayout = view.findViewById(R.id.pullToRefreshLayout);
        listView = view.findViewById(R.id.listview);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.autoRefresh();
        initRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Returns early until onActivityCreated has run. Before that, refreshLayout may not be
        // assigned yet.
        if (!created) {
            return;
        }
        if (isVisibleToUser) {
            refreshLayout.autoRefresh();
            initRefresh();
        }

    }
}
