/*
 * Shows the driver's charging-station orders as a paged list, from which orders can be picked for
 * an invoice or an unpaid one paid. Refresh and load-more each start an OrderListTask, whose rows
 * are appended to orders and passed to refreshList. refreshList keeps checkedStates index-aligned
 * with orders and sets the adapter listeners. The bottom button switches the adapter into edit
 * mode on its first press, and later presses send the checked order numbers to BillApply. After a
 * payment, onPaySuccess checks the result with PayStatusTask. Only one list task is kept in
 * currentTask, and starting another cancels it first.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.adpters.OrderAdapter2;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.MyOrderMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import core.lib.base.store.PayLogStore;
import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "/recharge/consumeRecord")
public class RechargeOrderActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.page_skip_button)
    TextView pageSkipButton;

    private OrderAdapter2 adapter;

    /**
     * Shared with the adapter: both calls to refreshList pass this same list, so appending to it
     * and notifying is enough to show new rows.
     */
    private ArrayList<MyOrderMode> orders = new ArrayList<MyOrderMode>();
    /**
     * Number of the last requested page; load-more raises it before requesting and lowers it again
     * when a load-more fails or is replaced while running.
     */
    private int page = 1;

    private OrderListTask currentTask;

    /**
     * Count of true entries in checkedStates, recounted on each selection change; while it is zero
     * the invoice request is refused.
     */
    private int selectedCount = 0;
    /**
     * One flag per row of orders at the same index; onViewClicked reads it by order index, so it
     * must never be shorter than orders.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    /**
     * Rebuilt on each invoice request from the checked rows and sent to BillApply as the
     * selectedList extra.
     */
    ArrayList<String> selectedOrderNos = new ArrayList<String>();

    /**
     * Holds the most recently resumed instance, set in onResume.
     */
    public static RechargeOrderActivity instance3;

    /**
     * Amount and order number of the last unpaid order tapped, recorded before the payment page
     * opens; pendingOrderNos is cleared first so it holds only that order.
     */
    String selectedPayMoney;
    List<String> pendingOrderNos = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("充电站订单");
        setBackButton(null);
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a running task from touching this screen after it is destroyed, since a
        // cancelled AsyncTask calls onCancelled instead of onPostExecute.
        if (currentTask != null) {
            currentTask.cancel(true);
            currentTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the payment or invoice page starts a new
        // refresh that reloads the list from page 1.
        setupRefresh();
        pullToRefreshLayout.autoRefresh();
        instance3 = this;
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        // Asks the server for the status of the payment whose log id PayLogStore holds.
        PayStatusTask task = new PayStatusTask();
        task.execute();
    }

    public void setCheckedStates(List<Boolean> checkedStates) {
        this.checkedStates = checkedStates;
    }

    private void setupRefresh() {
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

                // Refresh starts over: rows, selection flags and the count are emptied, and the
                // shared edit-mode flag and the button label are reset. The empty list is shown
                // before page 1 is requested.
                orders.clear();
                checkedStates.clear();
                selectedCount = 0;
                OrderAdapter2.editMode = false;
                pageSkipButton.setTextColor(getResources().getColor(R.color.text_s_new));
                pageSkipButton.setText("申请发票");
                refreshList(orders);
                if (currentTask != null) {
                    currentTask.cancel(true);
                    currentTask = null;
                }
                page = 1;
                currentTask = new OrderListTask(page, 1);
                currentTask.execute();
            }

            @Override
            public void loadMore() {
                if (currentTask != null) {
                    // A load-more that is still running has already raised page, so page is
                    // lowered before the increment below. Example: page is 2 while page 2 loads; a
                    // second load-more takes it to 1 and then back to 2, so page 2 is requested
                    // again instead of skipping to 3.
                    if (currentTask.loadType == 2 && currentTask.getStatus() != AsyncTask.Status.FINISHED) {
                        page--;
                    }
                    currentTask.cancel(true);
                    currentTask = null;
                }
                page++;
                currentTask = new OrderListTask(page, 2);
                currentTask.execute();
            }
        });
    }

    private void refreshList(ArrayList<MyOrderMode> mOrders) {
        // The first call builds the adapter with one false flag per order.
        if (adapter == null) {
            for (int i = 0; i < mOrders.size(); i++) {
                checkedStates.add(false);
            }

            adapter = new OrderAdapter2(mOrders, this, checkedStates);
            listview.setAdapter(adapter);
        } else {
            // Later calls pad only the newly appended rows. For example, with 10 flags and 20
            // orders, flags are added for indexes 10 to 19, so earlier selections stay on their
            // rows.
            for (int i = checkedStates.size(); i < mOrders.size(); i++) {
                checkedStates.add(false);
            }

            adapter.setCheckedList(checkedStates);
            adapter.notifyDataSetChanged();
        }

        // The adapter reports the whole flag list on each change; the activity adopts that list
        // and recounts, so the button color shows whether anything is selected.
        adapter.setSelectionListener(new OrderAdapter2.SelectionListener() {
            @Override
            public void onSelectionChanged(List<Boolean> checkedStates) {

                setCheckedStates(checkedStates);

                selectedCount = 0;
                for (int i = 0; i < checkedStates.size(); i++) {
                    if (checkedStates.get(i)) {
                        selectedCount++;
                    }
                }
                pageSkipButton.setTextColor(selectedCount==0 ? getResources().getColor(R.color.text_s_new) : getResources().getColor(R.color.text_blue));
            }
        });

        adapter.setItemClickListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // only unpaid orders open the payment page
                if (orders.get(pos).getOrder_status() == 3) {
                    pendingOrderNos.clear();
                    // The amount is kept as text here and reaches the payment page as a double
                    // parsed from pay_money.
                    selectedPayMoney = orders.get(pos).getPay_money();
                    pendingOrderNos.add(orders.get(pos).getOrder_no());
                    ARouter.getInstance()
                            .build("/charge/orderSubmit")
                            .withString("orderNo",orders.get(pos).getOrder_no())
                            .withDouble("money",Double.parseDouble(orders.get(pos).getPay_money()))
                            .navigation();
                }

            }
        });
    }

    @OnClick(R.id.page_skip_button)
    public void onViewClicked() {
        // The first press only enters edit mode and relabels the button to "go apply"; the invoice
        // request happens on a later press.
        if (!adapter.isEditMode()) {
            pageSkipButton.setText("去申请");
            adapter.toggleEditMode();
        }else {
            if (selectedCount == 0){
                showToast("你还没有选择开发票的订单！");
            }else {
                selectedOrderNos.clear();
                // Walks orders by index and reads the flag at the same index, collecting the order
                // numbers of checked rows.
                for (int i = 0; i < orders.size(); i++) {
                    if (checkedStates.get(i)) {
                        selectedOrderNos.add(orders.get(i).getOrder_no());
                    }
                }

                Intent intent = new Intent(getApplicationContext(), BillApply.class);
                intent.putExtra("selectedList", selectedOrderNos);
                String.valueOf(selectedOrderNos);
                startActivity(intent);

            }

        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_recharge_order);
    }

    /**
     * Fetches one page of orders in the background and appends them to orders on the UI thread.
     * Its page field shadows the activity's, so rollbacks write RechargeOrderActivity.this.page.
     */
    public class OrderListTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        private int page;

        // 1 = refresh, 2 = load more
        private int loadType;

        public OrderListTask(int page, int loadType) {
            super(RechargeOrderActivity.this, null);
            this.page = page;
            this.loadType = loadType;
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            // The API takes parallel keyN/valueN pairs; accumulate on a name not yet present
            // stores the value the same way put does.
            JSONObject params = new JSONObject();
            try {
                params.put("key1", "session_id");
                params.put("key2", "page");

                params.accumulate("value1", UserSession.getInstance().getSessionId());
                params.accumulate("value2", page);

                JSONObject result = DriverApiClient.post("station/get-my-order-list", params, false);
                return result;
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // The spinner is stopped first so that it also ends on an error response.
            if (loadType == 1) {
                pullToRefreshLayout.finishRefresh();
            } else if (loadType == 2) {
                pullToRefreshLayout.finishLoadMore();
            }
            System.out.println(result + "hhhh");
            if (result == null) {
                showMessage(errorMessage);
                // A failed load-more gives its page back. For example, if page 3 fails, page
                // returns to 2 and the next load-more asks for 3 again.
                if (loadType == 2) {
                    RechargeOrderActivity.this.page--;
                }
                return;
            }
            // Session validity comes from data.code, while the status and the list sit at the top
            // level of the response.
            JSONObject data = result.optJSONObject("data");
            if (data.optInt("code") == 0) {
                int status = result.optInt("status");
                // Any status other than 1 adds nothing and shows a no-data message.
                if (status == 1) {
                    JSONArray list = result.optJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject m = list.optJSONObject(i);
                        // Each row becomes a MyOrderMode with checked cleared; missing fields read
                        // as empty text or 0.
                        MyOrderMode temp = new MyOrderMode();
                        temp.setOrder_no(m.optString("order_no"));
                        temp.setOrder_time(m.optString("order_time"));
                        temp.setStart_time(m.optString("start_time"));
                        temp.setAddress(m.optString("address"));
                        temp.setPay_money(m.optString("pay_money"));
                        temp.setOrder_status(m.optInt("order_status"));
                        temp.setIs_invoice(m.optInt("is_invoice"));
                        temp.setChecked(false);
                        orders.add(temp);
                    }
                    refreshList(orders);
                } else {
                    showMessage("暂无数据");
                }
            } else {
                // A nonzero data.code is treated as an expired session: login opens and this
                // screen closes.
                showMessage("账号已过期");

                ARouter.getInstance().build("/user/login").navigation();
                finish();
            }
        }
    }

    /**
     * Reports whether the payment identified by PayLogStore's log id went through.
     */
    public class PayStatusTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public PayStatusTask() {
            super(RechargeOrderActivity.this, null);

        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject params = new JSONObject();
            try {
                params.put("key1", "session_id");
                params.put("key2", "log_id");

                params.accumulate("value1", UserSession.getInstance().getSessionId());
                params.accumulate("value2", PayLogStore.getLogId());

                // Sent through the image-upload post with no images.
                JSONObject result = DriverApiClient.postWithImages("driver/query-pay-status", params, null);
                return result;
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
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
            // Code 0 carries the outcome in status: 1 means paid, 2 means no such bill, and
            // anything else means failed; the screen then closes. Code 1 reports a missing
            // account. Code 2 reports an expired one and opens login without closing this screen.
            // Other codes show nothing.
            if (result.optInt("code") == 0) {
                showMessage(result.optInt("status") == 1 ? "支付成功" : result.optInt("status") == 2 ? "没有此单据" : "支付失败");
                finish();
            } else if (result.optInt("code") == 1) {
                showMessage("账号不存在");
            } else if (result.optInt("code") == 2) {
                showMessage("账号已过期");

                ARouter.getInstance().build("/user/login").navigation();
            }
        }
    }


}
