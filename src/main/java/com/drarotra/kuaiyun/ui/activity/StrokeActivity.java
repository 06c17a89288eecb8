/*
 * Shows one order on an AMap map and lets the driver move it forward. initView2 binds the click
 * handler, reads the order number from the intent and prepares the map and route search. onResume
 * then reloads the order, and OrderDetailCallback fills the shared fields (order and the four
 * coordinates) and calls drawRoute. drawRoute places the markers, records a zoom level and starts
 * an asynchronous driving search, and onDriveRouteSearched draws the returned path with that zoom.
 * The ClickHandler buttons choose a request from the loaded status and, for arrival, from the
 * driver's straight-line distance to the target point. Each request's result goes to its own
 * callback.
 */
package com.drarotra.kuaiyun.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.kuaiyun.DriverApp;
import com.drarotra.kuaiyun.R;
import com.drarotra.kuaiyun.databinding.StrokeDetailBinding;
import com.drarotra.kuaiyun.domain.response.OrderDetailResponse;
import com.drarotra.kuaiyun.viewmodel.OrderViewModel;

import app.module.base.util.UserSession;
import com.drarotra.driver.ui.RouteOverlay;

@Route(path = "/driver/orderDetail")
public class StrokeActivity extends BaseActivity<StrokeDetailBinding, OrderViewModel> implements RouteSearch.OnRouteSearchListener {

