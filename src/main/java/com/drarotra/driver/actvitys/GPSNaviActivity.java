/*
 * Shows turn-by-turn driving navigation between two points passed in as string extras. onCreate
 * parses the coordinates, sets up the navigation view and registers this activity with the shared
 * AMapNavi engine; the engine then calls onInitNaviSuccess, which requests a route, and
 * onCalculateRouteSuccess, which starts guidance. The view is given each lifecycle call, and
 * onDestroy detaches the listener and stops navigation. Most listener methods are required by the
 * two interfaces and do nothing here.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.drarotra.driver.R;

import java.util.ArrayList;
import java.util.List;

public class GPSNaviActivity extends AppCompatActivity implements AMapNaviListener,
        AMapNaviViewListener {
    /**
     * 导航View
     */
    protected AMapNaviView naviView;
    /**
     * 导航组件
     */
    protected AMapNavi naviEngine;
    /**
     * 起点
     */
    protected NaviLatLng startPoint;
    /**
     * 终点
     */
    protected NaviLatLng endPoint;
    /**
     * 途径点
     */
    protected List<NaviLatLng> wayPoints;
    /**
     * Single-element lists, because calculateDriveRoute takes lists of start and end points;
     * filled at the end of onCreate.
     */
    protected final List<NaviLatLng> startPoints = new ArrayList();
    protected final List<NaviLatLng> endPoints = new ArrayList();
    String startLat;
    String startLon;
    String endLat;
    String endLon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        // Extra keys are read exactly as named, including strartLat. A missing extra makes
        // Double.valueOf throw NullPointerException and a non-numeric one NumberFormatException,
        // so callers must pass all four as decimal strings.
        startLat = getIntent().getStringExtra("strartLat");
        startLon = getIntent().getStringExtra("startLon");
        endLat = getIntent().getStringExtra("endLat");
        endLon = getIntent().getStringExtra("endLon");
        startPoint = new NaviLatLng(Double.valueOf(startLat).doubleValue(), Double.valueOf
                (startLon).doubleValue());
        endPoint = new NaviLatLng(Double.valueOf(endLat).doubleValue(), Double.valueOf(endLon).doubleValue());
        String loca = startLat + "~~~~" + startLon + "~~~~"+endLat + "~~~~"+endLon + "~~~~";
        // The navigation view needs the saved state here and the matching onResume, onPause and
        // onDestroy calls below.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        AMapNaviViewOptions roption = new AMapNaviViewOptions();
        roption.setScreenAlwaysBright(false);
        naviView.setViewOptions(roption);
        // 初始化导航组件
        naviEngine = AMapNavi.getInstance(getApplicationContext());
        naviEngine.addAMapNaviListener(this);
        naviEngine.setUseInnerVoice(true);
        startPoints.add(startPoint);
        endPoints.add(endPoint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        naviEngine.removeAMapNaviListener(this);
        naviEngine.stopNavi();
        naviView.onDestroy();
    }

    public void onInitNaviFailure() {
    }

    public void onGetNavigationText(String s) {
    }

    public void onInitNaviSuccess() {
        // If strategyConvert throws, the route is still requested with strategy 0. wayPoints is
        // never assigned in this class, so no via points are passed.
        int strategy = 0;
        try {
            strategy = naviEngine.strategyConvert(true, false, false,
                    false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        naviEngine.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);
    }

    public void onStartNavi(int i) {
    }

    public void onTrafficStatusUpdate() {
    }

    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    public void onGetNavigationText(int i, String s) {
    }

    public void onEndEmulatorNavi() {
    }

    public void onArriveDestination() {
    }

    /**
     * Only route failure is shown to the user; init failure is silent.
     */
    public void onCalculateRouteFailure(int i) {
        Toast.makeText(this, "路线计算失败", Toast.LENGTH_LONG).show();
    }

    public void onReCalculateRouteForYaw() {
    }

    public void onReCalculateRouteForTrafficJam() {
    }

    public void onArrivedWayPoint(int i) {
    }

    public void onGpsOpenStatus(boolean b) {
    }

    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfo) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Guidance starts as soon as the engine reports a route.
        naviEngine.startNavi(1);
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviCancel() {
        // Cancelling in the navigation view closes this screen, which runs onDestroy and stops the
        // engine.
        finish();
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onLockMap(boolean isLock) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }


    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }

    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] trafficFacilityInfos) {

    }

    public void onPlayRing(int ringType) {


    }

}
