/*
 * Shows an order's product summary and its shipment trace. onCreate reads the order id and starts
 * LogisticsTask, which posts the session id and order id to the driver API off the main thread. On
 * status 1, the product fields fill the header views and each trace entry becomes a LogisticsData
 * row in logisticsList. setupAdapter then shows those rows in a vertical list. The task is
 * cancelled in onDestroy.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.LogisticsTraceAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.LogisticsData;
import com.drarotra.driver.ui.BaseAsyncTask;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsActivty extends BaseActivity {
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.small_pic)
    ImageView small_pic;
    @BindView(R.id.pro_title)
    TextView pro_title;
    @BindView(R.id.color)
    TextView color;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.traceRv)
    RecyclerView listview;


    private LogisticsTask loadTask;
    /**
     * Rows are only appended here, never cleared.
     */
    ArrayList<LogisticsData> logisticsList = new ArrayList<>();
    String orderId;
    private LogisticsTraceAdapter adapter;

    private void setupAdapter(ArrayList<LogisticsData> logisticsList) {
        // The first call builds the adapter and the layout manager; later calls only signal a data
        // change.
        if (adapter == null) {
            adapter = new LogisticsTraceAdapter(this, logisticsList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listview.setLayoutManager(layoutManager);

            listview.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_refund);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("物流信息");
        // Read once; the task sends it together with the session id.
        orderId = getIntent().getStringExtra("order_id");
        loadTask = new LogisticsTask();
        loadTask.execute();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroy();
    }

    public class LogisticsTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public LogisticsTask() {
            super(LogisticsActivty.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {

            try {
                JSONObject data = new JSONObject();
                // The body lists field names under key1 and key2 and their values under value1 and
                // value2. accumulate on a fresh key stores the single value, as put would.
                data.put("key1", "session_id");
                data.put("key2", "order_id");
                data.accumulate("value1", UserSession.getInstance().getSessionId());
                data.accumulate("value2", orderId);

                return DriverApiClient.post("mall-order/get-logistics-data", data, false);
            } catch (Exception e) {
                this.errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result != null) {
                // optInt gives 0 when status is missing or not numeric, which falls to the no-data
                // branch.
                if (result.optInt("status") == 1) {
                    JSONObject list = result.optJSONObject("list");
                    store_name.setText(list.optString("store_name"));
                    JSONArray proMsg = list.optJSONArray("pro_msg");
                    //物流数据

                    JSONArray logisticsData = list.optJSONArray("logistics_data");

                    // Every product writes to the same header views, so with two products the
                    // second one's picture, title, colour, price and count are what remains.
                    for (int i = 0; proMsg != null && i < proMsg.length(); i++) {
                        try {
                            ImageLoader2.getInstance().loadImage(LogisticsActivty.this, proMsg.getJSONObject(i).optString("pro_pic"), small_pic, LogisticsActivty.this.currentActivity.getResources().getDrawable(R.drawable.yatulogo), 90, 90);
                            pro_title.setText(proMsg.getJSONObject(i).optString("pro_title"));
                            color.setText(proMsg.getJSONObject(i).optString("pro_color"));
                            goods_price.setText("¥ " + proMsg.getJSONObject(i).optString("pro_price"));
                            num.setText("x" + proMsg.getJSONObject(i).optString("pro_num"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    for (int i = 0; logisticsData != null && i < logisticsData.length(); i++) {
                        JSONObject itemData = logisticsData.optJSONObject(i);
                        LogisticsData data = new LogisticsData();
                        data.setMessage(itemData.optString("message"));
                        data.setAdd_time(itemData.optString("add_time"));
                        // The type is the entry's index: the first trace entry gets 0, the next 1,
                        // and so on.
                        data.setType(i);
                        logisticsList.add(data);
                    }

                    // Called even when no trace entries arrived, which leaves the list empty.
                    setupAdapter(logisticsList);

                } else {
                    this.showMessage("暂无数据");
                }
            } else {
                // errorMessage is set only when doInBackground caught an exception.
                this.showMessage(this.errorMessage);
            }


        }
    }
}
