/*
 * Collects an Alipay account entered twice and sends it to the server for binding. A click on the
 * bound pick-up view checks that neither box is empty, copies both texts into fields and starts a
 * new BindAlipayTask, which posts them with the session id in the background. The reply either
 * produces a toast of the server's info text or opens the login route, and both cases close this
 * screen.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.widgets.MClearEditText;

import app.module.base.util.UserSession;

import org.json.JSONObject;

public class Auth4Activity extends BaseActivity {

    @BindView(R.id.alipay_account)
    MClearEditText alipay_account;
    @BindView(R.id.alipay_account_again)
    MClearEditText alipay_account_again;
    private Auth4Activity.BindAlipayTask bindTask;

    /**
     * Written on the UI thread in onClick just before execute and read by doInBackground on a
     * worker thread, so the values sent are those present at the click.
     */
    String accountText;
    String accountAgainText;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_auth4);
    }

    /**
     * The annotation lists no ids; the binding class attaches this method to the pick_up view.
     * With both boxes empty only the first prompt appears.
     */
    @OnClick
    public void onClick() {
        if (alipay_account.getText().toString().equals("")) {
            Toast.makeText(this, "请输入您的支付宝账号", Toast.LENGTH_SHORT).show();
        } else if (alipay_account_again.getText().toString().equals("")) {
            Toast.makeText(this, "请再次输入您的支付宝账号", Toast.LENGTH_SHORT).show();
        }else {
            accountText = alipay_account.getText().toString();
            accountAgainText =  alipay_account_again.getText().toString();

            // A fresh task per click, because an AsyncTask instance can be executed only once.
            bindTask = new Auth4Activity.BindAlipayTask();
            bindTask.execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("绑定提现账号");
    }

    /** Sends the entered Alipay account to the server for binding. */
    public class BindAlipayTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public BindAlipayTask() {
            super(Auth4Activity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject param = null;
            try {
                // The request is a set of parallel keyN/valueN pairs. accumulate on a name not yet
                // present stores the value as put would.
                param = new JSONObject();
                param.put("key1", "session_id");
                param.put("key2", "alipay_account");
                param.put("key3", "alipay_account_again");

                param.accumulate("value1", UserSession.getInstance().getSessionId());
                param.accumulate("value2", accountText);
                param.accumulate("value3", accountAgainText);

                return DriverApiClient.post("driver/bind-alipay", param, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonResult){
            super.onPostExecute(jsonResult);
            if (jsonResult == null) {
                showMessage(errorMessage);
                return;
            }

            JSONObject resultObj = jsonResult.optJSONObject("data");
            // optInt gives 0 when "code" is absent, so a data object without it counts as success.
            // Any non-zero code leads to the expired-session message and the login route.
            int code = resultObj.optInt("code");
            if (code == 0) {
                Toast.makeText(Auth4Activity.this, jsonResult.optString("info"), Toast.LENGTH_SHORT).show();
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            }
            // Reached after either branch; only the null-result path returns earlier and keeps the
            // screen open.
            Auth4Activity.this.finish();
        }
    }
}