    /**
     * Comes from the intent extra "orderNo". It is sent with every order request, and it is null
     * if the extra is missing.
     */
    private String orderNo;
    private AMap map;
    private UiSettings uiSettings;
    /**
     * Assigned by OrderDetailCallback and null until the first detail load succeeds. ClickHandler
     * reads it.
     */
    OrderDetailResponse.ListBean order;
    /**
     * Written by drawRoute before the route search starts, and read back when the search result
     * arrives.
     */
    private float zoomLevel;
    private RouteSearch routeSearch;
    private DriveRouteResult driveRouteResult;
    /**
     * Parsed from the order's "longitude,latitude" strings by OrderDetailCallback on each load.
     */
    double sendLat, sendLng, receiveLat, receiveLng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stroke;
    }

    @Override
    protected void initView2() {
        // The order number must be read before the map setup and before onResume's first
        // loadOrderDetail uses it.
        binding.setHandler(new ClickHandler());
        readOrderNo();
        initView();
    }

    private void initView() {
        initMap();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only errorCode 1000 with at least one path draws a route. Any other outcome leaves the
        // map showing just the two markers drawRoute added.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                driveRouteResult = result;
                // Only the first returned path is drawn.
                final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                if (drivePath == null) {
                    return;
                }
                RouteOverlay drivingRouteOverlay = new RouteOverlay(
                        this, map, drivePath,
                        driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos(), null);
                drivingRouteOverlay.setNodeIconVisibility(false);

                drivingRouteOverlay.setIsColorfulline(true);
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();

                // zoomTo changes only the zoom, so the center from zoomToSpan stays. The zoom ends
                // one level wider than the span level: a level of 15 stored by drawRoute gives 14.
                map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel - 1));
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
        // The order is reloaded on every resume, for example after coming back from the dialer, so
        // the status and buttons stay current. Each call registers a new observer on the returned
        // data.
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
        // drawRoute uses routeSearch, so initMap must run before the first order load. Search
        // results come back to this activity's onDriveRouteSearched.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }


    public class ClickHandler {

        /**
         * Fixed service line shown in the call dialog.
         */
        public void callService() {
            callPhone("0000-00000000");
        }

        public void callContact() {
            // The number to call is chosen by the label OrderDetailCallback put on the contact
            // view. Any other label does nothing.
            String text = binding.contact.getText().toString();
            switch (text) {
                case "联系发货人":
                    callPhone(order.getSender_mobile());
                    break;
                case "联系收货人":
                    callPhone(order.getReceiver_mobile());
                    break;
            }
        }

        public void onActionClick() {
            // The straight-line distances below are measured from the app's last known location.
            LatLng start = new LatLng(DriverApp.getInstance().location.getLatitude(), DriverApp.getInstance().location.getLongitude());

            // Statuses 1 and 2 send the arrival report with no distance check. Statuses 3 and 6
            // need the driver within 1000 m of the sender or receiver: 850 m opens the confirm
            // dialog, and 1200 m only shows a toast. Other statuses do nothing.
            switch (order.getStatus()) {
                case 1:
                case 2:
                    reportArrival(orderNo);
                    break;
                case 3: {
                    LatLng senderLocation = new LatLng(sendLat, sendLng);
                    float distance = AMapUtils.calculateLineDistance(start, senderLocation);
                    if (distance > 1000) {
                        showToast("距离发货地太远，无法确认");
                    } else {
                        showArrivalDialog(1);
                    }
                    break;
                }
                case 6: {
                    LatLng receiverLocation = new LatLng(receiveLat, receiveLng);
                    float distance = AMapUtils.calculateLineDistance(start, receiverLocation);
                    if (distance > 1000) {
                        showToast("距离收货地太远，无法确认");
                    } else {
                        showArrivalDialog(2);
                    }
                    break;
                }

            }
        }

        /**
         * Statuses 2 and 3 navigate to the sender point and 4 and 6 to the receiver point. Any
         * other status does nothing.
         */
        public void navigate() {
            LatLng start = new LatLng(DriverApp.getInstance().location.getLatitude(), DriverApp.getInstance().location.getLongitude());

            switch (order.getStatus()) {
                case 2:
                case 3: {
                    LatLng senderLocation = new LatLng(sendLat, sendLng);
                    showMapChooser(start, senderLocation, order.getSend_point());
                    break;
                }

                case 4:
                case 6: {
                    LatLng receiverLocation = new LatLng(receiveLat, receiveLng);
                    showMapChooser(start, receiverLocation, order.getReceive_point());
                    break;
                }

            }
        }
    }

    /**
     * Asks before dialing. Confirming opens the phone's dialer with the number filled in through
     * ACTION_DIAL, and does not place the call itself.
     */
    private void callPhone(final String phone) {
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

    /**
     * Package-private so that ArrivalCallback can trigger a reload after a successful report.
     */
    final void loadOrderDetail() {
        viewModel.getOrderDetail(UserSession.getInstance().getToken(), orderNo).observe(this, resource -> {
            resource.handle(new OrderDetailCallback(this));
        });
    }

    /**
     * The map is cleared first so repeated loads replace the old markers and route instead of
     * stacking them. The span zoom is stored now because the route result arrives later, in
     * onDriveRouteSearched.
     */
    final void drawRoute(double senderLatitude, double senderLongitude, double receiverLatitude, double receiverLongitude) {
        map.clear();

        zoomLevel = map.getZoomToSpanLevel(new LatLng(senderLatitude, senderLongitude), new LatLng(receiverLatitude, receiverLongitude));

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
        // Asynchronous. The result comes back through the listener set in initMap.
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Runs after the driver confirms the type-1 arrival dialog at the sender. The request's result
     * is handled by StrokeArriveCallback.
     */
    private void pickUpOrder(String orderNo) {
        viewModel.completeOrder(UserSession.getInstance().getToken(), orderNo).observe(this, resource -> {
            resource.handle(new StrokeArriveCallback(this));
        });
    }


    /**
     * Runs after the driver confirms the type-2 arrival dialog at the receiver. The request's
     * result is handled by StrokeCompleteCallback.
     */
    private void deliverOrder(String orderNo) {
        viewModel.confirmOrder(UserSession.getInstance().getToken(), orderNo).observe(this, resource -> {
            resource.handle(new StrokeCompleteCallback(this));
        });
    }


    /**
     * type 1 means the sender point. Any other value is treated as the receiver point, both for
     * the message and for the request sent when the dialog is confirmed.
     */
    private void showArrivalDialog(final int type) {
        String msg;
        if (type == 1) {
            msg = "亲，您已到达发货点，赶紧和发货人联系吧";
        } else {
            msg = "亲，您已到达收货点，赶紧和收货人联系吧";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 1) {
                    pickUpOrder(orderNo);
                } else {
                    deliverOrder(orderNo);
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Reached for statuses 1 and 2. ArrivalCallback shows the outcome and reloads the order
     * detail.
     */
    private void reportArrival(String orderNo) {
        viewModel.takeOrder(UserSession.getInstance().getToken(), orderNo).observe(this, resource -> {
            resource.handle(new ArrivalCallback(this));
        });
    }

}
