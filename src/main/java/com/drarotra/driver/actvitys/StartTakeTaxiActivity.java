/*
 * Shows a map with start and end markers for coordinates passed in the launching intent. It asks
 * the AMap route service for a driving route between them and draws the first returned path,
 * showing its taxi cost. setLayout reads the data bundle into startPoint and endPoint before
 * onCreate builds the map, so addMarkers and searchRoute see both points. The search is
 * asynchronous: searchRoute shows a progress dialog, and onDriveRouteSearched dismisses it and
 * renders the result. The start button opens ConfirmTaxiActivity.
 */
package com.drarotra.driver.actvitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.drarotra.driver.R;
import com.drarotra.driver.ui.RouteOverlay;
import com.drarotra.driver.utils.CoordUtils;

public class StartTakeTaxiActivity extends BaseActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener{

    /**
     * Set in setLayout from the intent bundle; null until then.
     */
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private AMap aMap;
    MapView mapView;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    Button startButton;
    double startLat;
    double startLon;
    double endLat;
    double endLon;
    /**
     * Created lazily by showProgress and reused on later searches.
     */
    private ProgressDialog progressDialog = null;
    private RouteSearch routeSearch;
    /**
     * Last successful drive result; written only when at least one path came back.
     */
    private DriveRouteResult driveRouteResult;

    /**
     * 隐藏进度框
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void setMapListeners() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    /**
     * 在地图上添加起点,终点图标
     */
    private void addMarkers() {
        aMap.addMarker(new MarkerOptions()
                .position(CoordUtils.toLatLng(startPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.home_start)));
        aMap.addMarker(new MarkerOptions()
                .position(CoordUtils.toLatLng(endPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.home_end)));
    }

    /**
     * 显示进度框
     */
    private void showProgress() {
        // A single dialog is reused so repeated searches do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog
                .setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        // Cancelable, so the user can close the spinner while the search is still pending; the
        // result callback dismisses it again either way.
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_start_take_taxi);
        // The launching intent must carry a bundle under data; any coordinate missing from it
        // reads as 0.0.
        Bundle bundle = getIntent().getBundleExtra("data");
        startLat = bundle.getDouble("startLat");
        startLon = bundle.getDouble("startLon");
        endLat =   bundle.getDouble("endLat");
        endLon =   bundle.getDouble("endLon");
        startPoint=new LatLonPoint(startLat,startLon);
        endPoint=new LatLonPoint(endLat,endLon);
        // The button is looked up by id here, after setContentView, rather than through the
        // binding.
        startButton= (Button) findViewById(R.id.btn_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StartTakeTaxiActivity.this,ConfirmTaxiActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Only routeType 2 builds a query, and mode is passed to AMap as the driving strategy;
     * onCreate calls it with 2 and 0.
     */
    public void searchRoute(int routeType, int mode) {
        if (startPoint == null) {
            Toast.makeText(this, "起点未设置", Toast.LENGTH_LONG).show();
            return;
        }
        if (endPoint == null) {
            Toast.makeText(this, "终点未设置", Toast.LENGTH_LONG).show();
        }
        showProgress();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        if (routeType == 2) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, mode, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * With both info-window callbacks returning null, AMap falls back to its default info window.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to receive the activity's resume, pause and destroy calls; mapView is
        // assigned in onCreate, so these calls depend on it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * mapView.onCreate has to run before getMap. addMarkers needs aMap plus the points set in
     * setLayout, and the search listener is registered before searchRoute so the result reaches
     * this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("开始打车");
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        addMarkers();
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        setMapListeners();
        searchRoute(2, 0);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        dismissProgress();
        // 1000 is AMap's success code; any other code is shown as a raw number in a toast.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    // Only the first path is drawn, even if the result holds several.
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    com.drarotra.driver.ui.RouteOverlay drivingRouteOverlay = new RouteOverlay(
                            this, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos());
                    // The overlay is added before zoomToSpan so the zoom fits the drawn route;
                    // markers, style and hidden node icons follow.
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    drivingRouteOverlay.addStartEndMarkers();
                    drivingRouteOverlay.setOverlayStyle();
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    // The taxi cost is turned into text by string concatenation.
                    tv_cost.setText(driveRouteResult.getTaxiCost()+"");
                } else if (result != null) {
                    result.getPaths();
                }
            }
        } else {
            Toast.makeText(this, String.valueOf(rCode), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

}
