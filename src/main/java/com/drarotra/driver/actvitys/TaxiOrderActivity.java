/*
 * Lists the driver's ride orders page by page behind a pull-to-refresh layout. onCreate installs
 * the refresh listeners, then calls autoRefresh to trigger the first load. A refresh clears
 * orderList, resets page to 1 and starts a new LoadOrdersTask. loadMore starts a task for the
 * current page. Each task posts the session id, page and is_day 0. On status 1 it advances page,
 * appends parsed orders to orderList and calls refreshList. refreshList builds the adapter and
 * layout manager once and afterwards only notifies the adapter.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.TaxiOrderAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.TaxiOrderMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaxiOrderActivity extends BaseActivity {

    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    private TaxiOrderAdapter adapter;

    /**
     * The page number is 1-based. It advances only after a status-1 reply, so a failed or
     * empty-status load retries the same page: after two successful loads it is 3.
     */
    private int page = 1;

    private ArrayList<TaxiOrderMode> orderList = new ArrayList<>();

    /**
     * At most one load runs at a time, because refresh and loadMore cancel any earlier task before
     * starting a new one.
     */
    private LoadOrdersTask loadTask;

    public class LoadOrdersTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMsg = "";

        public LoadOrdersTask() {
            super(TaxiOrderActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject data = new JSONObject();

                // The three parameters go as numbered key/value pairs: session_id, page and
                // is_day.
                data.put("key1", "session_id");
                data.accumulate("value1", UserSession.getInstance().getSessionId());

                data.put("key2", "page");
                // The page is read when the task runs, so the value set before execute is the one
                // sent.
                data.accumulate("value2", page);

                data.put("key3", "is_day");
                data.accumulate("value3", 0);

                JSONObject result = DriverApiClient.post("driver-car-order/get-order-list", data, false);

                return result;
            } catch (Exception e) {
                errorMsg = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // Both are stopped whichever gesture started the load, and before the result is
            // checked, so the spinner also ends on failure.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();

            if (result == null) {
                showMessage(errorMsg);
                return;
            }

            int statusCode = result.optInt("status");
            if (statusCode == 1) {
                // The page is advanced before parsing, so the next loadMore asks for the following
                // page.
                page++;
                JSONArray orders = result.optJSONArray("list");

                for (int i = 0; i < orders.length(); i++) {
                    JSONObject order = orders.optJSONObject(i);
                    TaxiOrderMode orderMode = new TaxiOrderMode();

                    // Only these six fields are copied; optString turns a missing key into an
                    // empty string.
                    orderMode.setCreate_time(order.optString("create_time"));
                    orderMode.setOrder_status_str(order.optString("order_status_str"));
                    orderMode.setStart_address(order.optString("start_address"));
                    orderMode.setEnd_address(order.optString("end_address"));
                    orderMode.setUser_avatar_src(order.optString("user_avatar_src"));
                    orderMode.setPrice(order.optString("price"));

                    // New orders are appended after the existing ones, so pages accumulate until a
                    // refresh clears the list.
                    orderList.add(orderMode);
                }

                refreshList(orderList);
            } else {
                // Any status other than 1 shows the no-data message and leaves page and the list
                // unchanged.
                showMessage("暂无数据");
            }
        }
    }

    /**
     * The first call creates the adapter with the given list and a vertical LinearLayoutManager.
     * Later calls ignore the argument and only notify the existing adapter.
     */
    private void refreshList(ArrayList list) {
        if (adapter == null) {
            adapter = new TaxiOrderAdapter(list, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            listview.setLayoutManager(layoutManager);
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void setupRefresh() {
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //下拉刷新

                orderList.clear();
                // Notifies right after clearing, so old rows disappear before the new page
                // arrives.
                refreshList(orderList);

                // A cancelled AsyncTask skips onPostExecute, so a stale task cannot append rows
                // into the cleared list.
                if (loadTask != null) {
                    loadTask.cancel(true);
                    loadTask = null;
                }
                // The page is reset before the new task runs, so the refresh always fetches page
                // 1.
                page = 1;
                loadTask = new LoadOrdersTask();
                loadTask.execute();
            }

            @Override
            public void loadMore() {
                //上拉加载

                if (loadTask != null) {
                    loadTask.cancel(true);
                    loadTask = null;
                }

                // The page is not reset here, so the load continues from the page after the last
                // successful one.
                loadTask = new LoadOrdersTask();
                loadTask.execute();
            }
        });
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_taxi_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("乘车订单");
        setBackButton(null);

        setupRefresh();

        // Triggers the refresh listener for the first load, so setupRefresh must run before this
        // call.
        pullToRefreshLayout.autoRefresh();
    }
}
