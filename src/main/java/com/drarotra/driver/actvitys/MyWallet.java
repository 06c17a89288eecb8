/*
 * Shows the logged-in driver's wallet balance. Each onResume cancels any held WalletMoneyTask and
 * starts a new one. That task posts the session id to the wallet-money endpoint off the UI thread
 * and writes the returned balance into the money view. A non-zero code in the response's data
 * object sends the user to the login route and closes the screen. The charge button opens
 * WalletCharge and prints the app's signing-certificate SHA-1 fingerprint to standard output.
 */
package com.drarotra.driver.actvitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;

import app.module.base.util.UserSession;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONObject;

public class MyWallet extends BaseActivity{
    /**
     * Instance field, so each MyWallet instance has its own task slot. onResume and onDestroy
     * cancel whichever task it holds at the time.
     */
    private WalletMoneyTask walletTask;

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.chargemoney)
    Button chargemoney;
    /**
     * Fetches the balance for this activity. error_message carries the failure text from
     * doInBackground to onPostExecute.
     */
    public class WalletMoneyTask extends BaseAsyncTask<String, Void, JSONObject>{
        private String error_message  = "";

        public WalletMoneyTask() {
            super(MyWallet.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            //我的钱包
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("key1","session_id");
                // The request names each parameter in a keyN entry and gives its value in the
                // matching valueN entry, so key1 "session_id" pairs with value1.
                jsonObject.accumulate("value1",UserSession.getInstance().getSessionId());

                return DriverApiClient.postWithImages("driver/get-wallet-money",jsonObject,null);
            } catch (Exception e) {
                // Every exception, network-related or not, is reported with this fixed no-network
                // text. Returning null sends onPostExecute into its message branch.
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
            }else {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                // Code 0 inside data counts as success, and the balance is then read from the
                // top-level "money" field, not from data.
                if(dataObj.optInt("code") == 0){
                    money.setText(jsonObject.optString("money"));
                }else {
                    showMessage("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                    MyWallet.this.finish();
                }
            }
        }


    }

    @Override
    public void setLayout() {
        setContentView(R.layout.mywallet);
    }
    /**
     * Returns the SHA-1 digest of the first signing certificate as uppercase hex bytes joined by
     * colons, so bytes 0x0A and 0xFF give "0A:FF". If the package or the algorithm is not found,
     * it returns null.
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
                // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString
                // gives "FF" and not "FFFFFFFF". A one-digit result such as "A" gets a leading
                // zero.
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Removes the colon appended after the last byte.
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
        // Cancels the held request so it is not left running once the screen is destroyed.
        if(walletTask != null){
            walletTask.cancel(true);
            walletTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancelling before starting a new task means this slot never holds more than one request
        // across repeated resumes.
        if(walletTask != null){
            walletTask.cancel(true);
            walletTask = null;
        }
        walletTask = new WalletMoneyTask();
        walletTask.execute();
    }

    @OnClick(R.id.chargemoney)
    public void onViewClicked() {
        Intent intent = new Intent(MyWallet.this,WalletCharge.class);
        startActivity(intent);
        // Uses the application context, and the printed value is null when getAppSignature fails.
        System.out.println(getAppSignature(ChargeApp.appContext));
    }

}
