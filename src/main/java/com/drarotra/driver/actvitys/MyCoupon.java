/*
 * Shows the signed-in user's coupons in a ListView, loaded in one request from
 * coupon/get-coupon-list, with swipe-to-refresh. onCreate shows the spinner and starts a
 * CouponListTask. onRefresh empties the shared coupons list and starts another. The task posts the
 * session id in the background, then stops the spinner and turns each row of list into a
 * MyCouponMode holding its expiry time and value. A non-zero code in the response's data object
 * shows a toast and opens the login route.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.CouponAdapter2;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.MyCouponMode;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCoupon extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The adapter is built over this instance, so it is cleared and filled in place.
     */
    private ArrayList<MyCouponMode> coupons=new ArrayList<MyCouponMode>();
    private CouponAdapter2 couponAdapter;
    @BindView(R.id.listview)
    ListView listview;
     
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CouponListTask couponTask;

    @Override
    public void setLayout() {
        setContentView(R.layout.mycoupon);
    }

    /**
     * Creates and attaches the adapter on the first call, and only notifies it on later calls.
     */
    private void refreshList(ArrayList stations) {
        if(couponAdapter==null) {
            couponAdapter=new CouponAdapter2(stations,this);
            listview.setAdapter(couponAdapter);
        }
        else{
            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        coupons.clear();
        refreshList(coupons);
        couponTask=new CouponListTask();
        couponTask.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceStatus) {
        super.onCreate(savedInstanceStatus);
        setTitleText("我的优惠券");
        setBackButton(null);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this,R.color.ok_btn));
        // The spinner is set by hand because this first load does not go through onRefresh.
        swipeRefreshLayout.setRefreshing(true);
        couponTask=new CouponListTask();
        couponTask.execute();

    }

    @Override
    protected void onDestroy() {
        if(couponTask!=null){
            couponTask.cancel(true);
            couponTask=null;
        }
        super.onDestroy();
    }

    public class CouponListTask extends BaseAsyncTask<String,Void, JSONObject> {
        private String errorMessage = "";



        public CouponListTask(){
            super(MyCoupon.this, null);

        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject postData = new JSONObject();
            try{
                postData.put("key1", "session_id");
                // The session id is the only value sent, so there is no paging.
                postData.accumulate("value1", UserSession.getInstance().getSessionId());
                return DriverApiClient.post("coupon/get-coupon-list", postData,false);
            }catch (Exception e){
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final JSONObject result) {
            super.onPostExecute(result);
            System.out.println(result+"bbbbb");
            // Stopped before any branch, so the spinner ends whatever the result.
            swipeRefreshLayout.setRefreshing(false);

            if (result != null) {
                JSONObject data = result.optJSONObject("data");
                if(data.optInt("code")==0){
                    if(result.optInt("status")==1){
                        JSONArray list = result.optJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = list.optJSONObject(i);
                            MyCouponMode mode=new MyCouponMode();
                            mode.setTime(item.optString("expiry_time"));
                            // optInt truncates a fractional coupon_value, so 5.5 is stored as 5.
                            mode.setMoney(item.optInt("coupon_value"));
                            coupons.add(mode);

                        }
                        refreshList(coupons);
                    }
                    else{
                        // Any status other than 1 is reported as having no coupons.
                        showToast("暂无优惠券");
                    }

                }
                else {

                    // A non-zero code is treated as an expired session and opens the login route.
                    showToast("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();

                }

            } else {
                // errorMessage is empty unless doInBackground caught an exception.
                showToast(errorMessage);

            }

        }

    }
}
