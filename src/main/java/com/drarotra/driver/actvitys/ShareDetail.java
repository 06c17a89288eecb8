/*
 * Shows a paged list of invite records fetched from the driver API, with pull-to-refresh and
 * load-more. Each gesture cancels any running InviteListTask and starts a new one. The task posts
 * the session id and the current page. On success it appends the parsed records to the shared
 * shareDetails list and advances page. showList creates the adapter over that same list once and
 * afterwards only notifies it, so the list must stay the same instance. Any non-zero response code
 * sends the user to the login route and closes the screen.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.ShareDetailAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.ShareDetailMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareDetail extends BaseActivity{
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.listview)
    ListView listview;
    private ShareDetailAdapter adapter;
    private ShareDetail.InviteListTask  inviteTask;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Backing list handed to the adapter on the first showList call; refresh clears it and the
     * task appends to it, but it is never replaced.
     */
    private ArrayList<ShareDetailMode> shareDetails=new ArrayList<>();
    /**
     * Page number requested next, starting at 1; refresh resets it and each response with status 1
     * increments it.
     */
    private int page=1;
    public class InviteListTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage="";
        public InviteListTask(){
            super(ShareDetail.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // Parameters travel as paired keyN/valueN entries, here naming session_id and page;
            // accumulate on a fresh key stores the value directly.
            JSONObject poster = new JSONObject();
            try {
                poster.put("key1", "session_id");
                poster.put("key2", "page");
                poster.accumulate("value1",UserSession.getInstance().getSessionId());
                poster.accumulate("value2",page);
                String path = "driver/get-invite-list";
                return DriverApiClient.post(path, poster, false);
            } catch (Exception e) {
                this.errorMessage="暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            // Reached only after an exception; onPostExecute treats null as a network failure and
            // shows errorMessage.
            return null;
        }
        @Override
        protected void onPostExecute(JSONObject s) {
            super.onPostExecute(s);
            // Both indicators are stopped on every outcome, so the spinner ends whether the run
            // came from refresh or loadMore.
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            System.out.println(s+"ccccc");
            if(s==null){
                this.showMessage(errorMessage);
            }else{
                // Code 0 means the request was accepted; any other code is handled as an expired
                // session.
                if(s.optInt("code")==0){
                    num.setText("共计邀请成功"+s.optInt("count")+"人");
                    if (s.optInt("status")==1){
                        // Page only advances when a list arrived, so a load-more that returns
                        // another status asks for the same page again. Example: after pages 1 and
                        // 2 load, page is 3.
                        page=page+1;
                        JSONArray jsonArray =s.optJSONArray("list");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject=jsonArray.optJSONObject(j);
                            ShareDetailMode mode=new ShareDetailMode();
                            mode.setMobile(jsonObject.optString("mobile"));
                            mode.setMessage("您获得"+jsonObject.optString("message"));
                            mode.setTime(jsonObject.optString("addtime"));
                            mode.setImgurl(jsonObject.optString("head_image"));
                            // Type 1 maps to one label and any other value to the second label.
                            mode.setType(jsonObject.optInt("type")==1?"成为VIP会员":"注册成功");
                            shareDetails.add(mode);
                        }
                        showList(shareDetails);
                    }else {
                        this.showMessage("暂无数据");
                    }
                }else{
                    this.showMessage("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                    finish();
                }
            }
        }
    }
    private void showList(ArrayList<ShareDetailMode> shareDetails){
        if (adapter==null){
            adapter=new ShareDetailAdapter(shareDetails,this);
            listview.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }
    private void setupRefresh() {
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Clearing and notifying first empties the visible list before the new page 1
                // request returns.
                shareDetails.clear();
                showList(shareDetails);
                // Cancelling the previous task keeps two tasks from appending to the list and
                // advancing page twice.
                if (inviteTask!=null) {
                    inviteTask.cancel(true);
                    inviteTask=null;
                }
                page=1;
                inviteTask = new InviteListTask();
                inviteTask.execute();
            }
            @Override
            public void loadMore() {
                // Unlike refresh, page is left as is, so the new task requests the page after the
                // last one loaded.
                if (inviteTask!=null) {
                    inviteTask.cancel(true);
                    inviteTask=null;
                }
                inviteTask = new InviteListTask();
                inviteTask.execute();
            }
        });
    }
    @Override
    public void setLayout() {
        setContentView(R.layout.invest_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("邀请明细");
        setBackButton(null);
        setupRefresh();
        // autoRefresh fires the refresh callback, which performs the first load; setupRefresh must
        // run before it so the listener is in place.
        pullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Cancels any load still running before the activity is torn down.
        if (inviteTask!=null) {
            inviteTask.cancel(true);
            inviteTask=null;
        }
        super.onDestroy();
    }
}
