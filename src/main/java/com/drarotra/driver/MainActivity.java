/*
 * Main screen with four bottom tabs backed by fragments, a scan button and a repeating AMap
 * location feed. onCreate loads the saved user, shows the home tab and starts location.
 * onLocationChanged writes the coordinates, and the first non-empty city, into ChargeApp's static
 * fields. Tab and scan clicks go through onViewClicked, which sends logged-out users to the login
 * route. The scan button runs ScanCheckTask, which asks the server and picks the next screen from
 * the response's status and balance. onDestroy stops and releases the location client.
 */
package com.drarotra.driver;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.actvitys.MyWalletActivity;
import com.drarotra.driver.actvitys.RechargeOrderActivity;
import com.drarotra.driver.model.EmptyModel;
import com.drarotra.driver.fragments.ActivityPage;
import com.drarotra.driver.fragments.BasePayFragment;
import com.drarotra.driver.fragments.CommunityPage;
import com.drarotra.driver.fragments.HomePage;
import com.drarotra.driver.fragments.MePage;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.zxing.activity.QrCodeActivity;

import app.module.base.util.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/main/charge")
public class MainActivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.home_radio)
    RadioButton homeRadio;
    @BindView(R.id.news_radio)
    RadioButton newsRadio;

    @BindView(R.id.main_group)
    RadioGroup mainGroup;
    @BindView(R.id.sao)
    Button sao;

    /**
     * Cleared after the first successful fix with a non-empty city, so ChargeApp.city is written
     * once.
     */
    private boolean firstLocate = true;


    /**
     * Created with the activity and reused. showFragment adds each fragment the first time it is
     * shown and afterwards only changes its visibility.
     */
    private HomePage homeFragment = new HomePage();
    private ActivityPage activityFragment = new ActivityPage();
    private CommunityPage communityFragment = new CommunityPage();
    private MePage meFragment = new MePage();
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Holds the last task started by this MainActivity instance.
     */
    private ScanCheckTask scanTask;
    /**
     * Balance from the last scan check; the low-balance dialog shows it.
     */
    double balance;
    /**
     * Hides all four tabs and then shows or adds the requested one, all in one transaction, so
     * only the requested tab stays visible after commit.
     */
    private void showFragment(BasePayFragment fragment){
        FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment(fmTransaction,homeFragment);
        hideFragment(fmTransaction,activityFragment);
        hideFragment(fmTransaction,communityFragment);
        hideFragment(fmTransaction,meFragment);
        if(fragment.isAdded()){
            fmTransaction.show(fragment);
        }
        else{
            fmTransaction.add(R.id.main_stage_layout,fragment);
            // Runs only on the first add, so each fragment's pay state is reset once per activity
            // instance.
            BasePayFragment.resetPayState(fragment);
        }
        fmTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction,Fragment target){
        // Only fragments that are already added are hidden.
        if(target!=null && target.isAdded()){
            fragmentTransaction.hide(target);
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_main);
    }


    private void showBalanceDialog(){

       final AlertDialog dialog=new AlertDialog.Builder(this).create();

        dialog.setView(LayoutInflater.from(this).inflate(R.layout.alert_balance,null));
        dialog.show();
        // The text views below are looked up only after show() and after this content is set on
        // the dialog window.
        dialog.getWindow().setContentView(R.layout.alert_balance);
        dialog.setCanceledOnTouchOutside(false);
        TextView tx_content=(TextView)dialog.findViewById(R.id.tx_content);
        // Example: a balance of 12.5 shows "余额仅剩12.5元，余额用完后将结束充电".
        tx_content.setText("余额仅剩"+balance+"元，余额用完后将结束充电");
        TextView btn_chargemoney=(TextView)dialog.findViewById(R.id.btn_chargemoney);
        TextView btn_withdraw=(TextView)dialog.findViewById(R.id.btn_withdraw);
        // The top-up button closes the dialog and opens the wallet. The other button closes it and
        // opens the QR scanner.
        btn_chargemoney.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, MyWalletActivity.class);
                startActivity(intent);
            }
        });
        btn_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, QrCodeActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Creates a new client on each call; onCreate calls it once. It uses battery-saving mode with
     * a fix every 5 seconds and address lookup on, so getCity is filled. setOnceLocation(false)
     * keeps the updates repeating.
     */
    public void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 低功耗定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(5 * 1000L);
        // 设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 设置是否强制刷新WIFI
        locationOption.setOnceLocation(false);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored. Coordinates change only when getErrorCode() returns 0; any other value
        // is only printed.
        if (amapLocation != null) {
            // 定位成功回调信息，设置相关消息
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {//定位成功回调信息，设置相关消息
                // equals is called on getCity(), so a null there throws. An empty string leaves the city
                // unchanged.
                if (firstLocate && !amapLocation.getCity().equals("")) {
                    // Posts an EmptyModel once, right after the city is set, so subscribers can
                    // then read ChargeApp.city.
                    ChargeApp.city = amapLocation.getCity();
                    firstLocate = false;
                    EventBus.getDefault().post(new EmptyModel());
                }
//这里获取的是高德地图那边返回的用户的经纬度
                ChargeApp.setLatitude(amapLocation.getLatitude());
                // Both coordinates are updated on every successful fix, unlike city, which is
                // written only once.
                ChargeApp.setLongitude(amapLocation.getLongitude());
            } else {
                System.out.println(amapLocation.getErrorCode() + amapLocation.getErrorInfo());
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before showFragment, so the home fragment is added after the stored user has been
        // loaded.
        SessionManager.loadUser();
        showFragment(homeFragment);
        startLocation();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the client created by startLocation in onCreate. It stops, unregisters and destroys
        // the client in that order, then drops the reference.
        locationClient.stopLocation();
        locationClient.unRegisterLocationListener(this);
        locationClient.onDestroy();
        locationClient = null;
    }
    /**
     * Inner class so it can start activities and write balance on MainActivity. It asks the server
     * whether the logged-in user may scan.
     */
    public class ScanCheckTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public ScanCheckTask() {
            super(MainActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            JSONObject result = new JSONObject();
            try {
                JSONObject params = new JSONObject();
                params.put("key1","session_id");
                params.accumulate("value1", UserSession.getInstance().getSessionId());
                UserSession.getInstance().getSessionId();
                result = DriverApiClient.post("station/is-scan", params, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            Intent intent;
            String text=result+"nnnnnnnn";
            if (result == null) {
                toast(errorMessage);
                return;
            }
            // A response without a data object is read like code 0.
            JSONObject data = result.optJSONObject("data");
            // A data object whose code is not 0 leads to the expired-account toast and the login
            // route.
            if (data == null || data.optInt("code") == 0) {
                // Trace: status 1 opens the scanner. Status 4 with info 0.8 shows a toast and
                // opens the wallet; info 15 opens the balance dialog and starts no activity here;
                // info 50 opens the scanner. Any other status shows info as a toast and opens
                // RechargeOrderActivity.
                if(result.optInt("status")==1){
                    intent = new Intent(MainActivity.this, QrCodeActivity.class);
                }
                else if(result.optInt("status")==4){
                    // optDouble gives NaN when info is missing or not a number. NaN fails both
                    // comparisons below, so that case opens the scanner.
                    balance=result.optDouble("info");
                    if(result.optDouble("info")<=1){
                        toast("余额不足1元，请先充值余额");
                        intent = new Intent(MainActivity.this, MyWalletActivity.class);
                    }
                    else if(result.optDouble("info")<=20){
                        showBalanceDialog();
                        return;
                    }
                    else{
                        intent = new Intent(MainActivity.this, QrCodeActivity.class);
                    }
                }
                else{
                    toast(result.optString("info"));
                    intent = new Intent(MainActivity.this, RechargeOrderActivity.class);
                }

                startActivity(intent);
            }
            else {
                toast("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            }
        }
    }

    /**
     * The four tab buttons require login before switching tabs. sao also requires login and
     * returns without changing the tab.
     */
    @OnClick({R.id.home_radio, R.id.activity_radio, R.id.news_radio, R.id.me_radio, R.id.sao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_radio:
                if (!SessionManager.isLoggedIn()) {
                    ARouter.getInstance().build("/user/login").navigation();
                    return;
                }
                showFragment(homeFragment);
                break;
            case R.id.activity_radio:
                if (!SessionManager.isLoggedIn()) {
                    ARouter.getInstance().build("/user/login").navigation();
                    return;
                }
                showFragment(activityFragment);
                break;
            case R.id.sao:
                if (SessionManager.isLoggedIn()) {
                    // A new task is made on every tap because an AsyncTask can be executed only
                    // once; scanTask keeps only the latest one.
                    scanTask = new ScanCheckTask();
                    scanTask.execute();
                } else {
                    ARouter.getInstance().build("/user/login").navigation();
                }
                return;
            case R.id.news_radio:
                if (!SessionManager.isLoggedIn()) {
                    ARouter.getInstance().build("/user/login").navigation();
                    return;
                }
                showFragment(communityFragment);
                break;
            case R.id.me_radio:
                if (!SessionManager.isLoggedIn()) {
                    ARouter.getInstance().build("/user/login").navigation();
                    return;
                }
                showFragment(meFragment);
                break;
        }
    }
}
