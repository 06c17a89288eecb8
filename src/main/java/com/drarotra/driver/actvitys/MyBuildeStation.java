/*
 * Lists the stations the signed-in user has built, loaded in one request from
 * station/get-my-station, with swipe-to-refresh. onCreate shows the spinner and starts a
 * StationListTask directly. onRefresh empties the shared stations list, redraws it and starts a
 * new task. The task posts the session id in the background, then stops the spinner, parses each
 * row of list into a MybuildMode and appends it. A non-zero code in the response's data object
 * routes to login and closes the screen.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.BuildStationAdapter;
import com.drarotra.driver.http.ApiClient;
import com.drarotra.driver.mode.MybuildMode;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyBuildeStation extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The adapter is built over this instance, so it is cleared and filled in place, never
     * replaced.
     */
    private ArrayList<MybuildMode> stations=new ArrayList<MybuildMode>();
    private BuildStationAdapter stationAdapter;
    @BindView(R.id.listview)
    ListView listview;
      
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private StationListTask stationTask;

    @Override
    public void setLayout() {
        setContentView(R.layout.mybuildstation);
    }

    /**
     * Creates and attaches the adapter on the first call and only notifies it after that.
     */
    private void refreshList(ArrayList stations) {
        if(stationAdapter==null) {
            stationAdapter=new BuildStationAdapter(stations,this);
            listview.setAdapter(stationAdapter);
        }
        else{
            stationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Emptying the list before the request keeps the old rows from being appended to.
        stations.clear();
        refreshList(stations);
        stationTask=new StationListTask();
        stationTask.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceStatus) {
        super.onCreate(savedInstanceStatus);
        setBackButton(null);
        setTitleText("我的建站");

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this,R.color.ok_btn));
        // The spinner is shown by hand because starting the task here does not go through
        // onRefresh.
        swipeRefreshLayout.setRefreshing(true);
        stationTask=new StationListTask();
        stationTask.execute();

    }

    @Override
    protected void onDestroy() {
        if(stationTask!=null){
            stationTask.cancel(true);
            stationTask=null;
        }
        super.onDestroy();
    }

    public class StationListTask extends BaseAsyncTask<String,Void, JSONObject> {
        private String errorMessage = "";



        public StationListTask(){
            super(MyBuildeStation.this, null);

        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject postData = new JSONObject();
            try{
                // Only the session id is sent, with no page, so the whole list comes back in one
                // response.
                postData.put("key1", "session_id");
                postData.accumulate("value1", UserSession.getInstance().getSessionId());
                return ApiClient.post("station/get-my-station", postData,false);
            }catch (Exception e){
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            super.onPostExecute(result);
            System.out.println("dddd"+result);
            // The spinner is stopped before any branch, so it ends on success, failure and expiry
            // alike.
            swipeRefreshLayout.setRefreshing(false);

            if (result != null) {
                JSONObject data = result.optJSONObject("data");
                if(data.optInt("code")==0){
                    // A status other than 1 adds no rows and shows no message, leaving the list
                    // empty after a refresh.
                    if(result.optInt("status")==1){
                        JSONArray list = result.optJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = list.optJSONObject(i);
                            MybuildMode mode=new MybuildMode();
                            mode.setName(item.optString("station_name"));
                            mode.setAddress(item.optString("address"));
                            mode.setImgurl(item.optString("image"));
                            mode.setStatus(item.optInt("status"));
                            mode.setTime(item.optString("apply_time"));
                            stations.add(mode);

                        }
                        refreshList(stations);
                    }
                }
                else {

                    // A non-zero code counts as an expired session: the user is routed to login
                    // and this screen closes.
                    showToast("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                    finish();

                }

            } else {
                // errorMessage stays empty unless doInBackground caught an exception.
                showToast(errorMessage);

            }

        }

    }
}
