/*
 * Lists the signed-in user's investments, loaded in one request from station/get-my-invest, with
 * swipe-to-refresh. It reuses the station layout and MybuildMode rows, shown through a
 * BuildAuditAdapter. onCreate shows the spinner and starts an InvestListTask, and onRefresh
 * empties the shared investments list before starting another. The task posts the session id in
 * the background, then stops the spinner and appends one row per list entry. A non-zero code in
 * the response's data object routes to login and closes the screen.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.BuildAuditAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.MybuildMode;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyInvest extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The adapter is built over this instance, so it is cleared and filled in place.
     */
    private ArrayList<MybuildMode> investments=new ArrayList<MybuildMode>();
    private BuildAuditAdapter investAdapter;
    @BindView(R.id.listview)
    ListView listview;
     
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private InvestListTask investTask;

    @Override
    public void setLayout() {
        // Reuses the build-station layout, which supplies the listview and swipeRefreshLayout ids
        // bound above.
        setContentView(R.layout.mybuildstation);
    }

    /**
     * Creates and attaches the adapter on the first call and only notifies it after that.
     */
    private void refreshList(ArrayList stations) {
        if(investAdapter==null) {
            investAdapter=new BuildAuditAdapter(stations,this);
            listview.setAdapter(investAdapter);
        }
        else{
            investAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Emptying first keeps old rows from being appended to by the new request.
        investments.clear();
        refreshList(investments);
        investTask=new InvestListTask();
        investTask.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceStatus) {
        super.onCreate(savedInstanceStatus);
        setBackButton(null);
        setTitleText("我的投资");

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this,R.color.ok_btn));
        // The spinner is shown by hand because this first load bypasses onRefresh.
        swipeRefreshLayout.setRefreshing(true);
        investTask=new InvestListTask();
        investTask.execute();

    }

    @Override
    protected void onDestroy() {
        if(investTask!=null){
            investTask.cancel(true);
            investTask=null;
        }
        super.onDestroy();
    }

    public class InvestListTask extends BaseAsyncTask<String,Void, JSONObject> {
        private String errorMessage = "";



        public InvestListTask(){
            super(MyInvest.this, null);

        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject postData = new JSONObject();
            try{
                postData.put("key1", "session_id");
                // Only the session id is sent, so the whole list comes back in one response.
                postData.accumulate("value1", UserSession.getInstance().getSessionId());
                return DriverApiClient.post("station/get-my-invest", postData,false);
            }catch (Exception e){
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            super.onPostExecute(result);

            // Stopped before any branch, so the spinner ends on every outcome.
            swipeRefreshLayout.setRefreshing(false);

            if (result != null) {
                JSONObject data = result.optJSONObject("data");
                if(data.optInt("code")==0){
                    // Each entry fills the same fields as a station row. A status other than 1
                    // adds nothing and shows no message.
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
                            investments.add(mode);

                        }
                        refreshList(investments);
                    }
                }
                else {

                    // A non-zero code counts as an expired session: the user is sent to login and
                    // this screen closes.
                    showToast("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                    finish();


                }

            } else {
                // errorMessage is empty unless doInBackground caught an exception.
                showToast(errorMessage);

            }

        }

    }
}
