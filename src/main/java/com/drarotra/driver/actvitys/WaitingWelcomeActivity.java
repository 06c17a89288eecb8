/*
 * Drives the pickup screen: it shows the driver's position on a map, plans a driving route to the
 * point given by the start_lat and start_lng extras, uploads the driver's track and listens on a
 * socket for server pushes. onCreate wires these up in order: map and location client, track
 * client and startTracking, intent extras, the message Handler, and finally the socket. Socket
 * frames reach onSuccess, which cuts them into a code and a hex payload, decodes the payload with
 * hexToString and passes both to the Handler. The Handler either binds the socket client id
 * through BindClientTask or stops tracking and closes the screen. Confirming the pickup runs
 * ReceiptTask, and terminalId is shared by tracking, the close paths and navigation.
 */
package com.drarotra.driver.actvitys;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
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
import com.amap.api.track.TrackParam;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.navi.NaviActivity2;
import com.drarotra.driver.socket.SocketClient;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.RouteOverlay;
import com.drarotra.driver.utils.ActivityUtil;
import com.drarotra.driver.utils.TrackCallback;
import com.drarotra.driver.utils.TrackEventAdapter;

import app.module.base.util.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitingWelcomeActivity extends BaseActivity implements AMap.OnMyLocationChangeListener,
        RouteSearch.OnRouteSearchListener,
        com.amap.api.location.AMapLocationListener,
        SocketClient.SocketListener {

    /**
     * Assigned in onCreate from R.id.map; the lifecycle overrides forward onCreate, onResume,
     * onPause and onDestroy to it.
     */
    MapView mapView;
    private MyLocationStyle locationStyle;

    private AMap aMap;
    private LatLng currentLatLng;
    private RouteSearch routeSearch;
    // 当前地理位置
    private LatLonPoint startPoint;
    // 目的地位置
    private LatLonPoint endPoint;
    /**
     * Holds the last drive-route result, set only when at least one path came back.
     */
    private DriveRouteResult routeResult;

    @BindView(R.id.tv_startName)
    TextView tv_startName;

    @BindView(R.id.tv_endName)
    TextView tv_endName;

    @BindView(R.id.pick_up)
    Button pick_up;

    /**
     * All of these come from the launching intent. The end_* values are only forwarded to
     * GoingSourceActivity, while the route drawn on this screen targets the start coordinates.
     */
    String start_address, end_lat, end_lng, end_address, order_id, avatarSrc,userMobile;

    @BindView(R.id.iv_drivers)
    CircleImageView iv_drivers;

    @BindView(R.id.lay100)
    LinearLayout lay100;

    @BindView(R.id.rl_01)
    RelativeLayout rl_01;

    private com.amap.api.location.AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    //socket 服务
    SocketClient socketClient;
    /**
     * clientId is written by the Handler on the main thread just before BindClientTask starts, and
     * that task reads it in the background.
     */
    String clientId, code;//接收socket返回
    /**
     * Instance fields. Each new task overwrites the previous reference.
     */
    private WaitingWelcomeActivity.BindClientTask bindTask;
    private ReceiptTask receiptTask;
    private Handler messageHandler;

    /**
     * Makes sure only the first usable fix starts a route search. Nothing here resets it, so the
     * route is planned once per activity instance.
     */
    private boolean routeRequested = false;

    com.amap.api.track.AMapTrackClient trackClient;

    /**
     * Set asynchronously by the startTracking callbacks. Until one succeeds it holds 0, and that
     * value is what stopTrack and the navigation intent would then use.
     */
    private long terminalId;
    /**
     * For an existing terminal, decides whether addTrack runs before startTrack.
     */
    private boolean trackStarted = false;

    /**
     * On API 26+ a low-importance channel is created first, because a builder there needs a
     * channel id; older versions use the plain builder. The content intent reopens this activity
     * with SINGLE_TOP and CLEAR_TOP, so an existing instance is brought forward rather than
     * stacked again. Only startTracking uses it, and only on API 26+.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Notification createForegroundNotification() {

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "CHANNEL_ID_SERVICE_RUNNING";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "app service",
                    NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder = new Notification.Builder(getApplicationContext(),CHANNEL_ID);
        }
        else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(this, WaitingWelcomeActivity.class);
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, 0))
                .setSmallIcon(com.drarotra.driver.R.mipmap.ic_launcher)
                .setContentTitle("星途司机app运行中")
                .setContentText("星途司机app运行中");
        return builder.build();
    }

    /**
     * When starting the track reports 2005, 2006 or 2007, gathering is started with this same
     * listener. Every other code, and every other callback, is ignored.
     */
    private OnTrackLifecycleListener trackListener =
            new TrackEventAdapter() {
                @Override
                public void onStartTrackCallback(int errorCode, String message) {
                    if (errorCode == 2005 || errorCode == 2006 || errorCode == 2007) {
                        trackClient.startGather(trackListener);
                    }
                }

                @Override
                public void onBindServiceCallback(int errorCode, String message) {
                }

                @Override
                public void onStopTrackCallback(int errorCode, String message) {
                }

                @Override
                public void onStopGatherCallback(int errorCode, String message) {
                }

                @Override
                public void onStartGatherCallback(int errorCode, String message) {
                }
            };

    // 十六进制字符串按UTF-8解码，空输入返回null
    public static String hexToString(String str) {
        // Spaces are stripped first, then each pair of hex digits becomes one byte. An odd
        // trailing digit is dropped because the array length is length/2. A pair that fails to
        // parse leaves its byte at 0 while the loop goes on. If UTF-8 decoding throws, the
        // space-stripped hex text itself is returned.
        String temp = null;
        if (str != null && !str.equals("")) {
            str = str.replace(" ","");
            byte[] baKeyword = new byte[str.length() / 2];
            for (int i = 0; i < baKeyword.length; i++) {
                try {
                    baKeyword[i] = (byte) (0xff & Integer.parseInt(
                            str.substring(i * 2, i * 2 + 2), 16));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                str = new String(baKeyword, "UTF-8"); // 字节按UTF-8转字符串
                temp = new String();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return str;
        }
        return null;
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The null check runs initLocation only on the first call, while the location-change
        // listener is set on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            initLocation();
        }

        aMap.setOnMyLocationChangeListener(this);
    }

    /**
     * 初始化定位及定位蓝点样式
     */
    private void initLocation() {
        //初始化client
        locationClient = new com.amap.api.location.AMapLocationClient(this);
        // This activity listens to the location client (address updates arrive in
        // onLocationChanged) and, through initMap, to the blue dot (fixes arrive in
        // onMyLocationChange).
        locationOption = getDefaultOption();
        //设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        locationStyle = new MyLocationStyle();
        // Alpha 0 in the stroke and fill colors hides the accuracy circle around the car icon.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.car));
        //设置连续定位模式下的定位间隔，单位为毫秒。
        locationStyle.interval(10000);
        locationStyle.strokeColor(Color.argb(0,  0, 0, 0));// 设置圆形的边框颜色
        locationStyle.radiusFillColor(Color.argb( 0,  0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(locationStyle.myLocationType(5));
        aMap.setMyLocationStyle(locationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false); //隐藏缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        // Enabling the location layer is what starts the blue-dot fixes delivered to
        // onMyLocationChange.
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        // Asks for continuous fixes every 8000 ms in battery-saving mode, with reverse-geocoded
        // addresses, so onLocationChanged can show getAddress() in tv_startName.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mOption.setInterval(8000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        return mOption;
    }

    private void showPickUpDialog() {
        // The dialog is shown before its window content is replaced with the custom layout. The
        // four text views are looked up only after that, inside that layout. Touching outside does
        // not dismiss it.
        final AlertDialog alertDialog = new AlertDialog.Builder(WaitingWelcomeActivity.this).create();
        View dialogView = LayoutInflater.from(WaitingWelcomeActivity.this).inflate(R.layout.alert_dialog, null);//引用自定义提示框的布局
        alertDialog.setView(dialogView);//把自定布局设置给dialog
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.alert_dialog);//设置dialog布局
        alertDialog.setCanceledOnTouchOutside(false);
        TextView tx_title = (TextView) alertDialog.findViewById(R.id.tx_title);
        TextView tx_content = (TextView) alertDialog.findViewById(R.id.tx_content);
        TextView tx_ok = (TextView) alertDialog.findViewById(R.id.tx_ok);
        TextView tx_cancel = (TextView) alertDialog.findViewById(R.id.tx_cancel);
        tx_title.setText("前往接驾中");
        tx_content.setText("确认接到乘客？");//设置提示内容

        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Each confirm builds a new ReceiptTask and replaces the receiptTask reference.
                // Cancel only dismisses the dialog.
                receiptTask = new ReceiptTask();
                receiptTask.execute();
            }
        });
        tx_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * If queryResult.isTerminalExist() is set, the existing terminal id from queryResult.getTid() is reused.
     * Otherwise a new terminal is requested and its id is taken from result.getTid(). Every path ends
     * by building the same TrackParam, with the foreground notification added only on API 26+.
     */
    private void startTracking() {
        // 首先检查设备中是否有已经开启的记录

        trackClient.queryTerminal(new QueryTerminalRequest(8213L, SessionManager.getTid()),
                new TrackCallback() {

                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryResult) {
                        // A failed query stops here with no retry, and terminalId keeps its
                        // previous value.
                        if (queryResult.isSuccess()) {
                            if (queryResult.isTerminalExist()) { //如果有上次的记录
                                terminalId = queryResult.getTid();
                                if(trackStarted){
                                    // With trackStarted set, a new track is added on the existing
                                    // terminal and tracking starts only after addTrack succeeds. A
                                    // failed addTrack leaves tracking off.
                                    trackClient.addTrack(new  com.amap.api.track.query.model.AddTrackRequest(8213L, terminalId) , new TrackCallback() {
                                        @Override
                                        public void onAddTrackCallback(AddTrackResponse response) {
                                            if (response.isSuccess()) {
                                                TrackParam param = new TrackParam(8213L, terminalId);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    param.setNotification(createForegroundNotification());
                                                }
                                                trackClient.startTrack(param, trackListener);
                                            }
                                        }
                                    });                                }else{
                                    // 则直接重新开启采集和上传
                                    TrackParam param = new TrackParam(8213L, terminalId);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        param.setNotification(createForegroundNotification());
                                    }
                                    trackClient.startTrack(param, trackListener);
                                }

                            } else {
                                // 如果这之前经没有过记录，那么就创建一个新的终端
                                trackClient.addTerminal(new com.amap.api.track.query.model.AddTerminalRequest("123456", 8213L), new TrackCallback() {
                                    @Override
                                    public void onCreateTerminalCallback(com.amap.api.track.query.model.AddTerminalResponse result) {
                                        // A failed terminal creation also leaves tracking off. On
                                        // success the new id is stored before the TrackParam is
                                        // built from it.
                                        if (result.isSuccess()) {
                                            terminalId = result.getTid();
                                            TrackParam param = new TrackParam(8213L, terminalId);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                param.setNotification(createForegroundNotification());
                                            }
                                            trackClient.startTrack(param, trackListener);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_waiting_welcome);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("前往接驾");
        // lay100 starts hidden on this screen.
        lay100.setVisibility(View.GONE);
        mapView = (MapView) findViewById(R.id.map);//获取地图控件引用
        // The map view receives the saved state before initMap reads its AMap.
        mapView.onCreate(savedInstanceState);// 创建地图
        initMap();

        // The interval, cache size and location mode are set on the client before startTracking
        // runs, and that method's callbacks start the track on this same client.
        trackClient = new com.amap.api.track.AMapTrackClient(getApplicationContext());
        trackClient.setInterval(2, 10);
        trackClient.setCacheSize(20);
        trackClient.setLocationMode(2);
        startTracking();

        userMobile = getIntent().getStringExtra("user_mobile");
        start_address = getIntent().getStringExtra("start_address");
        end_lat = getIntent().getStringExtra("end_lat");
        end_lng = getIntent().getStringExtra("end_lng");
        end_address = getIntent().getStringExtra("end_address");
        order_id = getIntent().getStringExtra("order_id");

        // start_address fills tv_endName and start_lat/start_lng become endPoint, the route
        // target. Both coordinates must be numeric strings, or Double.valueOf throws.
        tv_endName.setText(start_address);
        endPoint = new LatLonPoint(Double.valueOf(getIntent().getStringExtra("start_lat")), Double.valueOf(getIntent().getStringExtra("start_lng")));
        avatarSrc = getIntent().getStringExtra("avatar_src");
        // Loads the avatar_src URL into iv_drivers.
        com.bumptech.glide.Glide.with(this).load(avatarSrc).into(iv_drivers);

        // Created on the main thread, so socket messages sent through it are processed there. The
        // handler reads the code carried in each message's data, taken when it was sent.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what == 1 is handled, and that is what onSuccess sends.
                if (msg.what == 1) {
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(msg.obj));
                        String code = msg.getData().getString("code");
                        // "00c8" takes client_id from the decoded JSON and binds it to the
                        // session. "0069" and "006a" both release ActivityUtil, stop tracking and
                        // close the screen after 1000 ms. "0064", like any other code, does
                        // nothing.
                        if (code.equals("00c8")) {
                            clientId = obj.optString("client_id");
                            bindTask = new WaitingWelcomeActivity.BindClientTask();
                            bindTask.execute();
                        } else if (code.equals("0069")) {
                            ActivityUtil.release();
                            trackClient.stopTrack(new TrackParam(8213L, terminalId), new TrackEventAdapter());

                            // The TimerTask calls finish() on the Timer's own thread one second
                            // later, not on the main thread.
                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            };
                            Timer timer = new Timer();
                            timer.schedule(task,  1000);
                        } else if (code.equals("006a")) {
                            ActivityUtil.release();
                            trackClient.stopTrack(new TrackParam(8213L, terminalId), new TrackEventAdapter());

                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            };
                            Timer timer = new Timer();
                            timer.schedule(task,  1000);
                        } else if (code.equals("0064")) {
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The socket starts last so that messageHandler already exists when onSuccess forwards the
        // first frame.
        startSocket();//开启长连接
    }

    /**
     * 定位蓝点位置变化回调
     */
    @Override
    public void onMyLocationChange(Location location) {
        // Each non-null fix updates currentLatLng and startPoint. The first fix with a non-zero
        // latitude also creates the RouteSearch and plans a drive route with mode 0.
        // routeRequested is set before the search, so later fixes cannot start another one.
        if (location != null) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            startPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            if (routeRequested == false && (currentLatLng.latitude != 0)) {
                routeRequested = true;
                routeSearch = new RouteSearch(this);
                routeSearch.setRouteSearchListener(this);
                // 驾车路线搜索模式
                int drivingMode = 0;
                searchDriveRoute(2, drivingMode);
            }
            Bundle bundle = location.getExtras();
        }
    }

    /**
     * 驾车路线查询
     */
    public void searchDriveRoute(int routeType, int mode) {
        // Needs routeSearch, which onMyLocationChange creates first. It returns quietly while
        // there is no start fix, and a routeType other than 2 builds the pair but searches
        // nothing.
        if (startPoint == null) {
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        // 驾车路径规划
        if (routeType == 2) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                    mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }


    @Override
    public void onSuccess(String message) {
        // Frames are read as hex text: characters 12–15 are the code, and the payload runs from 16
        // up to the last six characters. So a frame needs at least 22 characters. For example, a
        // 30-character frame gives payload characters 16–23, which is 8 hex digits or 4 bytes.
        String code = message.substring(12, 16);
        String temp = message.substring(16, message.length() - 6);
        String newMessage = hexToString(temp);//返回json字符串
        // The code travels in the message data and the decoded JSON in obj, so the Handler works
        // on both on the main thread.
        Message msg = new Message();
        msg.what = 1;
        msg.getData().putString("code", code);
        msg.obj = newMessage;
        messageHandler.sendMessage(msg);
    }

    /**
     * Binds the socket client id to the current session through driver/bind-client-id. accumulate
     * on a new key stores the single value, just like put.
     */
    public class BindClientTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public BindClientTask() {
            super(WaitingWelcomeActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strs) {
            try {
                JSONObject params = new JSONObject();
                params.put("key1", "session_id");
                params.accumulate("value1", UserSession.getInstance().getSessionId());
                params.put("key2", "client_id");
                params.accumulate("value2", clientId);
                JSONObject json = DriverApiClient.post("driver/bind-client-id", params, false);
                return json;
            } catch (Exception ex) {
                // On any exception this message is kept and null is returned, so onPostExecute
                // shows it.
                errorMessage = "暂无网络，请检测网络连接";
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            super.onPostExecute(json);
            if (json == null) {
                showMessage(errorMessage);
                return;
            }
            JSONObject data = json.optJSONObject("data");
            // A non-zero data.code or a status other than 1 means the session was rejected: the
            // login route opens and this screen closes. For example, status 1 with no data object
            // passes, and nothing happens.
            if ((data != null && data.optInt("code") != 0) || json.optInt("status") != 1) {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
                finish();
            }
        }
    }

    /**
     * Reports to the server that the passenger for order_id is aboard, then decides where the
     * driver goes next.
     */
    public class ReceiptTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public ReceiptTask() {
            super(WaitingWelcomeActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... strs) {
            try {
                JSONObject params = new JSONObject();
                params.put("key1", "session_id");
                params.accumulate("value1", UserSession.getInstance().getSessionId());
                params.put("key2", "order_id");
                params.accumulate("value2", order_id);
                JSONObject json = DriverApiClient.post("driver-car-order/driver-receipt-user-aboard", params, false);
                return json;
            } catch (Exception ex) {
                errorMessage = "暂无网络，请检测网络连接";

                // On a network exception, tracking stops and finish() is called from the
                // background thread. Then null is returned so onPostExecute shows the error.
                trackClient.stopTrack(new TrackParam(8213L, terminalId), new TrackEventAdapter());
                finish();

                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            super.onPostExecute(json);
            if (json == null) {
                showMessage(errorMessage);
                return;
            }
            // data.code is turned into a string, so a code of 0 gives "0".
            String code = json.optJSONObject("data").optInt("code") + "";
            if (code != null && code.equals("0")) {
                // With code "0", status 1 opens GoingSourceActivity with the destination extras
                // and the aboard_time from the list object, then finishes. Status 2 finishes
                // without navigating. Any other status returns and keeps this screen open.
                if (json.optInt("status") == 1) {
                    String aboard_time = json.optJSONObject("list").optString("aboard_time");
                    Intent intent = new Intent(WaitingWelcomeActivity.this, GoingSourceActivity.class);
                    intent.putExtra("end_address", end_address);
                    intent.putExtra("end_lat", end_lat);
                    intent.putExtra("end_lng", end_lng);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("aboard_time", aboard_time);
                    startActivity(intent);
                } else if (json.optInt("status") != 2) {
                    return;
                }
            } else {
                // A non-zero code sends the driver to login and stops tracking before finishing.
                // The status branches above do not call stopTrack.
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();

                trackClient.stopTrack(new TrackParam(8213L, terminalId), new TrackEventAdapter());
            }
            finish();
        }
    }

    public void startSocket() {
        // ActivityUtil.init runs before connecting, and the close codes in the Handler call
        // ActivityUtil.release. This activity is the listener, so frames arrive in onSuccess, and
        // onDestroy closes the socket.
        ActivityUtil.init(this);
        socketClient = new SocketClient("203.0.113.10", 9696);
        socketClient.connect();
        socketClient.setSocketListener(this);
        socketClient.start();
    }

    @OnClick({R.id.btn_nav, R.id.pick_up,R.id.iv_phone})
    public void onClick(View v) {
        // The dial intent opens the dialer with user_mobile filled in but does not place the call.
        // The navigation button does nothing until a fix has set startPoint. It then passes both
        // points' coordinates and terminalId to NaviActivity2.
        Intent intent;
        switch (v.getId()) {
            case R.id.pick_up:
                showPickUpDialog();
                break;
            case R.id.iv_phone:
                intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + userMobile));
                startActivity(intent);
                break;
            case R.id.btn_nav:
                if (startPoint == null) {
                    break;
                }
                intent = new Intent(WaitingWelcomeActivity.this, NaviActivity2.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("slat", startPoint.getLatitude());
                intent.putExtra("slng", startPoint.getLongitude());
                intent.putExtra("lat", endPoint.getLatitude());
                intent.putExtra("lng", endPoint.getLongitude());
                intent.putExtra("terminalId", terminalId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 驾车路线规划结果回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Drawing happens only when errorCode is 1000 and at least one path came back. Only the
        // first path is drawn, with node markers and the view zoomed to fit it, and the result is
        // kept in routeResult.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    routeResult = result;
                    final DrivePath drivePath = routeResult.getPaths().get(0);
                    RouteOverlay drivingRouteOverlay = new RouteOverlay(this, aMap,
                            drivePath,
                            routeResult.getStartPos(),
                            routeResult.getTargetPos());
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    drivingRouteOverlay.showNodeMarkers();
                    drivingRouteOverlay.showRouteLine();
                    drivingRouteOverlay.setIsColorfulline(false);
                } else if (result != null) {
                    result.getPaths();
                }
            }
        }
    }

    /**
     * Each lifecycle override forwards the matching call to mapView.
     */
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
    protected void onDestroy() {
        // Closes the socket and stops and destroys the location client along with the map view.
        super.onDestroy();
        mapView.onDestroy();
        socketClient.close();
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    @Override
    public void onBackPressed() {
        showToast("您正在前往接驾，请不要退出app");
    }

    // 公交路线规划
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    /**
     * 步行路线规划搜索回调
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    }

    /**
     * Ride, bus and walk results are ignored, because only drive routes are requested.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Runs on every fix from the location client. Because addresses are requested, it can show
        // the current street address as the start name.
        if (aMapLocation != null) {
            tv_startName.setText(aMapLocation.getAddress());
        }
    }
}
