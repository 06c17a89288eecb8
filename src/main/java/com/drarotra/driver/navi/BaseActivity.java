/*
 * Provides a shared base for navigation screens. It obtains the AMap navigation engine and
 * registers itself as that engine's listener. It implements the engine and view callbacks, most
 * with empty bodies, so a subclass overrides only what it uses. onCreate asks the subclass for
 * route points through initRoutePoints and then calls initViews, and only afterwards wraps
 * startPoint and endPoint into the single-element lists used for route calculation. The subclass
 * must assign naviView, because pause, resume and destroy forward to it. A failed route
 * calculation shows the error code with its message, and cancelling navigation finishes the
 * activity.
 */
package com.drarotra.driver.navi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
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
import com.drarotra.driver.naviutil.NaviErrorMessages;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Not set here; each subclass assigns it, and onPause, onResume and onDestroy call it without
     * a null check.
     */
    protected AMapNaviView naviView;
    /**
     * Obtained in onCreate via AMapNavi.getInstance with the application context, and stopped and
     * destroyed in onDestroy.
     */
    protected AMapNavi naviEngine;

    /**
     * Defaults that stay in use only when initRoutePoints does not replace them; they are read
     * into the lists after initRoutePoints returns.
     */
    protected NaviLatLng startPoint = new NaviLatLng(29.818839,121.552583);
    protected NaviLatLng endPoint = new NaviLatLng(29.827823,121.594802);
    /**
     * Passed through to route calculation as the way-point list; nothing in this class assigns it.
     */
    protected List<NaviLatLng> wayPoints;
    /**
     * Filled once in onCreate with the point objects held at that moment, so reassigning endPoint
     * or startPoint later does not change what these lists contain.
     */
    protected final List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any setContentView call, which is why subclasses set their layout only
        // after super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);



        naviEngine = AMapNavi.getInstance(getApplicationContext());
        naviEngine.addAMapNaviListener(this);
        // Sets the simulated driving speed, which applies to emulated navigation runs only.
        naviEngine.setEmulatorNaviSpeed(60);

        // Order matters: the subclass fills startPoint and endPoint here, and the list additions
        // below copy whichever objects the fields hold at that point.
        initRoutePoints();
        initViews();

        endPoints.add(endPoint);
        startPoints.add(startPoint);

    }

    /**
     * 初始化起始点和导航点
     */
    public abstract void initRoutePoints();

    /**
     * 初始化View和事件
     */
    public abstract void initViews();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on the subclass having assigned naviView; the engine is stopped before it is
        // destroyed, so any running guidance ends first.
        naviView.onDestroy();
        naviEngine.stopNavi();
        naviEngine.destroy();
    }

    /**
     * 导航创建失败 回调函数
     */
    @Override
    public void onInitNaviFailure() {
        // Only a short toast; the activity stays open, and nothing here requests a route.
        Toast.makeText(this, "导航初始化失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 导航播报信息回调函数。
     */
    @Override
    public void onGetNavigationText(String s) {

    }

    /**
     * 导航播报信息回调函数
     * @param i
     * @param s
     */
    @Override
    public void onGetNavigationText(int i, String s) {

    }

    /**
     * 导航位置变化回调。
     * @param naviLocation 当前位置。{@link AMapNaviLocation}
     */
    @Override
    public void onLocationChange(AMapNaviLocation naviLocation) {

    }

    /**
     * 当前是否显示巡航模式。
     * @param isLock 是否显示。 true，巡航模式；false，导航模式
     */
    @Override
    public void onLockMap(boolean isLock) {

    }

    /**
     * 导航引导信息回调。
     * @param naviInfo 导航引导信息。{@link NaviInfo}
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    /**
     * 导航引导，播报信息回调。
     * @param naviInfo 导航信息。{@link AMapNaviInfo}
     */
    @Override
    @Deprecated
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

    }

    /**
     * Empty, like most callbacks in this class; a subclass overrides only the events it handles.
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    /**
     * 模拟导航即将结束回调函数。
     */
    @Override
    public void onEndEmulatorNavi() {

    }

    /**
     * 到达目的地回调函数
     */
    @Override
    public void onArriveDestination() {

    }

    /**
     * 规划路线失败
     * @param errorInfo 错误码
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        // With errorInfo 3, the text reads 路线计算失败：错误码=3,Error Message= followed by whatever
        // NaviErrorMessages returns for 3; it is shown as a long toast, and the activity stays
        // open.
        String s = "路线计算失败：错误码=" + errorInfo + "," + "Error Message= " + NaviErrorMessages.getMessage(errorInfo);
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();

    }

    /**
     * 路径规划成功回调函数
     * @param ints 路径id数组
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    /**
     * 动态路线加载完成回调函数。
     */
    @Override
    public void onNaviViewLoaded() {

    }

    /**
     * 导航view 返回按钮点击回调函数。
     * @return true  用户自定义返回按钮点击逻辑，false   执行默认返回逻辑
     */
    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    /**
     * 导航view 导航界面或者全览界面停止导航按钮点击回调函数。
     */
    @Override
    public void onNaviCancel() {
        // Finishing the activity leads to onDestroy, which tears down the view and the engine.
        finish();
    }

    /**
     * 导航交通信息更新回调接口
     */
    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    /**
     * 路口放大图信息展示回调
     * @param aMapNaviCross 放大图信息。{@link AMapNaviCross}
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    /**
     * 路口放大图信息隐藏回调
     */
    @Override
    public void hideCross() {

    }

    /**
     * 路口车道信息展示回调
     * @param laneInfos 车道线信息
     * @param laneBackgroundInfo 指定车道线背景图
     * @param laneRecommendedInfo 指定车道线
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {

    }

    /**
     * 路口车道信息隐藏回调
     */
    @Override
    public void hideLaneInfo() {

    }

    /**
     * 路口模型信息展示回调
     * @param aMapModelCross 路口模型信息
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    /**
     * 路口模型信息隐藏回调
     */
    @Override
    public void hideModeCross() {

    }

    /**
     * 显示服务区提示
     * @param infos 服务区的信息。
     */
    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {

    }

    /**
     * 下一条路指示回调。
     */
    @Override
    public void onNextRoadClick() {

    }

    /**
     * 当前前方路况信息。
     * @param statuses 路况信息。{@link com.autonavi.tbt.TrafficFacilityInfo}
     */
    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo statuses) {

    }

    /**
     * GPS状态回调
     * @param opened true 打开状态 ，false 关闭状态
     */
    @Override
    public void onGpsOpenStatus(boolean opened) {

    }

    /**
     * 巡航模式拥堵信息回调
     * @param congestionInfo 信息 {@link com.amap.api.navi.model.AimLessModeCongestionInfo}
     */
    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo congestionInfo) {
    }

    /**
     * 巡航模式统计信息回调
     * @param aimLessModeStat 信息{@link com.amap.api.navi.model.AimLessModeStat}
     */
    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    /**
     * 导航开始回调。
     * @param naviMode 导航类型
     */
    @Override
    public void onStartNavi(int naviMode) {

    }

    /**
     * 导航过程中的提示音回调
     * @param type 提示音类型
     */
    @Override
    public void onPlayRing(int type) {

    }

    /**
     * 当偏航后，引擎计算新路径前会先回调这个函数
     */
    @Override
    public void onReCalculateRouteForYaw() {

    }

    /**
     * 当路径重新规划时，会回调这个函数，通知前路线拥堵。
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    /**
     * 到达途经点回调
     */
    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * 导航地图模式变化回调
     */
    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    /**
     * 平行路状态回调
     * @param abreast 平行路状态
     */
    @Override
    public void notifyParallelRoad(int abreast) {
        if (abreast == 0) {
            return;
        } else if (abreast == 1) {
            return;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the map view's lifecycle in step with the activity; naviView must already be set
        // when this runs.
        naviView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    /**
     * 导航初始化成功
     */
    @Override
    public void onInitNaviSuccess() {

    }



}
