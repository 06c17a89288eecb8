/*
 * Lists the stations the driver has used, and can be reached through the /main/nearCharge route.
 * onCreate shows the refresh spinner and starts NearChargeTask. That task posts the current
 * latitude, longitude and session id to the used-station endpoint and appends one NearMode per
 * returned entry to the shared stations list. showStations creates the adapter over that same list
 * once and afterwards only notifies it, so the list must be changed in place, never replaced. A
 * pull-to-refresh clears the list and fetches again, and a non-zero data code sends the user to
 * login.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.NearStationAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.NearMode;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path ="/main/nearCharge")
public class NearCharge extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Instance field, so each screen holds its own task slot. onDestroy cancels whatever it
     * holds.
     */
    private NearChargeTask nearTask;
    /**
     * Created on the first showStations call, and it wraps the stations list object itself.
     */
    private NearStationAdapter adapter;
    /**
     * Shared by the adapter and the task: onPostExecute appends entries, and onRefresh empties the
     * list.
     */
    private ArrayList<NearMode> stations = new ArrayList<NearMode>();
    @BindView(R.id.listview)
    ListView             listview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout   swipeRefreshLayout;
    @Override
    public void setLayout() {
        setContentView(R.layout.mybuildstation);
    }

    public class NearChargeTask extends BaseAsyncTask<String, Void, JSONObject>{
        private String error_message  = "";
        public NearChargeTask() {
            super(NearCharge.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                //请求数据
                JSONObject newobj = new JSONObject();
                // Each parameter name goes in keyN and its value in the matching valueN, so key1
                // "lat" pairs with value1, the latitude.
                newobj.put("key1", "lat");
                newobj.put("key2", "lon");
                newobj.put("key3", "session_id");
                newobj.accumulate("value1", ChargeApp.getLatitude());
                newobj.accumulate("value2", ChargeApp.getLongitude());
                newobj.accumulate("value3", UserSession.getInstance().getSessionId());

                //请求
                return DriverApiClient.post("station/get-used-station", newobj,false);
            } catch (Exception e) {
                error_message = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            // Stops the spinner in every case, including a network failure.
            NearCharge.this.swipeRefreshLayout.setRefreshing(false);
            if (jsonObject == null) {
                showMessage(error_message);
            }else{
                JSONObject dataObj = jsonObject.optJSONObject("data");
                // There are two checks. Data code 0 means the session is valid, and then status 1
                // means records exist; any other status shows the no-records message.
                if(dataObj.optInt("code") == 0){
                    if(jsonObject.optInt("status") == 1){
                        JSONArray jsonArray = jsonObject.optJSONArray("list");
                        // Entries are appended to stations, which onRefresh clears beforehand.
                        // optDouble gives NaN for a missing distance or coordinate.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            //赋值
                            JSONObject object = jsonArray.optJSONObject(i);
                            NearMode mode = new NearMode();
                            mode.setName(object.optString("station_name"));
                            mode.setDistance(object.optDouble("distance"));
                            mode.setImage(object.optString("image"));
                            mode.setAddtime(object.optString("addtime"));
                            mode.setAddress(object.optString("address"));
                            mode.setLat(object.optDouble("latitude"));
                            mode.setLng(object.optDouble("longitude"));
                            stations.add(mode);
                        }
                        showStations(stations);
                    }else{
                        showMessage("暂无记录");
                    }
                }else {
                    showMessage("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                    NearCharge.this.finish();
                }



            }
        }
    }

    /**
     * The first call builds the adapter over the given list, and later calls only notify it. The
     * adapter therefore keeps showing the list object it was first given.
     */
    private void showStations(ArrayList<NearMode> stations) {
        if (adapter == null) {
            adapter = new NearStationAdapter(stations, NearCharge.this);
            listview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying before the fetch empties the visible list while the refresh runs.
        stations.clear();
        showStations(stations);
        nearTask = new NearChargeTask();
        nearTask.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("最近充电");
        // This activity handles pull-to-refresh gestures through onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.ok_btn));
        // The spinner is turned on by hand because the first load is not started by a pull
        // gesture.
        swipeRefreshLayout.setRefreshing(true);
        nearTask = new NearChargeTask();
        nearTask.execute();
    }

    @Override
    protected void onDestroy() {
        // Only the most recently started task is held, so that is the one cancelled here.
        if(nearTask != null) {
            nearTask.cancel(true);
            nearTask = null;
        }
        super.onDestroy();
    }
}
