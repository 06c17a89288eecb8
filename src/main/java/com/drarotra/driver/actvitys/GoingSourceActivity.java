/*
 * Drives the trip to the destination: it shows the driver's position and a planned driving route
 * on an AMap map, records the trip with the AMap track service, and reports arrival to the server.
 * onCreate reads the order and destination from the intent, sets up the map and starts tracking,
 * which stores trackId. The first usable location fix sets startPoint and starts one route search,
 * whose result is drawn in onDriveRouteSearched. Confirming arrival queries the tracked distance
 * since aboard time. ArriveConfirmTask then posts it with the order and, on success, stops
 * tracking and opens ArriveDestinationActivity.
 */
package com.drarotra.driver.actvitys;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.TrackParam;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceRequest;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.RouteOverlay;
import com.drarotra.driver.utils.TrackCallback;
import com.drarotra.driver.utils.TrackEventAdapter;

import app.module.base.util.UserSession;

import org.json.JSONObject;

import java.util.Locale;

/**
 * 地图
 *
 */
public class GoingSourceActivity extends BaseActivity implements AMap.OnMyLocationChangeListener,RouteSearch.OnRouteSearchListener {
    /**
     * onCreate fills orderId, aboardTime and endAddress from the launching intent. distanceKm is
     * written only by the distance-query callbacks in fetchTrackDistance, right before they start
     * ArriveConfirmTask, which reads it.
     */
    String orderId,aboardTime,endAddress,distanceKm;
    /**
     * startPoint stays null until onMyLocationChange receives a fix, and every later fix replaces
     * it. endPoint is set once from the end_lat and end_lng extras.
     */
    private LatLonPoint startPoint,endPoint;
    AMapTrackClient trackClient;
    /**
     * Holds 0 until the terminal query or addTerminal callback in startTracking stores the
     * terminal id. fetchTrackDistance and the stopTrack calls read it, so confirming arrival
     * before that callback runs sends 0.
     */
    private  long trackId;
    MapView mapView;
    @BindView(R.id.lay100)
    LinearLayout lay100;

    private DriveRouteResult driveResult;
    private AMap aMap;
    private RouteSearch routeSearch;
    private MyLocationStyle locationStyle;
    /**
     * Set on the first usable fix so that only one route search starts per activity instance;
     * later fixes only move startPoint.
     */
    private boolean isPlanned = false;
    /**
     * When true, startTracking calls addTrack before startTrack for an existing terminal; it
     * starts false.
     */
    private boolean resetToCurrentTrack = false;
    private LatLng currrntLatLng;

    /**
     * Passed to startTrack in each successful branch of startTracking. Its own
     * onStartTrackCallback hands it to startGather, so position gathering begins only after the
     * track service reports one of the listed codes. The other callbacks are left empty.
     */
    private OnTrackLifecycleListener onTrackListener = new TrackEventAdapter() {

        @Override
        public void onBindServiceCallback(int i, String s) {

        }

        @Override
        public void onStartGatherCallback(int i, String s) {

        }

        @Override
        public void onStopGatherCallback(int i, String s) {

        }

        // Only event codes 2005, 2006 and 2007 are acted on, by handing this same listener to
        // trackClient.startGather. Every other code is ignored.
        @Override
        public void onStartTrackCallback(int i, String s) {
            if (i ==  2005|| i == 2006|| i == 2007 ) {
                trackClient.startGather(onTrackListener);

            }
        }

        @Override
        public void onStopTrackCallback(int i, String s) {

        }
    };




