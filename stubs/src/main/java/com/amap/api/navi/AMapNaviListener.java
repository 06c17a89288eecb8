// Stand-in for the AMap navigation SDK 5.x-6.x (not served; needs native code): only the members this app calls.
package com.amap.api.navi;

import com.amap.api.navi.model.*;
import com.autonavi.tbt.TrafficFacilityInfo;

public interface AMapNaviListener {
    void onInitNaviFailure();
    void onInitNaviSuccess();
    void onStartNavi(int type);
    void onTrafficStatusUpdate();
    void onLocationChange(AMapNaviLocation location);
    void onGetNavigationText(int type, String text);
    void onGetNavigationText(String text);
    void onEndEmulatorNavi();
    void onArriveDestination();
    void onCalculateRouteSuccess(int[] routeIds);
    void onCalculateRouteFailure(int errorCode);
    void onReCalculateRouteForYaw();
    void onReCalculateRouteForTrafficJam();
    void onArrivedWayPoint(int index);
    void onGpsOpenStatus(boolean enabled);
    void onNaviInfoUpdate(NaviInfo info);
    @Deprecated void onNaviInfoUpdated(AMapNaviInfo info);
    void updateCameraInfo(AMapNaviCameraInfo[] infos);
    void onServiceAreaUpdate(AMapServiceAreaInfo[] infos);
    void showCross(AMapNaviCross cross);
    void hideCross();
    void showModeCross(AMapModelCross cross);
    void hideModeCross();
    void showLaneInfo(AMapLaneInfo[] lanes, byte[] background, byte[] recommended);
    void hideLaneInfo();
    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info);
    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos);
    void OnUpdateTrafficFacility(TrafficFacilityInfo info);
    void notifyParallelRoad(int type);
    void updateAimlessModeStatistics(AimLessModeStat stat);
    void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info);
    void onPlayRing(int type);
}
