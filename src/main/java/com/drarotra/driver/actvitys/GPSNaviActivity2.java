/*
 * Runs turn-by-turn driving navigation between two coordinates passed in the launching intent.
 * onCreate parses the coordinates into one-element start and end lists, prepares the navigation
 * view and registers this activity with the AMapNavi engine. The engine then drives the flow by
 * callback: after it reports successful initialisation, onInitNaviSuccess asks for a drive route,
 * onCalculateRouteSuccess starts guidance, and a failed calculation shows a toast. Lifecycle
 * methods forward to the map view, onDestroy stops guidance and unregisters the listener, and most
 * other listener callbacks are left empty.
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

public class GPSNaviActivity2 extends AppCompatActivity implements AMapNaviListener, AMapNaviViewListener {
    protected AMapNaviView naviView;
    /**
     * 导航
     */
    protected AMapNavi naviEngine;
    /**
     * 起点终点列表
     */
    protected final List<NaviLatLng> startPoints = new ArrayList<>();
    protected final List<NaviLatLng> endPoints = new ArrayList<>();

    /**
     * 起点
     */
    protected NaviLatLng startPoint;
    /**
     * 终点
     */
    protected NaviLatLng endPoint;
    String startLat,startLon,endLat,endLon;
    /**
     * 途径的点
     */
    protected List<NaviLatLng> wayPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        // All four extras must be present and readable as decimal numbers: Double.valueOf below
        // throws NullPointerException for a missing extra and NumberFormatException for text such
        // as "abc", so the activity fails in onCreate. The start latitude is read under the key
        // "strartLat", so a caller must use that exact spelling.
        startLat=getIntent().getStringExtra("strartLat");
        startLon=getIntent().getStringExtra("startLon");
        endLat=getIntent().getStringExtra("endLat");
        endLon=getIntent().getStringExtra("endLon");
        startPoint = new NaviLatLng(Double.valueOf(startLat), Double.valueOf(startLon));
        endPoint = new NaviLatLng(Double.valueOf(endLat),Double.valueOf(endLon));
        String url = startLat+"~~~~"+startLon+"~~~~"+endLat+"~~~~"+endLon+"~~~~";
        // The navigation view must receive onCreate with the saved state before it is used, and
        // later onResume, onPause and onDestroy, which the lifecycle methods below forward.
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        // Lets the screen dim and turn off during guidance instead of forcing it to stay lit.
        options.setScreenAlwaysBright(false);
        naviView.setViewOptions(options);

        // The engine comes from the application context rather than from the activity, so it is
        // not tied to this screen; that is why onDestroy has to stop guidance and remove this
        // listener.
        naviEngine = AMapNavi.getInstance(getApplicationContext());
        naviEngine.addAMapNaviListener(this);
        naviEngine.setUseInnerVoice(true);

        // Route calculation reads these lists in onInitNaviSuccess, so each must already hold its
        // single point when that callback runs.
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
        naviView.onDestroy();
        // Guidance is stopped first, then the listener is removed; without the removal the engine
        // would keep a reference to the destroyed activity and go on calling it.
        naviEngine.stopNavi();
        naviEngine.removeAMapNaviListener(this);
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
        // If strategyConvert throws, the exception is only logged and strategy stays 0, so route
        // calculation still goes ahead with that value.
        int strategy = 0;
        try {
            strategy = naviEngine.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // wayPoints is passed as it stands; nothing in this class assigns it.
        naviEngine.calculateDriveRoute(startPoints, endPoints, wayPoints, strategy);

    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        // Guidance starts as soon as any route is calculated; the returned route id array is not
        // inspected.
        naviEngine.startNavi(1);

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        // The failure code is not shown; the driver sees only a generic failure message and stays
        // on this screen.
        Toast.makeText(this, "路线计算失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviMapMode(int naviMode) {

    }

    @Override
    public void onNaviCancel() {
        // Cancelling from the navigation view closes the activity, which then runs onDestroy and
        // releases the engine listener.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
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
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreas) {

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
    public void showLaneInfo(AMapLaneInfo[] laneInfoArray, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }
}
