/*
 * Loads and shows the user's after-sale refund list. onCreate starts a RefundListTask, which posts
 * the session id to the refund-list endpoint off the main thread. On the main thread,
 * onPostExecute parses each entry into an AfterSaleMode, appends it to afterSaleList and passes
 * that list to showRefunds. showRefunds builds the RecyclerView adapter on its first call and
 * afterwards only notifies it. A null result shows the stored error text, and a status other than
 * 1 shows a no-data message.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.AfterSaleAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.AfterSaleMode;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AfterSaleListActivity extends BaseActivity {


    @BindView(R.id.listview)
    RecyclerView listview;
    AfterSaleAdapter adapter;
    /**
     * Held per instance and set in onCreate.
     */
    private RefundListTask refundListTask;
    /**
     * The task appends into this list and the adapter is built around it, so both share one
     * object; nothing here clears it, so a second task run would add to the existing rows.
     */
    ArrayList<AfterSaleMode> afterSaleList = new ArrayList<AfterSaleMode>();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_after_sale_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("售后");
        refundListTask = new RefundListTask();
        refundListTask.execute();
    }

    public class RefundListTask extends BaseAsyncTask<String, Void, JSONObject> {

        /**
         * Set only when doInBackground catches an exception; if the post returns null without
         * throwing, onPostExecute shows this empty string.
         */
        private String errorMessage = "";

        public RefundListTask() {
            super(AfterSaleListActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                // The body pairs the field name "session_id" under key1 with the current session
                // id under value1; accumulate on a key not yet present simply stores the value.
                JSONObject params2 = new JSONObject();
                params2.put("key1", "session_id");
                params2.accumulate("value1", UserSession.getInstance().getSessionId());
                return DriverApiClient.post("mall-order/get-refund-list", params2, false);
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

                super.showMessage(errorMessage);
            } else {
                // optInt yields 0 when status is missing, so a reply without status takes the
                // no-data branch.
                if (result.optInt("status") == 1) {
                    JSONArray list = result.optJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.optJSONObject(i);
                        // Fields are read with opt getters, so missing keys become 0, an empty
                        // string, or NaN for refund_price rather than throwing.
                        AfterSaleMode mode = new AfterSaleMode();
                        mode.setId(item.optInt("id"));
                        mode.setStore_name(item.optString("store_name"));
                        mode.setRefund_status(item.optInt("refund_status"));
                        mode.setPro_pic(item.optString("pro_pic"));
                        mode.setPro_title(item.optString("pro_title"));

                        mode.setPro_color(item.optString("pro_color"));
                        mode.setRefund_price(item.optDouble("refund_price"));
                        afterSaleList.add(mode);
                    }

                    showRefunds(afterSaleList);


                } else {
                    super.showMessage("暂无数据");
                }

            }
        }

    }

    /**
     * The parameter is the same list object as the field, so later calls only need
     * notifyDataSetChanged for the adapter to see appended rows.
     */
    private void showRefunds(ArrayList<AfterSaleMode> afterSaleList) {
        if (adapter == null) {
            adapter = new AfterSaleAdapter(AfterSaleListActivity.this, afterSaleList);
            // The layout manager and adapter are set only once, on the first call, while adapter
            // is still null.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AfterSaleListActivity.this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

            listview.setLayoutManager(linearLayoutManager);

            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
