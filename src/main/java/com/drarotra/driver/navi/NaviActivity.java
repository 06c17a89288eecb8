/*
 * Opens a navigation screen that requests a driving route between the location ChargeApp reports
 * and coordinates taken from the launching intent. The flow is driven by callbacks: successful
 * engine initialisation triggers route calculation, and a successful calculation starts GPS
 * guidance.
 */
package com.drarotra.driver.navi;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;

public class NaviActivity extends BaseActivity {


    protected double latitude;
    protected double longitude;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        // Must be assigned here, because BaseActivity's pause, resume and destroy handlers call
        // this view.
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);

        naviView.setAMapNaviViewListener(this);


        // Defaults to false when the extra is absent, and in that case the engine's voice setting
        // is left untouched.
        boolean isUseInnerVoice = getIntent().getBooleanExtra("useInnerVoice", false);
        if (isUseInnerVoice) {
            naviEngine.setUseInnerVoice(isUseInnerVoice);// 使用内部语音播报

        }
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        int start = 0;
        try {
            // If strategyConvert throws, start stays 0, and that value is passed on as the
            // strategy.
            start = naviEngine.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // endPoints, which holds the ChargeApp location, is passed first, and startPoints, which
        // holds the intent coordinates, is passed second.
        naviEngine.calculateDriveRoute(endPoints, startPoints, wayPoints, start);
    }

    @Override
    public void initRoutePoints() {
        endPoint = new NaviLatLng(ChargeApp.getLatitude(), ChargeApp.getLongitude());
        // A missing extra makes both coordinates fall back to 0.0.
        latitude = getIntent().getDoubleExtra("lat", 0d);
        longitude = getIntent().getDoubleExtra("lng", 0d);
        startPoint = new NaviLatLng(latitude, longitude);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        super.onCalculateRouteSuccess(ints);
        naviEngine.startNavi(1);// GPS 导航
    }
}
