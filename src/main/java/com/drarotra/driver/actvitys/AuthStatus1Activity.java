/*
 * Shows the overall authentication state and lets the user start driver or car verification.
 * StatusQueryTask posts the session id to the auth-status endpoint and stores the overall, driver
 * and car codes from the reply. It then sets the icon, headline and row visibility from the
 * overall code. A query starts in onCreate and again in every onResume. A click on the driver or
 * car row uses that part's stored code either to show a toast or to open the next screen.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthStatus1Activity extends BaseActivity {
    @BindView(R.id.tv_auth_status)
    TextView tv_auth_status;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_driver_auth_status)
    TextView tv_driver_auth_status;
    @BindView(R.id.tv_car_auth_status)
    TextView tv_car_auth_status;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.rl_driver)
    RelativeLayout rl_driver;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;

    /**
     * Set only in onPostExecute and null until a reply has been parsed.
     */
    String driverAuthStatus;
    String carAuthStatus;

    /**
     * Static, so it is shared by every instance of this activity; each onCreate and onResume
     * replaces it with the newest task.
     */
    public static AuthStatus1Activity.StatusQueryTask statusTask;

    String authStatus;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_auth_status1);
    }

    /**
     * Example for the driver row: "2" and "1" only show a toast; "3" opens UncertifiedActivity
     * with flag "1"; any other value, such as "0", opens Auth1Activity. The car row does the same
     * with flag "2" and Auth2Activity.
     */
    @OnClick({ R.id.rl_driver, R.id.rl_car})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_driver:
                // In this class the headline is set only by a parsed reply, so while it is empty a
                // loading toast appears. Checking it first keeps the null status strings from
                // being compared.
                if (tv_auth_status.getText().toString().equals("")) {
                    showToast("加载中...");
                } else if (driverAuthStatus.equals("2")) {
                    Toast.makeText(AuthStatus1Activity.this, "司机信息认证已通过，不必重复认证", Toast.LENGTH_SHORT).show();
                } else if (driverAuthStatus.equals("1")) {
                    Toast.makeText(AuthStatus1Activity.this, "司机信息认证正在审核中...", Toast.LENGTH_SHORT).show();
                } else {
                    if (driverAuthStatus.equals("3")) {
                        intent = new Intent(AuthStatus1Activity.this,UncertifiedActivity.class);
                        intent.putExtra("flag", "1");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(AuthStatus1Activity.this, Auth1Activity.class));
                    }
                }
                break;
            case R.id.rl_car:
                if (tv_auth_status.getText().toString().equals("")) {
                    showToast("加载中...");
                } else if (carAuthStatus.equals("2")) {
                    Toast.makeText(AuthStatus1Activity.this, "车辆信息认证已通过，不必重复认证", Toast.LENGTH_SHORT).show();
                } else if (carAuthStatus.equals("1")) {
                    Toast.makeText(AuthStatus1Activity.this, "车辆信息认证正在审核中...", Toast.LENGTH_SHORT).show();
                } else {
                    if (carAuthStatus.equals("3")){
                        intent = new Intent(AuthStatus1Activity.this,UncertifiedActivity.class);
                        intent.putExtra("flag", "2");
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(AuthStatus1Activity.this, Auth2Activity.class));
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("我的认证");

        statusTask = new AuthStatus1Activity.StatusQueryTask();
        statusTask.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new task each time, since an AsyncTask runs once. On first launch both onCreate and
        // onResume run, so two queries start and the second replaces statusTask.
        statusTask = new AuthStatus1Activity.StatusQueryTask();
        statusTask.execute();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference that onCreate and onResume set.
        statusTask = null;
        super.onDestroy();
    }

    /** Loads the overall, driver and car authentication states from the server. */
    public class StatusQueryTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public StatusQueryTask() {
            super(AuthStatus1Activity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            // Same keyN/valueN request shape as BindAlipayTask, sent through postWithImages with
            // no images.
            JSONObject param = new JSONObject();
            try {
                param.put("key1", "session_id");
                param.accumulate("value1", UserSession.getInstance().getSessionId());

                return DriverApiClient.postWithImages("driver/get-auth-status", param, null);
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

            try {

                // getJSONObject throws JSONException when "list" is missing or not an object. The
                // catch below only logs it, leaving the views and the stored codes from any
                // earlier reply. The codes use optString, so a missing one becomes "" and matches
                // no branch. An auth_status outside "0" to "3" leaves the views unchanged.
                JSONObject json = jsonResult.getJSONObject("list");
                authStatus = json.optString("auth_status");
                driverAuthStatus = json.optString("driver_auth_status");
                carAuthStatus = json.optString("car_auth_status");

                // "0" unverified, "1" under review, "2" passed, "3" rejected
                if (authStatus.equals("0")) {
                    // For "0" both rows are shown so verification can start. Their
                    // compound drawables are removed.
                    rl_driver.setVisibility(View.VISIBLE);
                    rl_car.setVisibility(View.VISIBLE);
                    iv_status.setImageResource(R.drawable.unverified);
                    tv_auth_status.setText("未认证!");
                    tv_attention.setVisibility(View.GONE);
                    tv_driver_auth_status.setCompoundDrawables(null, null, null, null);
                    tv_car_auth_status.setCompoundDrawables(null, null, null, null);
                } else if (authStatus.equals("1")) {
                    // For "1" the compound drawables on the status texts stay as they were.
                    iv_status.setImageResource(R.drawable.audit);
                    tv_auth_status.setText("审核中!");
                    tv_attention.setVisibility(View.GONE);
                    // For "1" and "2" both rows are hidden. The "0" and "3" branches show them
                    // again.
                    rl_driver.setVisibility(View.GONE);
                    rl_car.setVisibility(View.GONE);
                } else if (authStatus.equals("2")) {
                    iv_status.setImageResource(R.drawable.auth_pass);
                    tv_auth_status.setText("已通过认证！");
                    tv_attention.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.GONE);
                    rl_car.setVisibility(View.GONE);
                } else if (authStatus.equals("3")) {
                    // For "3" both rows are shown; tv_attention keeps whatever visibility it already had.
                    rl_driver.setVisibility(View.VISIBLE);
                    rl_car.setVisibility(View.VISIBLE);
                    iv_status.setImageResource(R.drawable.audit_fail);
                    tv_auth_status.setText("认证不通过！");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
