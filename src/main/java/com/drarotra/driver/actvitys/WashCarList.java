/*
 * Shows a paged list of car wash shops near the device location, with pull to refresh and load
 * more. Each page comes from StationListTask, which posts the coordinates and the current page
 * number, appends the parsed shops to the shared stations list and advances page on success.
 * refresh empties the list and restarts at page 1, while loadMore asks for the next page. Only one
 * task is tracked: starting a new one cancels the previous one, and onDestroy cancels the last.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.NaviStationAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.StationMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WashCarList extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    private NaviStationAdapter adapter;
    /**
     * The next page to request. It starts at 1 and only increases after a response with status 1.
     */
    private int page = 1;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * The one list the adapter is built on. It must be changed in place, never replaced, so that
     * notifyDataSetChanged shows the new rows.
     */
    private ArrayList<StationMode> stations = new ArrayList<>();
    private StationListTask currentTask;

    private void refreshList(ArrayList<StationMode> stations) {
        // The first call creates the adapter. Later calls only notify it, which works because the
        // same list object is passed every time.
        if (adapter == null) {
            adapter = new NaviStationAdapter(stations, this);
            listview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    private void setupRefresh() {
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Emptying the list before the request makes the old rows disappear at once.
                stations.clear();
                refreshList(stations);

                // Cancelling keeps a late response for the old page from being appended after the
                // list was cleared.
                if (currentTask != null) {
                    currentTask.cancel(true);
                    currentTask = null;
                }

                page = 1;
                currentTask = new StationListTask();
                currentTask.execute();
            }

            @Override
            public void loadMore() {
                // page is left unchanged, so this asks for the page after the last successful one.
                // If an unfinished task is cancelled, the same page is requested again.
                if (currentTask != null) {
                    currentTask.cancel(true);
                    currentTask = null;
                }

                currentTask = new StationListTask();
                currentTask.execute();
            }
        });
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_wash_car_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("洗车服务");

        setupRefresh();
        // setupRefresh ran first, so the listener is installed before this refresh starts.
        pullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        if (currentTask != null) {
            currentTask.cancel(true);
            currentTask = null;
        }
        super.onDestroy();
    }


    public class StationListTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public StationListTask() {
            super(WashCarList.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject json = new JSONObject();
                json.put("key1", "lat");
                json.put("key2", "lon");
                json.put("key3", "page");

                // The coordinates are read when the request is made, not when the screen opened.
                json.accumulate("value1", ChargeApp.getLatitude());
                json.accumulate("value2", ChargeApp.getLongitude());
                json.accumulate("value3", page);

                return DriverApiClient.post("mall-car-service/get-car-wash-list", json, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);

            // Both indicators are stopped, so whichever gesture started the request stops
            // spinning, even on failure.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();

            if (jsonObject == null) {
                showMessage(errorMessage);
                return;
            }

            if (jsonObject.optInt("status") == 1) {
                // After the first refresh asks for page 1 and succeeds, page becomes 2, so the
                // next loadMore asks for page 2.
                page++;

                JSONArray json = jsonObject.optJSONArray("list");

                // A missing list is treated as an empty page.
                for (int i = 0; json != null && i < json.length(); i++) {
                    JSONObject jsonLine = json.optJSONObject(i);

                    StationMode station = new StationMode();
                    station.setId(jsonLine.optInt("id"));
                    station.setName(jsonLine.optString("shop_name"));
                    station.setDistance(jsonLine.optDouble("distance"));
                    station.setImage(jsonLine.optString("shop_img"));
                    station.setPrice(
                            jsonLine.optString("price")
                    );
                    station.setAddress(jsonLine.optString("shop_address"));
                    // 纬度与经度 就是lat lng
                    station.setLat(jsonLine.optDouble("latitude"));
                    station.setLng(jsonLine.optDouble("longitude"));

                    stations.add(station);
                }

                refreshList(stations);
            } else {
                // page does not advance here, so the next loadMore asks for the same page again.
                showMessage("暂无数据");
            }
        }
    }

}
