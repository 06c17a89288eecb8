/*
 * Shows the signed-in user's mall orders in a pull-to-refresh list and runs the per-order actions
 * on them: cancel, delete, pay and confirm receipt. Each server call is an inner BaseAsyncTask
 * that posts numbered key/value pairs along with the session id. List loads append to the shared
 * orders field page by page, and most successful actions end with autoRefresh so the list reloads
 * from page 1. The adapter's click listeners pick the action from the order status and store
 * orderId, orderNos, payAmount and payType in fields that the tasks read later. Payment runs
 * PayTask2 first; onPaySuccess then runs PayStatusTask using the log id that PayTask2 saved in
 * PayLogStore.
 */
package com.drarotra.driver.fragments.order;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.OrderListActivity;
import com.drarotra.driver.adpters.MallOrderAdapter;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.adpters.OnDeleteClickListener;
import com.drarotra.driver.fragments.BasePayFragment;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.ConfirmOrderMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import core.lib.base.store.PayLogStore;
import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list reloads through autoRefresh in onActivityCreated, in every onResume, and whenever the
 * fragment becomes visible to the user after its views exist.
 */
public class OrderListFragment extends BasePayFragment {
    /**
     * Kept so that a new list load can cancel the one still running before it starts.
     */
    private OrderListTask listTask;
    private PayTask2 payTask;
    private CancelOrderTask cancelTask;
    private DeleteOrderTask deleteTask;
    private ConfirmReceiptTask receiptTask;


    /**
     * Static, and set to the host activity in onActivityCreated.
     */
    public static OrderListActivity hostActivity;
    PullToRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    MallOrderAdapter adapter;
    /**
     * Points at the item list of the order parsed most recently; it is handed to the adapter only
     * when the adapter is created.
     */
    List<ConfirmOrderMode.ListBean.ProMsgBean.ResBean> resList;
    /**
     * Accumulates the orders of every page loaded since the last refresh; the adapter and the
     * click listeners both index into this list.
     */
    ArrayList<ConfirmOrderMode.ListBean.ProMsgBean> orders = new ArrayList<>();

    /**
     * The next page to request; starts at 1, is reset by refresh and advances after each
     * successful load.
     */
    private int page = 1;
    /**
     * Becomes true in onActivityCreated, once refreshLayout has been found, so setUserVisibleHint
     * knows it can use it.
     */
    protected boolean viewCreated = false;
    /**
     * 0 means no payment option chosen yet; the popup radios set it to 1, 2 or 3, and PayTask2
     * both sends it and branches on it.
     */
    private int payType = 0;
    /**
     * Order numbers sent with a payment; the pay listener fills it with exactly one entry.
     */
    List<String> orderNos = new ArrayList<>();
    /**
     * Set by the adapter listeners before a popup or task runs; the cancel and delete tasks read
     * orderId when they execute.
     */
    String orderId, payAmount;

    /**
     * Installs the refresh and load-more callbacks; each call replaces the listener set by the
     * previous one.
     */
    private void bindRefresh() {
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Empties the list and redraws it before the request goes out, so rows from the
                // old load are not shown while the new one is pending.
                orders.clear();
                showOrders(orders);
                // Cancels any earlier load still in flight so that two tasks do not both append
                // pages to orders.
                if (listTask != null) {
                    listTask.cancel(true);
                    listTask = null;
                }
                // A refresh always starts again from the first page.
                page = 1;
                listTask = new OrderListTask();
                listTask.execute();
            }