    @Override
    public void setLayout() {
        setContentView(R.layout.activity_going_source);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("前往目的地");
        lay100.setVisibility(View.GONE);
        mapView = (MapView) findViewById(R.id.map);

        // MapView needs the saved state before initMap calls getMap. Each lifecycle callback below
        // forwards to it in the same way.
        mapView.onCreate(savedInstanceState);
        aboardTime=getIntent().getStringExtra("aboard_time");
        orderId=getIntent().getStringExtra("order_id");
        endAddress=getIntent().getStringExtra("end_address");
        // end_lat and end_lng must be decimal strings: Double.valueOf throws if either extra is
        // absent or not a number, so onCreate fails before initMap runs.
        endPoint = new  LatLonPoint(Double.valueOf(getIntent().getStringExtra("end_lat")),Double.valueOf(getIntent().getStringExtra("end_lng")));

        // initMap comes first so the location listener is registered before tracking starts; the
        // route search itself waits for the first fix.
        initMap();
        trackClient = new AMapTrackClient(getApplicationContext());
        // The interval, cache size and location mode are set before startTracking because it uses
        // the client at once.
        trackClient.setInterval(2, 10);
        trackClient.setCacheSize(20);
        trackClient.setLocationMode(2);
        startTracking();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Only called from startTracking on Android O and above. On API 26+ it first creates a
     * low-importance channel under CHANNEL_ID, because the builder there takes a channel id; older
     * versions use the builder without a channel.
     */
    @TargetApi(16)
    private Notification buildForegroundNotification() {
        String NOTIFICATION_CHANNEL = "app service";
        String CHANNEL_ID = "CHANNEL_ID_SERVICE_RUNNING";
        Notification.Builder builder = null;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, NOTIFICATION_CHANNEL,
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(this, GoingSourceActivity.class);

        // Tapping the notification returns to this activity; CLEAR_TOP with SINGLE_TOP brings an
        // existing instance forward instead of stacking a new copy.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                .setContentTitle("星途司机app运行中")
                .setContentText("星途司机app运行中")
                ;
        notification = builder.build(); // 获取构建好的Notification

        return notification;

    }
    /**
     * The aMap null check makes fetching and styling the map run once; the location listener is
     * set on every call.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationStyle();
        }
        aMap.setOnMyLocationChangeListener(this);
    }
    /**
     * 查询轨迹里程
     */
    private void fetchTrackDistance() {
        // The success and failure branches of the distance callback, and the parameter-error
        // callback, all set distanceKm and start a fresh ArriveConfirmTask. Arrival is therefore
        // reported even when the distance cannot be read, and is then sent as "0.0".
        long endTime = System.currentTimeMillis();
        // aboard_time is taken as seconds and scaled to milliseconds to match the end time: 120
        // becomes 120000. Long.valueOf throws if the extra is absent or not a whole number. The
        // same 8213 value is passed in every tracking request in this class.
        DistanceRequest request = new DistanceRequest(8213l, trackId, (Long.valueOf(aboardTime)) * 1000, endTime, -1L);
        trackClient.queryDistance(request, new OnTrackListener() {
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse drivingRecordResponse) {

            }

            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {
                // 这里是统计里程的callback
                if (distanceResponse.isSuccess()) {
                    Double meters = distanceResponse.getDistance();
                    // Meters to kilometers with two decimals: 12345.6 gives "12.35". The decimal
                    // separator is always a dot.
                    distanceKm = String.format(Locale.US, "%.2f", (double) meters / 1000);
                } else {
                    distanceKm = "0.0";
                }
                arriveTask = new ArriveConfirmTask();
                arriveTask.execute();
            }

            @Override
            public void onAddTrackCallback(AddTrackResponse queryTerminalResponse) {

            }

            @Override
            public void onParamErrorCallback(ParamErrorResponse queryTrackResponse) {
                distanceKm = "0.0";
                arriveTask = new ArriveConfirmTask();
                arriveTask.execute();
            }

            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse response) {

            }

            @Override
            public void onLatestPointCallback(LatestPointResponse queryLatestPointResponse) {

            }
        });
    }
    /**
     * Replaced by each distance callback, so only the latest task is referenced.
     */
    private ArriveConfirmTask arriveTask;
    /**
     * Sends the arrival request off the main thread and handles the reply in onPostExecute.
     * Depending on the reply, it moves on to ArriveDestinationActivity, stays on this screen, or
     * sends the driver to login.
     */
    public class ArriveConfirmTask extends BaseAsyncTask<String, Void, JSONObject> {
        /**
         * Stays empty unless doInBackground catches an exception, so a null reply without an
         * exception shows an empty message.
         */
        private String errorMessage = "";

        public ArriveConfirmTask() {
            super(GoingSourceActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... arg0) {
            try {
                // The body pairs each field name under keyN with its value under valueN;
                // accumulate on a key not yet present stores the value as put would.
                JSONObject data = new JSONObject();

                data.put("key1", "session_id");
                data.accumulate("value1", UserSession.getInstance().getSessionId());
                data.put("key2", "order_id");
                data.accumulate("value2", orderId);
                data.put("key3", "distance");
                data.accumulate("value3", distanceKm);

                return DriverApiClient.post("driver-car-order/driver-comfirm-arrived-destination", data,false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject rs) {
            super.onPostExecute(rs);
            // No reply: the message is shown and this screen stays, so the driver can confirm
            // again.
            if (rs==null){
                showMessage(errorMessage);
                return;
            }
            JSONObject info = rs.optJSONObject("data");
            // data.code decides the session state. 0 goes on to check status; any other value is
            // treated as an expired login, which opens the login route, stops the track and
            // finishes this screen.
            if (info.optInt("code") == 0) {
                // Only status 1 stops the track and opens ArriveDestinationActivity. Each field is
                // read from the list object with optString, so a missing field becomes an empty
                // string.
                if (rs.optInt("status") == 1) {//确认到达目的地
                    trackClient.stopTrack(new TrackParam(8213l, trackId), new TrackEventAdapter());
                    String userNickName = rs.optJSONObject("list").optString("user_nick_name");
                    String userAvatarSrc = rs.optJSONObject("list").optString("user_avatar_src");
                    String userMobile = rs.optJSONObject("list").optString("user_mobile");
                    String startAddress=rs.optJSONObject("list").optString("start_address");
                    String endAddress=rs.optJSONObject("list").optString("end_address");
                    String startStepPrice=rs.optJSONObject("list").optString("start_step_price");
                    String mileagePrice=rs.optJSONObject("list").optString("extra_price");
                    String price=rs.optJSONObject("list").optString("price");
                    // This local shadows the aboardTime field, so the time passed on is the
                    // server's value, not the intent extra.
                    String aboardTime=rs.optJSONObject("list").optString("aboard_time");
                    Intent intent=new Intent(GoingSourceActivity.this,ArriveDestinationActivity.class);
                    intent.putExtra("user_nick_name",userNickName);
                    intent.putExtra("user_avatar_src",userAvatarSrc);
                    intent.putExtra("user_mobile",userMobile);
                    intent.putExtra("start_address",startAddress);
                    intent.putExtra("end_address",endAddress);
                    intent.putExtra("start_step_price",startStepPrice);
                    intent.putExtra("mileage_price",mileagePrice);
                    intent.putExtra("price",price);
                    intent.putExtra("aboard_time",aboardTime);

                    startActivity(intent);


                } else {//未确认到达目的地
                    // Any other status returns here and skips finish, so the driver stays on this
                    // screen.
                    return;
                }

            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
                trackClient.stopTrack(new TrackParam(8213l, trackId), new TrackEventAdapter());
            }
            // Reached after the status-1 branch and after the expired-login branch.
            GoingSourceActivity.this.finish();
        }
    }
    /**
     * Shows a car icon for the driver's position and hides the accuracy circle by giving its
     * stroke and fill zero alpha. It applies location type 5 with an interval of 5000 and hides
     * the zoom and my-location buttons. Turning location on last is what starts the fixes
     * delivered to onMyLocationChange.
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        locationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        locationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.car));
        // 自定义精度范围的圆形边框颜色
        // 设置圆形的填充颜色
        // 将自定义的 myLocationStyle 对象添加到地图上
        locationStyle.interval(5000);
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(locationStyle.myLocationType(5));
        aMap.setMyLocationStyle(locationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
    }
    /**
     * Builds a confirm dialog that a touch outside cannot dismiss. OK dismisses it and calls
     * fetchTrackDistance, which leads to the arrival request; Cancel only dismisses.
     */
    private void showArriveDialog() {
        final AlertDialog dlg = new AlertDialog.Builder(GoingSourceActivity.this).create();

        View inflate = LayoutInflater.from(this).inflate(R.layout.alert_dialog, null);
        dlg.setView(inflate);
        dlg.show();
        Window window = dlg.getWindow();
        // 设置窗口的内容页面
        window.setContentView(R.layout.alert_dialog);
        dlg.setCanceledOnTouchOutside(false);

        TextView title=(TextView) dlg.findViewById(R.id.tx_title);
        TextView content=(TextView)dlg.findViewById(R.id.tx_content);
        TextView tx_ok=(TextView)dlg.findViewById(R.id.tx_ok);
        TextView tx_cancel=(TextView)dlg.findViewById(R.id.tx_cancel);
        title.setText("前往目的地中");
        content.setText("确认到达目的地？");
        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                fetchTrackDistance();


            }
        });
        tx_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

    }
    /**
     * Arrive opens the confirm dialog. Nav needs startPoint from a location fix and passes the
     * start as slat/slng and the destination as lat/lng to NaviActivity.
     */
    @OnClick({R.id.arrive,  R.id.btn_nav})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.arrive:
                showArriveDialog();

                break;

            case R.id.btn_nav:
                if (startPoint == null) {
                    Toast.makeText(this, "起点未设置", Toast.LENGTH_LONG).show();
                    break;
                }
                Intent intent=new Intent(this, NaviActivity.class);
                intent.putExtra("slat",startPoint.getLatitude());
                intent.putExtra("slng",startPoint.getLongitude());
                intent.putExtra("lat",endPoint.getLatitude());
                intent.putExtra("lng",endPoint.getLongitude());

                startActivity(intent);
                break;

        }
    }
    /**
     * Each path that succeeds builds a TrackParam with the same 8213 value and trackId, adds the
     * foreground notification on Android O and above, and calls startTrack with onTrackListener. A
     * response whose isSuccess() is false ends the chain without any message.
     */
    private void startTracking() {
        // Tracking starts only when isSuccess() holds on this response. If isTerminalExist() also holds, the id comes
        // from the response. Otherwise a new id is obtained through trackClient.addTerminal.
        QueryTerminalRequest request = new QueryTerminalRequest(8213l,SessionManager.getTid());
        trackClient.queryTerminal(request, new TrackCallback() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse addTerminalResponse) {
                if (addTerminalResponse.isSuccess()) {

                    if (addTerminalResponse.isTerminalExist()) {

                        // The existing terminal's id becomes trackId for every later track call.
                        trackId = addTerminalResponse.getTid();

                        String nameId = "" + trackId;
                        // When set, trackClient.addTrack is called first, and tracking starts only if
                        // that response's isSuccess() holds.
                        if (resetToCurrentTrack) {
                            trackClient.addTrack(new com.amap.api.track.query.model.AddTrackRequest(8213l, trackId), new TrackCallback() {
                                @Override
                                public void onAddTrackCallback(AddTrackResponse queryTerminalResponse) {
                                    if (queryTerminalResponse.isSuccess()) {
                                        TrackParam trackParam = new TrackParam(8213l, trackId);

                                        // Below Android O no notification is attached.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                            trackParam.setNotification(buildForegroundNotification());
                                        }

                                        trackClient.startTrack(trackParam, onTrackListener);
                                    }
                                }
                            });


                        } else {

                            TrackParam trackParam = new TrackParam(8213l, trackId);

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                trackParam.setNotification(buildForegroundNotification());
                            }
                            trackClient.startTrack(trackParam, onTrackListener);

                        }
                    } else {
                        // The terminal is created under the same SessionManager.getTid() name that
                        // was queried, and the returned id becomes trackId.
                        trackClient.addTerminal(new AddTerminalRequest(SessionManager.getTid(), 8213l), new TrackCallback() {
                            @Override
                            public void onCreateTerminalCallback(AddTerminalResponse addTrackResponse) {
                                if (addTrackResponse.isSuccess()) {
                                    trackId = addTrackResponse.getTid();
                                    TrackParam trackParam = new TrackParam(8213l, trackId);
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                        trackParam.setNotification(buildForegroundNotification());
                                    }

                                    trackClient.startTrack(trackParam, onTrackListener);
                                }
                            }
                        });
                    }
                }

            }
        });
    }




    /**
     * Each non-null fix refreshes startPoint, so navigation starts from the latest position. The
     * route search runs once, on the first fix whose latitude is not 0: a fix at latitude 0 is
     * skipped and a later fix triggers planning.
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            currrntLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            startPoint=new LatLonPoint(location.getLatitude(), location.getLongitude());
            if (!isPlanned && currrntLatLng.latitude != 0) {
                isPlanned = true;
                // RouteSearch is created just before its first use in planDriveRoute, with this
                // activity as the listener that receives onDriveRouteSearched.
                routeSearch = new RouteSearch(this);
                routeSearch.setRouteSearchListener(this);
                // Flag 2 is the only value planDriveRoute searches with; 0 is passed as the drive
                // mode.
                planDriveRoute(2, 0);

            }
        }
    }


    /**
     * Draws only when errorCode is 1000 and at least one path came back. The first path is drawn
     * with its start and target positions, the view is zoomed to fit it, and node icons are
     * hidden. Other codes and empty results leave the map unchanged.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveResult = result;
                    final DrivePath drivePath = driveResult.getPaths().get(0);
                    RouteOverlay drivingRouteOverlay = new RouteOverlay(
                            this, aMap, drivePath, driveResult.getStartPos(),
                            driveResult.getTargetPos());
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    drivingRouteOverlay.refreshOverlay();
                    drivingRouteOverlay.setNodeIconVisibility(false);

                } else if (result != null) {
                    result.getPaths();
                }


            }
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
    /**
     * 开始搜索路径规划方案
     */
    public void planDriveRoute(int flag, int surchargeType) {
        // Needs startPoint from a location fix; without it, only a toast is shown. Any flag other
        // than 2 builds the from/to pair and stops. The search is asynchronous, and its result
        // arrives in onDriveRouteSearched.
        if (startPoint == null) {
            Toast.makeText(this, "起点未设置", Toast.LENGTH_LONG).show();
            return;
        }
        if (endPoint == null) {
            Toast.makeText(this, "终点未设置", Toast.LENGTH_LONG).show();
        }

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);

        if (flag == 2) {
            // 第一个参数表示路径规划的起点和终点，
            // 第二个参数表示驾车模式，
            // 第三个参数表示途经点，
            // 第四个参数表示避让区域，第五个参数表示避让道路
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, surchargeType, null,
                    null, "");
            routeSearch.calculateDriveRouteAsyn(query);


        }

    }
    /**
     * Does not call super, so the back key only shows a toast and never leaves this screen; the
     * screen closes through finish in ArriveConfirmTask.
     */
    @Override
    public void onBackPressed() {
        showToast("您正在前往目的地，请不要退出app");

    }

}
