/*
 * Wallet screen that shows the balance and the deposit total, with links to charge, recharge
 * history, the deposit list and withdrawal. On every onResume it restarts WalletDataTask and also
 * sends a deposit-count request through retrofit. WalletDataTask posts the session id to the
 * wallet-money endpoint and reads the balance from the response's list object. The deposit-count
 * request's success callback fills the deposit text. Clicks on four views go to one onViewClicked
 * switch keyed by view id. Withdrawal passes the displayed balance text as the "price" extra, so
 * it waits until the balance has loaded.
 */
package com.drarotra.driver.actvitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.DepositCountDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.DepositCountRequest;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.sunrun.retrofit.http.base.ResponseCallback;

import app.log.json.JsonHelper;
import app.module.base.util.UserSession;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    /**
     * Holds the latest balance task so onResume and onDestroy can cancel it before replacing it or
     * leaving.
     */
    private WalletDataTask walletTask;

    @BindView(R.id.money)
    TextView               money;
    @BindView(R.id.chargemoney)
    Button                 chargemoney;
    @BindView(R.id.tv_recharge_record)
    TextView               tvRechargeRecord;
    @BindView(R.id.tv_ya_money)
    TextView               tvYaMoney;
    @BindView(R.id.ll_ya)
    LinearLayout llYa;

    /**
     * Builds a deposit-count request for the current session and runs it through the retrofit
     * executor with a CodeMap. Only onSuccess is overridden here, and it writes the response's
     * count into the deposit text.
     */
    private void loadDepositCount() {
        DepositCountRequest request = new DepositCountRequest(currentActivity, new ResponseCallback<DepositCountDTO>() {
            @Override
            public void onSuccess(DepositCountDTO response) {
                tvYaMoney.setText(response.getCount());
            }
        }, UserSession.getInstance().getSessionId());

        retrofit.execute(request, new CodeMap());
    }

    /**
     * One handler serves all four bound views: the binding passes in the clicked view, and its id
     * picks the destination.
     */
    @OnClick({R.id.chargemoney, R.id.tv_recharge_record, R.id.ll_ya,R.id.ll_ti_xian})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.chargemoney:
                intent = new Intent(MyWalletActivity.this, WalletCharge.class);
                startActivity(intent);
                System.out.println(getAppSignature(ChargeApp.appContext));
                break;
            case R.id.tv_recharge_record:
                intent = new Intent(currentActivity, RechargeRecordListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_ya:
                intent = new Intent(currentActivity, CashPledgeListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_ti_xian:
                // Empty balance text means WalletDataTask has not filled it yet. In that case
                // withdrawal shows a loading toast instead of opening with an empty price.
                if(money.getText().toString().equals("")){
                    showToast("加载中...");
                }else {
                    intent = new Intent(this, WithdrawDepositActivity.class);
                    // The withdrawal screen receives the balance exactly as displayed, as text
                    // rather than a parsed number.
                    intent.putExtra("price",money.getText().toString());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_wallet);
    }

    /**
     * Returns the colon-separated uppercase SHA-1 hex of the first signing certificate, for
     * example "0A:FF", or null when the package or the algorithm lookup fails.
     */
    public static String getAppSignature(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            MessageDigest messageDigest = null;
            messageDigest = MessageDigest.getInstance("SHA1");
            byte[] publicKey = messageDigest.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // The 0xFF mask stops sign extension, so byte -16 becomes "F0"; a single hex digit
                // is padded with "0".
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Removes the trailing colon left after the last byte.
            return result.substring(0, result.length()-1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的钱包");
        setBackButton(null);
    }

    @Override
    protected void onDestroy() {
        if (walletTask != null) {
            walletTask.cancel(true);
            walletTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting on every resume refreshes the balance after the user returns from the charge
        // or withdrawal screens. The previous task is cancelled first so only one is held.
        if (walletTask != null) {
            walletTask.cancel(true);
            walletTask = null;
        }
        walletTask = new WalletDataTask();
        walletTask.execute();

        // The deposit count is re-requested on each resume together with the balance.
        loadDepositCount();
    }

    /**
     * Fetches the wallet balance in the background for this activity and shows it, or shows an
     * error, in onPostExecute.
     */
    public class WalletDataTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String error_message  = "";

        public WalletDataTask() {
            super(currentActivity, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("key1", "session_id");
                jsonObject.accumulate("value1", UserSession.getInstance().getSessionId());

                return DriverApiClient.postWithImages("driver/get-wallet-money", jsonObject, null);
            } catch (Exception e) {
                // Any exception while building or sending the request ends here with the fixed
                // no-network message. The null result makes onPostExecute show that message.
                error_message = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }

        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);

            if (jsonObject == null) {
                showMessage(error_message);
            } else {
                JSONObject dataObj = jsonObject.optJSONObject("data");

                JSONObject list = null;
                JsonHelper.inspect(jsonObject);
                // Code 0 inside data counts as success, and the balance comes from list.money. A
                // missing list object throws JSONException, which is reported as a balance-load
                // failure.
                if (dataObj.optInt("code") == 0) {
                    try {
                        list = jsonObject.getJSONObject("list");
                        money.setText(list.optString("money"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showMessage("获取余额失败");
                    }
                } else {
                    // Any other code is treated as an expired session: the user is sent to
                    // /user/login and this screen closes.
                    showMessage("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                    MyWalletActivity.this.finish();
                }
            }
        }
    }
}