            @Override
            public void loadMore() {
                // Load-more keeps page as it is; the last successful load already advanced it to
                // the next page.
                if (listTask != null) {
                    listTask.cancel(true);
                    listTask = null;
                }
                listTask = new OrderListTask();
                listTask.execute();
            }
        });
    }

    /**
     * Confirmation popup for cancelling the order whose id the cancel listener stored in orderId,
     * centred over the list view.
     */
    private void showCancelPopup() {
        PopupWindow popupWindow = new PopupWindow();
        View pv1 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_del, null, false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(pv1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation((View) findViewSafely(R.id.listview),
                Gravity.CENTER, 0, 0);
        TextView textView = (TextView) pv1.findViewById(R.id.tv_del);
        textView.setText("");
        pv1.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Confirming closes the popup and starts CancelOrderTask, which posts the stored orderId.
        pv1.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                popupWindow.dismiss();
                cancelTask = new CancelOrderTask();
                cancelTask.execute();
            }
        });
    }

    /**
     * Same confirmation layout as the cancel popup; confirming here runs DeleteOrderTask on the
     * stored orderId.
     */
    private void showDeletePopup() {
        PopupWindow popupWindow = new PopupWindow();
        View pv1 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_del, null, false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(pv1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation((View) findViewSafely(R.id.listview),
                Gravity.CENTER, 0, 0);
        pv1.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        pv1.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                popupWindow.dismiss();
                deleteTask = new DeleteOrderTask();
                deleteTask.execute();
            }
        });
    }

    /**
     * Full-width payment chooser anchored to the bottom of the screen; the chosen option is kept
     * in payType.
     */
    private void showPayPopup() {
        PopupWindow popupWindow = new PopupWindow();
        View pv1 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_payment, null, false);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(pv1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation((View) findViewSafely(R.id.listview),
                Gravity.BOTTOM, 0, 0);
        // The radios map to the paytype values sent to the server: radio_balance gives 3,
        // radio_wei gives 2 and radio_zhi gives 1.
        pv1.findViewById(R.id.radio_balance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 3;
            }
        });
        pv1.findViewById(R.id.radio_wei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
            }
        });
        pv1.findViewById(R.id.radio_zhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
            }
        });
        pv1.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // payType was reset to 0 before the popup opened, so it is still 0 if no radio was
                // tapped; the popup then stays open and only a toast appears.
                if (payType == 0) {
                    OrderListFragment.this.showToast("请选择支付方式");
                } else {
                    popupWindow.dismiss();
                    payTask = new PayTask2();
                    payTask.execute();
                }

            }
        });
    }

    /**
     * Builds the adapter when there is none or the RecyclerView holds a different one; otherwise
     * it only notifies, because the adapter holds the same list object that was passed in.
     */
    private void showOrders(ArrayList<ConfirmOrderMode.ListBean.ProMsgBean> orders2) {
        if (adapter == null || recyclerView.getAdapter() != adapter) {
            adapter = new MallOrderAdapter(getActivity(), orders2, resList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
        // The listeners are set again on every call; positions index the orders field.
        adapter.setCancelClickListener(new OnDeleteClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // 显示取消订单
                orderId = String.valueOf(orders.get(postion).getOrder_id());
                showCancelPopup();
            }
        });
        adapter.setPayClickListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // orderId is stored for every status before branching, so the delete popup and the
                // receipt task both see the tapped order.
                orderId = String.valueOf(orders.get(postion).getOrder_id());
                // Status 4 opens the delete popup, status 0 opens payment and status 2 confirms
                // receipt; any other status does nothing on tap.
                if (orders.get(postion).getOrder_status() == 4) {
                    // 删除订单
                    showDeletePopup();
                } else if (orders.get(postion).getOrder_status() == 0) {
                    // 支付订单
                    payType = 0;
                    // Clearing first keeps only the tapped order: for order_no "A1" with sum 12.5,
                    // orderNos becomes ["A1"] and payAmount becomes "12.5".
                    orderNos.clear();
                    orderNos.add(orders.get(postion).getOrder_no());
                    payAmount = String.valueOf(orders.get(postion).getSum());
                    showPayPopup();
                } else if (orders.get(postion).getOrder_status() == 2) {
                    // 确认收货
                    receiptTask = new ConfirmReceiptTask();
                    // The order id is passed in as the task argument rather than read from the
                    // field when the task runs.
                    receiptTask.execute(orderId);
                }
            }
        });
    }

    /**
     * Posts a confirm-receipt request for the order id passed to execute, then reloads the list
     * when status is 1.
     */
    public class ConfirmReceiptTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public ConfirmReceiptTask() {
            super(OrderListFragment.this.getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                // Each keyN holds a parameter name and valueN its value; accumulate on a key that
                // is not yet present acts like put.
                JSONObject request = new JSONObject();
                request.put("key1", "session_id");
                request.put("key2", "order_id");
                request.accumulate("value1", UserSession.getInstance().getSessionId());
                request.accumulate("value2", strings[0]);
                return DriverApiClient.post("mall-order/confirm-receipt",
                        request, false);
            } catch (Exception e) {
                errorMessage = "";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }

            int code = result.optInt("status");
            // Only status 1 counts as success and triggers the reload.
            if (code == 1) {
                showMessage("");
                bindRefresh();
                refreshLayout.autoRefresh();
            } else {
                showMessage("");
            }
        }
    }

    /**
     * Requests payment for the orders in orderNos with the chosen payType and payAmount, then
     * hands the result to the matching pay step.
     */
    public class PayTask2 extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public PayTask2() {
            super(OrderListFragment.this.getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject request = new JSONObject();
            try {
                request.put("key1", "session_id");
                request.accumulate("value1", UserSession.getInstance().getSessionId());
                request.put("key2", "paytype");
                request.accumulate("value2", payType);
                request.put("key3", "money");
                request.accumulate("value3", payAmount);
                request.put("key4", "for_use");
                // for_use is always sent as 2 from this screen.
                request.accumulate("value4", 2);
                // Order numbers continue the numbering from key5; with two numbers the request
                // would carry key5/value5 and key6/value6, both named order_no[].
                for (int i = 0; i < orderNos.size(); i++) {
                    request.put("key" + (i + 5), "order_no[]");
                    request.accumulate("value" + (i + 5), orderNos.get(i));
                }

                return DriverApiClient.postWithImages("driver/recharge",
                        request, null);
            } catch (Exception e) {
                errorMessage = "";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            // data.code 0 means the session was accepted; any other code sends the user to the
            // /user/login route and finishes the host activity.
            JSONObject data = result.optJSONObject("data");
            int code2 = data.optInt("code");

            if (code2 == 0) {
                int code = result.optInt("status");
                String msg = result.optString("info");
                if (code == 1) {
                    msg = "";
                    // The log id and the pay-from value 4 are saved before handing off, because
                    // PayStatusTask later queries the server with that log id.
                    PayLogStore.setLogId(result.optString("log_id"));
                    PayLogStore.setPayFrom(4);
                    if (payType == 1) {
                        // 支付宝
                        alipayPay(result.optString("str"));
                        return;
                    } else if (payType == 2) {
                        // 微信
                        JSONObject JO = result.optJSONObject("str");
                        String prepayid = JO.optString("prepayid");
                        String sign = JO.optString("sign");
                        String noncestr = JO.optString("noncestr");
                        String partnerid = JO.optString("partnerid");
                        String appid = JO.optString("appid");
                        String timestamp = JO.optString("timestamp");

                        wechatPay(prepayid, sign, noncestr, partnerid, appid, timestamp);
                        return;
                    } else {
                        // 余额支付
                        refreshLayout.autoRefresh();
                        bindRefresh();
                    }
                }

                // When status is not 1, msg still holds the server's info text.
                showMessage(msg);
            } else {
                showMessage("");
                ARouter.getInstance().build("/user/login").navigation();
                getActivity().finish();
            }
        }
    }

    /**
     * Runs from onPaySuccess and asks the server for the status of the payment whose log id is
     * stored in PayLogStore.
     */
    public class PayStatusTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public PayStatusTask() {
            super(OrderListFragment.this.getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject request = new JSONObject();
            try {
                request.put("key1", "session_id");
                request.put("key2", "log_id");
                request.accumulate("value1", UserSession.getInstance().getSessionId());
                request.accumulate("value2", PayLogStore.getLogId());

                return DriverApiClient.postWithImages("driver/query-pay-status",
                        request, null);
            } catch (Exception e) {
                errorMessage = "";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }

            // Unlike PayTask2, the session check here reads code from the top level of the
            // response, not from a data object.
            int code = result.optInt("code");
            if (code == 0) {
                int style = result.optInt("status");
                String msg = "";
                // Status 1 reloads the list; status 0, or any other status, only shows a message.
                if (style == 1) {
                    // 支付成功
                    msg = "";
                    refreshLayout.autoRefresh();
                    bindRefresh();
                } else if (style == 0) {
                    msg = "";
                }

                showMessage(msg);
            } else {
                showMessage("");
                ARouter.getInstance().build("/user/login").navigation();
                getActivity().finish();
            }
        }
    }

    /**
     * Posts a delete request for the order id held in the orderId field when the task runs.
     */
    public class DeleteOrderTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public DeleteOrderTask() {
            super(OrderListFragment.this.getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                JSONObject request = new JSONObject();
                request.put("key1", "session_id");
                request.put("key2", "order_id");
                request.accumulate("value1", UserSession.getInstance().getSessionId());
                request.accumulate("value2", orderId);

                return DriverApiClient.post("mall-order/del-order",
                        request, false);

            } catch (Exception e) {
                errorMessage = "";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }

            int code = result.optInt("status");
            // On status 1 the list reloads, and the deleted order drops out of it.
            if (code == 1) {
                showMessage("");
                refreshLayout.autoRefresh();
                bindRefresh();
            } else {
                showMessage("");
            }
        }
    }

    /**
     * Posts a cancel request for the order id held in orderId; status 1 reloads the list so the
     * changed status is shown.
     */
    public class CancelOrderTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public CancelOrderTask() {
            super(OrderListFragment.this.getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                JSONObject request = new JSONObject();
                request.put("key1", "session_id");
                request.put("key2", "order_id");
                request.accumulate("value1", UserSession.getInstance().getSessionId());
                request.accumulate("value2", orderId);

                return DriverApiClient.post("mall-order/cancel-order",
                        request, false);
            } catch (Exception e) {
                errorMessage = "";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }

            int code = result.optInt("status");
            if (code == 1) {
                showMessage("");
                refreshLayout.autoRefresh();
                bindRefresh();
            } else {
                showMessage("");
            }
        }
    }

    /**
     * Fetches one page of orders, turns each entry into a ProMsgBean with its line items, appends
     * them to orders and redraws the list.
     */
    public class OrderListTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public OrderListTask() {
            super(OrderListFragment.this.getActivity(), null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                JSONObject request = new JSONObject();
                request.put("key1", "session_id");
                request.put("key2", "page");
                request.put("key3", "order_list_status");

                request.accumulate("value1", UserSession.getInstance().getSessionId());
                String token = UserSession.getInstance().getSessionId();

                // Sends page as it stands; it is only advanced after a successful response.
                request.accumulate("value2", page);
                // order_list_status is always sent as 4.
                request.accumulate("value3", 4);

                return DriverApiClient.post("mall-order/get-mall-order-list",
                        request, false);
            } catch (Exception e) {
                errorMessage = "";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // Both indicators are stopped before the result is checked, so the spinner also stops
            // when the request fails.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (result == null) {
                showMessage(errorMessage);
                return;
            }

            int code = result.optInt("status");
            if (code == 1) {
                // After page 1 loads successfully, page becomes 2, and the next load-more asks for
                // page 2.
                page++;
                try {
                    // getJSONArray throws JSONException when the key is absent or is not an array;
                    // the catch below then stops parsing, so orders already appended stay in the
                    // list but showOrders is not called.
                    JSONArray list = result.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        ConfirmOrderMode.ListBean.ProMsgBean mode = new ConfirmOrderMode.ListBean.ProMsgBean();
                        // The cast assumes that every list element is a JSON object.
                        JSONObject JO = (JSONObject) list.get(i);
                        mode.setStore_name(JO.optString("store_name"));
                        mode.setOrder_status_msg(JO.optString("order_status_msg"));
                        mode.setSum(JO.optDouble("sum"));
                        mode.setOrder_no(JO.optString("order_no"));
                        mode.setOrder_id(JO.optInt("order_id"));
                        mode.setOrder_status(JO.optInt("order_status"));

                        mode.setAddressee(JO.optString("addressee"));
                        mode.setAddressee_phone(JO.optString("addressee_phone"));
                        mode.setAddress(JO.optString("address"));

                        JSONArray resArray = JO.getJSONArray("");
                        // A new list is made for each order so that each order keeps its own
                        // items; the field is left pointing at the last order's list.
                        resList = new ArrayList<>();

                        for (int j = 0; j < resArray.length(); j++) {
                            JSONObject JO1 = resArray.optJSONObject(j);
                            ConfirmOrderMode.ListBean.ProMsgBean.ResBean resBean = new ConfirmOrderMode.ListBean.ProMsgBean.ResBean();
                            resBean.setColor(JO1.optString("pro_color"));
                            resBean.setTitle(JO1.optString("pro_title"));
                            resBean.setNum(JO1.optString(""));
                            resBean.setPrice(JO1.optDouble("pro_price"));
                            resBean.setPro_pic(JO1.optString(""));
                            resBean.setPro_no(JO1.optString(""));
                            // Order-level id, status and sum are copied onto every item of that
                            // order.
                            resBean.setOrder_id(JO.optString("order_id"));
                            resBean.setOrder_status(JO.optInt("order_status"));
                            resBean.setSum(JO.optDouble("sum"));

                            resBean.setRefund_status(JO1.optInt("refund_status"));

                            resBean.setSale_type(JO1.optString("sale_type"));

                            resList.add(resBean);
                        }
                        mode.setRes(resList);
                        orders.add(mode);
                        String orderStatus = String.valueOf(JO.optInt("order_status"));
                    }
                    showOrders(orders);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        // 查询支付状态
        PayStatusTask statusTask = new PayStatusTask();
        statusTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_list, container, false);

        refreshLayout = rootView.findViewById(R.id.pullToRefreshLayout);

        recyclerView = rootView.findViewById(R.id.listview);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not an OrderListActivity.
        hostActivity = (OrderListActivity) getActivity();
        viewCreated = true;
        refreshLayout.autoRefresh();
        bindRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Every resume reloads the order list from page 1.
        super.onResume();
        refreshLayout.autoRefresh();
        bindRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can be called before the views exist, when refreshLayout is still
        // null, so it returns until onActivityCreated has run.
        if (!viewCreated) {
            return;
        }

        // Becoming visible triggers a reload; becoming hidden does nothing.
        if (isVisibleToUser) {
            refreshLayout.autoRefresh();
            bindRefresh();
        }
    }
}
