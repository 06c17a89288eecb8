/*
 * Shows a plain navigation screen with no socket or tracking. initRoutePoints builds one point
 * from the app's current coordinates in ChargeApp and the other from the lat and lng extras.
 * onCreate binds the map view, onInitNaviSuccess requests a congestion-avoiding single route, and
 * onCalculateRouteSuccess starts GPS navigation at once.
 */
package com.drarotra.driver.navi;

import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;

/**
 * 导航页面
 */
public class NaviActivity3 extends BaseActivity {

    @Override
    public void initViews() {
    }

    protected double destLat;
    protected double destLng;

    @Override
    public void initRoutePoints() {
        endPoint = new NaviLatLng(ChargeApp.getLatitude(), ChargeApp.getLongitude());
        // Missing extras default to 0.0, so a coordinate that was not passed becomes 0.
        destLat = getIntent().getDoubleExtra("lat", 0d);
        destLng = getIntent().getDoubleExtra("lng", 0d);

        startPoint = new NaviLatLng(destLat, destLng);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // Navigation starts right after the first successful route, with no selection step.
        naviEngine.startNavi(NaviType.GPS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);

        //获取用户是否选择自带语音
        boolean useInnerVoice = getIntent().getBooleanExtra("useInnerVoice", false);
        if (useInnerVoice) {
            naviEngine.setUseInnerVoice(useInnerVoice);
        }
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        /**
         * 方法:
         *   int strategy=mAMapNavi.strategyConvert(congestion, avoidhightspeed, cost, hightspeed, multipleroute);
         * 参数:
         * @congestion 躲避拥堵
         * @avoidhightspeed 不走高速
         * @cost 避免收费
         * @hightspeed 高速优先
         * @multipleroute 多路径
         *
         * 说明:
         *      以上参数都是boolean类型，其中multipleroute参数表示是否多条路线，如果为true则此策略会算出多条路线。
         *      注意: 不走高速与高速优先不能同时为true
         *      高速优先不能与避免收费同时为true
         */
        int strategy = 0;
        try {
            //再次强调，最后一个参数为true时代表多路径，否则代表单路径
            strategy = naviEngine.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        naviEngine.calculateDriveRoute(endPoints, startPoints, wayPoints, strategy);
    }
}
