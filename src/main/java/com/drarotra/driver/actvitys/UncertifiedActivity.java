/*
 * Shows why a driver's or a vehicle's certification was refused and lets the user start it again.
 * The "flag" intent extra picks the branch: "1" uses the driver title and DriverAuthTask, and any
 * other value uses the vehicle title and CarAuthTask. Both tasks post the session id and write the
 * returned refusal reason into tv_reason. The pick_up button reads the same flag to open
 * Auth1Activity or Auth2Activity and then closes this screen.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import org.json.JSONObject;

public class UncertifiedActivity extends BaseActivity {

    @BindView(R.id.tv_reason)
    TextView tv_reason;

    /**
     * Read once in onCreate and compared again in onClick, so both places make the same
     * driver-or-vehicle choice.
     */
    String flag;

    private DriverAuthTask driverAuthTask;

    /**
     * Holds the last driver refusal reason received; it is also written into tv_reason.
     */
    String driverRefuseReason;

    private CarAuthTask carAuthTask;

    String carRefuseReason;

    public class DriverAuthTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMsg = "";

        public DriverAuthTask() {
            super(UncertifiedActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject data = new JSONObject();

            try {
                data.put("key1", "session_id");
                data.accumulate("value1", UserSession.getInstance().getSessionId());

                // Uses the image-upload call with null as the images argument, sending only the
                // session id.
                JSONObject result = DriverApiClient.postWithImages("driver/driver-auth-msg", data, null);

                return result;
            } catch (Exception e) {
                errorMsg = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);

            if (result == null) {
                showMessage(errorMsg);
                return;
            }

            // A reply without a "list" object leaves the reason text unchanged and shows no
            // message.
            JSONObject object = result.optJSONObject("list");
            if (object == null) {
                return;
            }
            // optString yields "" for a missing key, so the label then shows only its prefix.
            driverRefuseReason = object.optString("driver_refuse_reason");
            tv_reason.setText("未通过认证原因：" + driverRefuseReason);
        }
    }

    public class CarAuthTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMsg = "";

        public CarAuthTask() {
            super(UncertifiedActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject data = new JSONObject();

            try {
                data.put("key1", "session_id");
                data.accumulate("value1", UserSession.getInstance().getSessionId());

                JSONObject result = DriverApiClient.postWithImages("driver/car-auth-msg", data, null);

                return result;
            } catch (Exception e) {
                errorMsg = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);

            if (result == null) {
                showMessage(errorMsg);
                return;
            }

            // The same handling as the driver task applies, but it reads car_refuse_reason.
            JSONObject object = result.optJSONObject("list");
            if (object == null) {
                return;
            }
            carRefuseReason = object.optString("car_refuse_reason");
            tv_reason.setText("未通过认证原因：" + carRefuseReason);
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_uncertified);
    }

    @OnClick({
            R.id.pick_up
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pick_up:
                // Flag "1" reopens the driver form (Auth1Activity) and anything else the vehicle
                // form (Auth2Activity). finish removes this screen, so going back does not return
                // to it.
                if (flag.equals("1")) {
                    Intent intent = new Intent(UncertifiedActivity.this, Auth1Activity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(UncertifiedActivity.this, Auth2Activity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);

        // Expects the launching intent to carry a "flag" string extra, because equals is called on
        // it right away.
        flag = getIntent().getStringExtra("flag");

        if (flag.equals("1")) {
            setTitleText("司机信息认证");
            driverAuthTask = new DriverAuthTask();
            driverAuthTask.execute();
        } else {
            setTitleText("车辆信息认证");
            carAuthTask = new CarAuthTask();
            carAuthTask.execute();
        }
    }
}
