/*
 * Shows the details of one refund. onCreate reads refund_id from the launching Intent and starts
 * LoadRefundTask, which posts it with the session id to the refund-detail endpoint. When the
 * status is 1, the task copies the reply's list object into the bound TextViews and the product
 * image; any other status only shows a message. Tapping rl_phone opens the dialer with whatever
 * number the tel view shows at that moment.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;

import org.json.JSONObject;

/**
 * 退款详情
 */
public class AfterSaleDetailActivity extends BaseActivity {
   private LoadRefundTask loadRefundTask;
    @BindView(R.id.refund_time)
    TextView refund_time,refund_status,refund_sum,refund_reason,apply_time,order_no_group,
      tel,store_name,tv_title,tv_type,pro_price;
    @BindView(R.id.iv_small_pic)
    ImageView iv_small_pic;
    /**
     * Null when the Intent lacks the refund_id extra.
     */
    String refundId;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_after_sale_detail);
    }
    @OnClick
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_phone:
                // ACTION_DIAL only fills in the dialer and places no call. Before the reply
                // arrives, tel shows whatever text the layout set.
                startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tel.getText().toString())));
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("退款详情");
        // Read before the task starts, because doInBackground uses the field directly.
        refundId=getIntent().getStringExtra("refund_id");
        loadRefundTask=new LoadRefundTask();
        loadRefundTask.execute();
    }

    /**
     * 获取退款详情
     */
    public class LoadRefundTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public LoadRefundTask() {
            super(AfterSaleDetailActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                // Uses the same keyN/valueN pairing as the address tasks: keyN names a field and
                // valueN carries its value.
                JSONObject parameters = new JSONObject();
                //key
                parameters.put("key1", "session_id");
                parameters.accumulate("value1",UserSession.getInstance().getSessionId());
                parameters.put("key2", "refund_id");

                parameters.accumulate("value2",refundId);
                return DriverApiClient.post("mall-order/get-refund-detail", parameters, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            // Only status is checked, with no session-expiry branch here, so every failure shows
            // the same no-data message and the screen stays open.
            int status=result.optInt("status");
            if(status==1){
                JSONObject jsonObject=result.optJSONObject("list");
                refund_time.setText(jsonObject.optString("refund_time"));
                // Prices appear as the raw server string after the yen sign: "12.50" becomes "¥
                // 12.50".
                refund_sum.setText("¥ "+jsonObject.optString("refund_price"));
                refund_reason.setText(jsonObject.optString("refund_reason"));
                apply_time.setText(jsonObject.optString("apply_time"));
                order_no_group.setText(jsonObject.optString("order_no_group"));
                tel.setText(jsonObject.optString("tel"));
                store_name.setText(jsonObject.optString("store_name"));
                // refund_status values 1 to 4 each map to a label; any other value leaves the
                // layout's text as it was.
                if(jsonObject.optInt("refund_status")==1)
                    refund_status.setText("退款申请中");
                else    if(jsonObject.optInt("refund_status")==2)
                    refund_status.setText("已退款");
                else    if(jsonObject.optInt("refund_status")==3)
                    refund_status.setText("退款取消");
                else if(jsonObject.optInt("refund_status")==4) refund_status.setText("申请失败");

                ImageLoader2.getInstance().loadImage(AfterSaleDetailActivity.this,jsonObject.optString("pro_pic"),iv_small_pic
                ,getResources().getDrawable(R.drawable.yatulogo));
                tv_title.setText(jsonObject.optString("pro_title"));
                tv_type.setText(jsonObject.optString("pro_color"));
                pro_price.setText("¥ "+jsonObject.optString("pro_price"));
            }else {
                showMessage("暂无数据");
            }
        }
    }
}
