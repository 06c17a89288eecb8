/*
 * Shows a paged list of nearby car repair shops, fetched from the server using the user's latitude
 * and longitude. onCreate sets up the pull-to-refresh listener and starts an automatic refresh. A
 * refresh clears the shared stations list and resets page to 1, while load-more keeps both; either
 * gesture then starts a RepairListTask. The task posts lat, lon and page, appends each returned
 * shop to stations, advances page on success and hands the same list to the adapter. Starting a
 * new task, or destroying the screen, cancels the previous task, so at most one runs.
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

public class AutoRepairListActivity extends BaseActivity {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Created on the first display and reused afterwards; it holds the stations list itself, so
     * later changes only need a notify.
     */
    private  NaviStationAdapter adapter;
    private AutoRepairListActivity.RepairListTask currentTask;
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh and advances only after a
     * successful response.
     */
    private int page=1;
    /**
     * Shared by the adapter and the task: the task appends to it and refresh clears it, always in
     * place.
     */
    private ArrayList<StationMode> stations=new ArrayList<>();

    /**
     * The first call gives the list to a new adapter, and later calls only notify. Any list passed
     * after the first call is ignored, so callers must keep mutating this same object.
     */
    private void showStations(ArrayList stations) {
        if (adapter == null) {
            adapter = new NaviStationAdapter(stations,this);
            listview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initRefresh(){
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            // 下拉刷新
            @Override
            public void refresh() {
                // Clearing before the request empties the screen at once, so old rows don't stay
                // visible while page 1 loads.
                stations.clear();
                showStations(stations);
                // Cancelling the running task stops its late result from appending a stale page to
                // the freshly cleared list.
                if (currentTask != null) {
                    currentTask.cancel(true);
                    currentTask = null;
                }
                page=1;
                currentTask = new AutoRepairListActivity.RepairListTask();
                currentTask.execute();
            }

            // 上拉加载更多
            @Override
            public void loadMore() {
                // Load-more leaves page and the list alone, so the new task requests the page
                // after the last successful one and appends to the rows already shown.
                if (currentTask != null) {
                    currentTask.cancel(true);
                    currentTask = null;
                }
                currentTask = new AutoRepairListActivity.RepairListTask();
                currentTask.execute();
            }
        });
    }

    /**
     * Posts the location and page number, then turns the response's list array into StationMode
     * rows.
     */
    public class RepairListTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public RepairListTask() {
            super(AutoRepairListActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                JSONObject param = new JSONObject();
                // The request body is made of keyN/valueN pairs, each naming one parameter and its
                // value.
                param.put("key1", "lat");
                param.put("key2", "lon");
                param.put("key3", "page");
                // accumulate on a key that is not yet present stores the plain value, just as put
                // would.
                param.accumulate("value1", ChargeApp.getLatitude());
                param.accumulate("value2", ChargeApp.getLongitude());
                param.accumulate("value3", page);
                JSONObject rsp = DriverApiClient.post("mall-car-service/get-car-repair-list", param, false);
                return rsp;
            } catch (Exception e) {
                // Any failure, whether network or JSON, makes the task return null, and
                // onPostExecute then shows this message.
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // Both indicators are stopped whichever gesture started the task, so neither keeps
            // spinning after an error.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            if (result == null) {
                showMessage(errorMessage);
                return;
            }

            // optInt gives 0 when status is missing, so such a response is handled as no data.
            int status = result.optInt("status");

            if (status == 1) {
                // Page advances only on success, so a failed load-more retries the same page; for
                // example, after pages 1 and 2 have loaded, page is 3.
                page++;
                JSONArray array = result.optJSONArray("list");
                for(int x=0; x<array.length(); x++) {
                    // Missing fields come back as 0 for id, NaN for the doubles and an empty
                    // string for text.
                    JSONObject json = array.optJSONObject(x);
                    StationMode station = new StationMode();
                    station.setId(json.optInt("id"));
                    station.setName(json.optString("shop_name"));
                    station.setDistance(json.optDouble("distance"));
                    station.setImage(json.optString("shop_img"));
                    station.setPrice(json.optString("price"));
                    station.setAddress(json.optString("shop_address"));
                    station.setLat(json.optDouble("latitude"));
                    station.setLng(json.optDouble("longitude"));
                    stations.add(station);
                }
                showStations(stations);
            }else {
                showMessage("暂无数据");
            }
        }
    }



    @Override
    public void setLayout() {
        setContentView(R.layout.activity_wash_car_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate calls setLayout and binds the views, so listview and
        // pullToRefreshLayout exist from here on.
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("汽车维修");
        // The listener is set first so the automatic refresh started on the next line has a
        // callback that loads page 1.
        initRefresh();
        pullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a pending result from updating views after the screen is gone.
        if (currentTask != null) {
            currentTask.cancel(true);
            currentTask = null;
        }
        super.onDestroy();

    }
}
