/*
 * Lets a driver withdraw a typed amount to the single offered account type. onCreate shows the
 * available balance passed in the price extra. Tapping the radio sets accountType, and the
 * withdraw button requires an account type and a non-empty amount before it starts TransferTask.
 * The task posts the session, amount and account type, and currentTask blocks further taps until
 * the task clears it.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;
import app.modules.base.util.PriceFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawDepositActivity extends BaseActivity {


    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.all_price)
    TextView all_price;
    @BindView(R.id.radio_zhi)
    RadioButton radioZhi;

    /**
     * price is read from the input when withdraw is tapped; totalPrice is only shown on screen.
     */
    String price, totalPrice;
    /**
     * 0 means no account type is chosen yet. The radio sets 1, which is sent as account_type.
     */
    private int accountType = 0;
    /**
     * The transfer started on this screen; stays set while it runs or after it may have gone through.
     */
    private TransferTask currentTask;


    @OnClick({R.id.radio_zhi, R.id.btn_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio_zhi:
                accountType = 1;
                break;
            case R.id.btn_withdraw:
                // doInBackground reads this field, so the amount is captured before the task
                // starts.
                price = et_price.getText().toString();
                if (accountType == 0) {
                    showToast("请选择提现方式");
                    return;
                }
                //点击提现操作
                //1.判断金额不能为空
                if (!price.equals("")) {
                    // A task that is running, or one that may have gone through, makes further
                    // taps do nothing.
                    if (currentTask != null) {
                        return;
                    }
                    currentTask = new TransferTask();
                    currentTask.execute();
                } else {
                    Toast.makeText(WithdrawDepositActivity.this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_withdraw_deposit);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("提现");
        setBackButton(null);
        radioZhi.isChecked();

        Intent intent = getIntent();
        totalPrice = intent.getStringExtra("price");
        // The text is the currency prefix from PriceFormatter followed by the raw extra, with no
        // reformatting.
        all_price.setText(PriceFormatter.getPricePrefix()+totalPrice);


    }

    public class TransferTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public TransferTask() {
            super(WithdrawDepositActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // Parameters are sent as numbered pairs: keyN holds a field name and valueN holds its
            // value.
            JSONObject json = new JSONObject();
            try {
                json.put("key1", "session_id");
                json.accumulate("value1", UserSession.getInstance().getSessionId());

                json.put("key2", "price");
                json.accumulate("value2", price);

                json.put("key3", "account_type");
                json.accumulate("value3", accountType);

                return DriverApiClient.postWithImages("driver/transfer", json, null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);

            if (jsonObject == null) {
                // No response reached the app, so clearing the task lets the user try again.
                currentTask = null;
                showMessage(errorMessage);
                return;
            }

            JSONObject json;
            try {
                // getJSONObject throws when data is missing. That is caught, and the user is told
                // the result is unknown.
                json = jsonObject.getJSONObject("data");
                int responCode = json.optInt("code");
                // A refused transfer did not go through, so the user may correct it and tap again.
                if (jsonObject.optInt("status") != 1) {
                    currentTask = null;
                }

                // A nonzero code counts as an expired session and sends the user to login,
                // whatever the status was.
                if (responCode != 0) {
                    // session异常，退出
                    showMessage("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                    finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // currentTask stays set on this path, so the button stays blocked while the result
                // is unknown.
                showMessage("提现结果未知，请稍后查看");
            }

        }
    }
}
