/*
 * Shows a finished trip on an AMap map, with a list below it. initView2 reads the order number
 * from the intent, then prepares the map, the route search and the list. Every onResume reloads
 * the order detail, and OrderDetailCallback2 handles the result. drawRoute parses the two
 * "longitude,latitude" strings, places the markers, sets a span zoom and starts an asynchronous
 * driving search, whose first path onDriveRouteSearched draws. Taps on list-item children open a
 * confirm-then-dial dialog for the sender, the receiver or the service line.
 */
package com.drarotra.kuaiyun.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.kuaiyun.R;
import com.drarotra.kuaiyun.databinding.MapRecyclerBinding;
import com.drarotra.kuaiyun.domain.response.OrderDetailResponse;
import com.drarotra.kuaiyun.ui.adapter.StrokeFinishAdapter;
import com.drarotra.kuaiyun.viewmodel.OrderViewModel;

import app.module.base.util.UserSession;
import com.drarotra.driver.ui.RouteOverlay;

import java.util.List;

@Route(path = "/driver/strokefinish")
public class StrokeFinishActivity extends BaseActivity<MapRecyclerBinding, OrderViewModel> implements RouteSearch.OnRouteSearchListener, BaseQuickAdapter.OnItemChildClickListener {

    private String orderNo;
    private AMap map;
    private UiSettings uiSettings;
    /**
     * onItemChildClick reads the sender and receiver numbers from this field, not from the tapped
     * list item.
     */
    OrderDetailResponse.ListBean order;
    private RouteSearch routeSearch;
    private DriveRouteResult driveRouteResult;

    StrokeFinishAdapter adapter;
    /**
     * The adapter gets the reference this field holds when initList runs, before any order load in
     * this class.
     */
    List<OrderDetailResponse.ListBean> orders;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_stoke_finish;
    }

    @Override
    protected void initView2() {
        // The order number is read before the map and list are set up and before onResume loads
        // the detail.
        readOrderNo();
        initView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Fixed screen title, set after the base toolbar setup has run.
        titleView.setText("已完成行程");
    }

    private void initView() {
        initMap();
        initList();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only errorCode 1000 with at least one path draws a route. Otherwise only the markers
        // from drawRoute stay on the map.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                driveRouteResult = result;
                final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                if (drivePath == null) {
                    return;
                }
                // This zoom is applied before the overlay is built. The later zoomToSpan call runs
                // after it, so the final view comes from that call.
                map.moveCamera(CameraUpdateFactory.zoomTo(14f));
                RouteOverlay drivingRouteOverlay = new RouteOverlay(
                        this, map, drivePath,
                        driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos(), null);
                drivingRouteOverlay.setNodeIconVisibility(false);

                drivingRouteOverlay.setIsColorfulline(true);
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();

            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs each activity lifecycle event forwarded to it, here and in the overrides
        // below.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // The detail is reloaded on every resume, and each call adds a new observer to the
        // returned data.
        loadOrderDetail();
    }

    private void readOrderNo() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    private void initMap() {
        // The map is taken from the view only once and reused if initMap runs again.
        if (map == null) {
            map = binding.mapView.getMap();
        }
        uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        map.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        map.setMyLocationStyle(myLocationStyle);
        map.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // drawRoute needs routeSearch, so initMap must run before any route is drawn. Results come
        // back to onDriveRouteSearched.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }


    /**
     * The order number read in initView2 is sent with the session token. OrderDetailCallback2
     * handles the result.
     */
    private void loadOrderDetail() {
        viewModel.getOrderDetail(UserSession.getInstance().getToken(), orderNo).observe(this, resource -> {
            resource.handle(new OrderDetailCallback2(this));
        });
    }

    /**
     * Both strings are "longitude,latitude": "120.15,30.28" gives latitude 30.28 and longitude
     * 120.15. A string with no comma throws ArrayIndexOutOfBoundsException at index 1, and a
     * non-numeric part throws NumberFormatException.
     */
    final void drawRoute(String senderLocation, String receiverLocation) {
        double receiverLatitude = Double.parseDouble(receiverLocation.split(",")[1]);
        double receiverLongitude = Double.parseDouble(receiverLocation.split(",")[0]);

        double senderLatitude = Double.parseDouble(senderLocation.split(",")[1]);
        double senderLongitude = Double.parseDouble(senderLocation.split(",")[0]);

        // The camera zoom is set right away, so both markers fit on screen before the route result
        // arrives.
        float maxLevel = map.getZoomToSpanLevel(new LatLng(senderLatitude, senderLongitude), new LatLng(receiverLatitude, receiverLongitude));
        map.moveCamera(CameraUpdateFactory.zoomTo(maxLevel));

        map.addMarker(new MarkerOptions()
                .position(new LatLng(senderLatitude, senderLongitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_sender)));

        map.addMarker(new MarkerOptions()
                .position(new LatLng(receiverLatitude, receiverLongitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_receive)));


        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(senderLatitude, senderLongitude),
                new LatLonPoint(receiverLatitude, receiverLongitude));

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 1, null, null, "");
        // Asynchronous. The path is drawn later in onDriveRouteSearched.
        routeSearch.calculateDriveRouteAsyn(query);
    }


    private void initList() {
        //初始化
        adapter = new StrokeFinishAdapter(R.layout.item_stroke_finish, orders);
        //绑定
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        //监听
        adapter.setOnItemChildClickListener(this);
        binding.recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {

        OrderDetailResponse.ListBean item = (OrderDetailResponse.ListBean) adapter1.getItem(position);

        // The tapped child view's id picks which number to offer. The service line is fixed, and
        // the other two come from the order field. Ids other than these three do nothing.
        switch (view.getId()) {
            case R.id.sender_layout:
                showCallDialog(order.getSender_mobile());
                break;
            case R.id.receive_layout:
                showCallDialog(order.getReceiver_mobile());
                break;
            case R.id.customer_layout:
                showCallDialog("0000-00000000");
                break;
        }
    }


    /**
     * Asks before dialing. Confirming opens the dialer with the number filled in through
     * ACTION_DIAL, and does not place the call.
     */
    private void showCallDialog(final String phone) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("拨打");
        builder.content(phone);
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                switch (which) {
                    case POSITIVE:
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                        break;
                    case NEGATIVE:

                        break;
                    case NEUTRAL:
                        break;
                }
            }
        });
        builder.show();
    }
}
