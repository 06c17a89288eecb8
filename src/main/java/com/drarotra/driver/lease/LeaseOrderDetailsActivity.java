/*
 * Shows one lease order. onCreate reads the order number from the "order_no" extra, prepares the
 * map, and then loadOrderDetail requests that order with the session token. The success callback
 * fills the title, day count, price and start and end times, and saves the store coordinates into
 * fields. It then calls addMarkers, which reads those fields, so the coordinates must be set
 * before it runs. The remaining lifecycle overrides pass each event on to the MapView so the map
 * follows the activity's lifecycle.
 */
package com.drarotra.driver.lease;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.OrderDetailsDTO;
import com.drarotra.driver.WDUnit.http.dto.OrderDetailsRequestDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.GetOrderDetailRequest;
import com.drarotra.driver.actvitys.BaseActivity;
import com.sunrun.retrofit.http.base.ResponseCallback;

import app.module.base.util.UserSession;
import app.modules.base.util.PriceFormatter;

public class LeaseOrderDetailsActivity extends BaseActivity {


    @BindView(R.id.head_base_layout)
    LinearLayout headBaseLayout;
    /**
     * Set once in onCreate from the launching intent; LeaseOrderListActivity supplies it when a
     * row is tapped.
     */
    private String orderNo;
    @BindView(R.id.map)
    MapView mMapView;

    /**
     * Taken from mMapView in onCreate; addMarkers dereferences it, so it must be assigned before
     * any response arrives.
     */
    private AMap aMap;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    //存点
    private float storeLatitude;
    /**
     * Filled only by the detail response; until then both stay 0, and they are widened to double
     * when addMarkers builds the LatLng.
     */
    private float storeLongitude;

    private void addMarkers() {

        LatLng currentLatLng = new LatLng(29.955787, 121.547580);
        LatLng storeLatLng = new LatLng(storeLatitude, storeLongitude);

        //获取地图的UI设置
        UiSettings uiSettings = aMap.getUiSettings();

        //不显示缩放空间
        uiSettings.setZoomControlsEnabled(false);

        // Centres on the store with zoom 16, tilt 0 and bearing 0; moveCamera jumps there without
        // animation.
        CameraPosition cameraPosition = new CameraPosition(storeLatLng, 16, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        aMap.moveCamera(cameraUpdate);

        // The first marker sits at the fixed coordinate above with the qidian drawable; the second
        // marks the store with zhongdian.
        aMap.addMarker(new MarkerOptions().position(currentLatLng).title("")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.qidian))));

        aMap.addMarker(new MarkerOptions().position(storeLatLng).title("")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.zhongdian))));
    }

    private void loadOrderDetail(){

        GetOrderDetailRequest request=new GetOrderDetailRequest(currentActivity, new ResponseCallback<OrderDetailsRequestDTO>() {
            @Override
            public void onSuccess(OrderDetailsRequestDTO orderDetailsRequestDTO) {

                OrderDetailsDTO dto=orderDetailsRequestDTO.getOrder();

                tvTitle.setText(dto.getPro_title());

                // Appends the day unit, so a lease_days of 3 shows as "3天".
                tvDay.setText(dto.getLease_days()+"天");

                tvMoney.setText(PriceFormatter.getCurrencySymbol()+dto.getPro_price());

                tvStartTime.setText("起："+dto.getLease_start_time());

                tvEndTime.setText("止："+dto.getLease_end_time());

                // Both coordinates must be saved before addMarkers runs, because it reads these
                // fields rather than taking parameters.
                storeLatitude=dto.getStore_latitude();

                storeLongitude=dto.getStore_longitude();

                addMarkers();

            }
        }, UserSession.getInstance().getToken(),orderNo);
        retrofit.execute(request,new CodeMap());
    }

    @Override
    public void setLayout() {
        setContentView( R.layout.activity_lease_order_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBackButton(view -> {
            onBackPressed();
        });

        setTitleText("租赁订单详情");


        orderNo=getIntent().getStringExtra("order_no");

        // The map view gets its create call, with any state saved by onSaveInstanceState, before
        // getMap is asked for the map.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Called last so that aMap and orderNo are both set before the callback can use them.
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
