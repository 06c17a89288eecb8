/*
 * Shows every station as a marker on an AMap map, centred once on the user's first valid location
 * fix. onCreate forwards its state to the MapView, sets up the map and location style, and starts
 * LoadStationsTask. That task fetches the station list in the background and adds markers through
 * MarkerAdapter. A marker click looks up its index in the same stations list, zooms there and
 * opens a custom info window. The info window's navi button stores the destination fields read by
 * the navigation dialog's listener. MapView lifecycle calls are forwarded from onResume, onPause
 * and onDestroy.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.map.MarkerAdapter;
import com.drarotra.driver.mode.LatngModel;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.utils.MapUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "/main/stationMap")
public class StationMap extends BaseActivity implements
        AMap.OnMyLocationChangeListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {

    @BindView(R.id.mapview)
    MapView mapview;

    @BindView(R.id.page_skip_button)
    TextView pageSkipButton;

    private AMap aMap;
    private MyLocationStyle myLocationStyle;

    private static final int strokeColor =
            Color.argb(0, 3, 145, 255);//定位一直的圆形的边框的颜色
    private static final int radiusFillColor = Color.argb(10, 0, 0, 80);//定位一直的圆形的填充颜色

    /**
     * Filled by LoadStationsTask. MarkerAdapter is built from this same list, so a marker's index
     * there is its position here, which onMarkerClick relies on.
     */
    private List<LatngModel> stations;
    /**
     * Stays null until the first successful load.
     */
    private MarkerAdapter lowAccuracyMarkerAdapter;
    private LoadStationsTask loadTask;

    // 导航目的地坐标
    private double latitude;
    /**
     * Destination written by the info window's navi button right before the dialog opens.
     */
    private double longitude;
    /**
     * Local navigation passes the app's last known coordinates as the start and the stored fields
     * as the destination. The gaode branch hands only the destination to MapUtils; other ids, such
     * as cancel, do nothing.
     */
    View.OnClickListener naviClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.localnavi) {
                Intent intent = new Intent(StationMap.this, NaviActivity.class);
                intent.putExtra("slat", ChargeApp.getLatitude());
                intent.putExtra("slng", ChargeApp.getLongitude());
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                startActivity(intent);
            } else if (v.getId() == R.id.gaode) {
                MapUtils.openGaodeNavi(StationMap.this, latitude, longitude);
            }
        }
    };

    private void showNaviDialog(String name) {
        BottomDialog bottomDialog = new BottomDialog(StationMap.this);
        bottomDialog.setLayout(R.layout.bottom_navi_dialog);
        bottomDialog.setClickListener(R.id.localnavi, naviClickListener);
        bottomDialog.setClickListener(R.id.gaode, naviClickListener);
        bottomDialog.setClickListener(R.id.cancel, naviClickListener);
        bottomDialog.show(name);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.stationmap);
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // A fresh view is inflated for each marker shown; its navi click captures that marker's
        // position and title.
        View view = getLayoutInflater().inflate(R.layout.infotest, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView address = (TextView) view.findViewById(R.id.address);
        RelativeLayout navi = (RelativeLayout) view.findViewById(R.id.navi);
        navi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                latitude = marker.getPosition().latitude;
                longitude = marker.getPosition().longitude;
                String n = "将导航至: " + marker.getTitle();
                showNaviDialog(n);
            }
        });
        name.setText(marker.getTitle());
        address.setText(marker.getSnippet());
        return view;
    }

    @Override
    public View getInfoContents(Marker arg0) {
        // Returns null because getInfoWindow already supplies the whole window.
        return null;
    }

    private void animateCameraTo(CameraUpdate update, AMap.CancelableCallback callback) {
        // Every animated move here takes 500 ms.
        aMap.animateCamera(update, 500, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("充电站");
        // The MapView receives onCreate with the saved state before initMap calls getMap.
        mapview.onCreate(savedInstanceState);
        initMap();

        // Started after initMap because onPostExecute hands aMap to MarkerAdapter.
        loadTask = new LoadStationsTask();
        loadTask.execute();
    }

    @Override
    protected void onDestroy() {
        if (null != loadTask) {
            // Cancelled with interruption so a running request does not deliver into a destroyed
            // activity.
            loadTask.cancel(true);
            loadTask = null;
        }

        mapview.onDestroy();
        super.onDestroy();
    }

    /**
     * Posts an empty JSON body to "station/get-station" off the main thread. In onPostExecute, it
     * turns the returned "list" into LatngModel entries and markers.
     */
    private class LoadStationsTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public LoadStationsTask() {
            super(StationMap.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... param) {
            JSONObject postData = new JSONObject();
            try {
                return DriverApiClient.post("station/get-station", postData, false);
            } catch (Exception e) {
                // Any exception is replaced by a fixed message and signalled by returning null.
                errorMessage = "网络不佳，请检查";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // Null only when the request threw; the stored message is shown instead.
            if (null == result) {
                showError(errorMessage);
                return;
            }
            int status = result.optInt("status");
            // Only status 1 builds markers; any other status leaves the map without markers and
            // shows nothing.
            if (status == 1) {
                JSONArray list = result.optJSONArray("list");
                // Each successful load replaces the list, and a new MarkerAdapter is built from
                // it.
                stations = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject obj = (JSONObject) list.opt(i);
                    LatngModel pointDTO = new LatngModel();
                    pointDTO.setLatitude(obj.optDouble("latitude"));
                    pointDTO.setLongitude(obj.optDouble("longitude"));
                    pointDTO.setName(obj.optString("name"));
                    pointDTO.setDistance(obj.optString("distance"));
                    pointDTO.setAddress(obj.optString("address"));
                    stations.add(pointDTO);
                }
                lowAccuracyMarkerAdapter = new MarkerAdapter(aMap, stations);
                lowAccuracyMarkerAdapter.addMarkers();
            }
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // getMap and the location style run once; the three listeners are registered on every
        // call.
        if (aMap == null) {
            aMap = mapview.getMap();
            setupLocationStyle();
        }
        //覆写完InfoWindow
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMarkerClickListener(this);
    }


    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        //蓝点圆形边框的颜色
        myLocationStyle.strokeColor(strokeColor);
        //蓝点圆形边框的粗细
        myLocationStyle.strokeWidth(5F);
        //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000);
        //设置定位蓝点的背景色
        myLocationStyle.radiusFillColor(radiusFillColor);

        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(5));
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Turns on location updates, which arrive in onMyLocationChange.
        aMap.setMyLocationEnabled(true);
    }


    /**
     * 标记点被点击事件回调方法
     *
     * @param marker 当前被点击的Marker的对象
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // indexOf gives -1 for markers the adapter does not know. Returning true consumes the
        // click in every case, so the map's default marker handling never runs.
        int position = lowAccuracyMarkerAdapter.indexOf(marker);
        if (position != -1) {
            animateCameraTo(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    new LatLng(stations.get(position).getLatitude(),
                            stations.get(position).getLongitude()),
                    15, 0, 0)), null);
            marker.showInfoWindow();
        }
        return true;
    }

    /**
     * Makes only the first valid fix move the camera, so later updates don't pull the view away
     * from where the user panned.
     */
    private boolean cameraCentered = false;
    private LatLng currentLocation;

    /**
     * 监听定位结果回调方法
     */
    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location != null) {
            currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // A latitude of exactly 0 is treated as no fix; it neither centres the camera nor
            // counts as the first fix.
            if (!cameraCentered && currentLocation.latitude != 0) {
                cameraCentered = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 13));
            }
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                bundle.getInt("errorCode");
                bundle.getString("errorInfo");
                bundle.getInt("locationType");
            }
        } else {
            // A null location only shows a toast; currentLocation keeps its previous value.
            showToast("定位失败---");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        // The MapView resumes before the activity's own onResume, and pauses after super.onPause.
        mapview.onResume();
        super.onResume();
    }

    @OnClick({R.id.locnow})
    public void onViewClicked() {
        // Re-centres at zoom 14 only after a valid fix, using the same non-zero latitude check.
        if (currentLocation != null && currentLocation.latitude != 0) {
            animateCameraTo(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    currentLocation,
                    14, 0, 0)), null);
        }
    }
}
