/*
 * Runs a navigation screen that also tracks the driver's position and listens to a server socket
 * for commands. onCreate builds the track client and map view, starts the track session, creates
 * messageHandler and finally opens the socket. The track session queries the terminal, registers
 * one when none exists, then starts tracking, with a foreground notification on Android 8.0 and
 * above. Socket frames reach onSuccess, which cuts out the command code and hex payload and posts
 * them to messageHandler. There a client id starts BindClientIdTask, and the two stop commands end
 * tracking and switch to TaxiActivity. Route calculation begins in onInitNaviSuccess, and GPS
 * navigation starts once a route succeeds.
 */
package com.drarotra.driver.navi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.track.TrackParam;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.TaxiActivity;
import com.drarotra.driver.actvitys.WaitingWelcomeActivity;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.socket.SocketClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.utils.ActivityUtil;
import com.drarotra.driver.utils.TrackCallback;
import com.drarotra.driver.utils.TrackEventAdapter;

import app.module.base.util.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导航页面二
 */
public class NaviActivity2 extends BaseActivity implements SocketClient.SocketListener {
    String clientId;
    /**
     * Static, so one reference is shared by every instance of this activity; it is replaced on
     * each 00c8 command and cleared in onDestroy.
     */
    private static BindClientIdTask bindTask;
    private Handler messageHandler;
    com.amap.api.track.AMapTrackClient trackClient;
    /**
     * Chooses the branch in the terminal query callback: false starts tracking directly, true adds
     * a new track before starting.
     */
    private boolean registered = false;
    /**
     * Starts as the terminalId intent extra (0 when absent), then is overwritten by the terminal
     * query or registration callback; every startTrack and stopTrack call uses whatever value is
     * current at that moment.
     */
    private long terminalId;

    SocketClient socketClient;
    /**
     * Written by onSuccess for each frame; the handler reads the code from the message bundle, not
     * from this field.
     */
    String commandCode;

    @Override
    public void initViews() {

    }

    protected double startLat;
    protected double startLng;
    protected double destLat;
    protected double destLng;

    @Override
    public void initRoutePoints() {
        // Missing extras default to 0.0, so a coordinate that was not passed becomes 0.
        destLat = getIntent().getDoubleExtra("lat", 0d);
        destLng = getIntent().getDoubleExtra("lng", 0d);
        startLat = getIntent().getDoubleExtra("slat", 0d);
        startLng = getIntent().getDoubleExtra("slng", 0d);
        endPoint = new NaviLatLng(startLat, startLng);
        startPoint = new NaviLatLng(destLat, destLng);
    }

    /**
     * 连接socket
     */
    public void connectSocket() {
        ActivityUtil.attach(this);
        socketClient = new SocketClient("203.0.113.10", 9696);
        socketClient.init();
        // Registers this activity so each received frame is delivered to onSuccess.
        socketClient.setListener(this);

        socketClient.start();
    }


    @Override
    public void onCalculateRouteSuccess(int[] ids) {
        super.onCalculateRouteSuccess(ids);
        // Navigation starts as soon as a route is calculated, with no route selection step, and
        // NaviType.GPS follows real positioning rather than a simulated run.
        naviEngine.startNavi(NaviType.GPS);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_navi);

        terminalId = getIntent().getLongExtra("terminalId", 0L);
        // Must be created before startTrackSession, which uses it at once.
        trackClient = new com.amap.api.track.AMapTrackClient(getApplicationContext());
        trackClient.setInterval(2, 10);
        trackClient.setCacheSize(20);
        trackClient.setLocationMode(2);
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
        naviView.onCreate(savedInstanceState);
        naviView.setAMapNaviViewListener(this);

        // Returns before tracking starts; terminalId may still change later, when the query or
        // registration callback fires.
        startTrackSession();
        //获取用户是否选择自带语音
        boolean useInnerVoice = getIntent().getBooleanExtra("useInnerVoice", false);
        if (useInnerVoice) {
            naviEngine.setUseInnerVoice(useInnerVoice);
        }

        // The no-argument Handler binds to the looper of the creating thread, here the main thread
        // that runs onCreate, so handleMessage can start activities and finish this one. It must
        // exist before connectSocket, because onSuccess posts to it.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // commandCode is carried in the message, as onSuccess parsed it for this frame.
                String commandCode = msg.getData().getString("commandCode");
                // Only messages built by onSuccess carry what 0x01; msg.obj holds the decoded
                // payload text, which is parsed as JSON.
                if (msg.what == 0x01) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(msg.obj));
                        //00c8:返回client_id
                        if (commandCode.equals("00c8")) {
                            // optString gives an empty client id when the key is missing, and the
                            // bind task still runs with it.
                            clientId = jsonObject.optString("client_id");
                            bindTask = new BindClientIdTask();
                            bindTask.execute();
                        } else if (commandCode.equals("0069")) {
                            //停止服务
                            trackClient.stopTrack(new TrackParam(8213L, terminalId), new TrackEventAdapter());
                            // Tracking is stopped and the activity detached before leaving for
                            // TaxiActivity; finish removes this screen so Back does not return to
                            // it.
                            ActivityUtil.detach();
                            Intent intent = new Intent(NaviActivity2.this, TaxiActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        else if (commandCode.equals("006a")) {
                            //停止服务
                            trackClient.stopTrack(new TrackParam(8213L, terminalId), new TrackEventAdapter());
                            ActivityUtil.detach();
                            Intent intent = new Intent(NaviActivity2.this, TaxiActivity.class);
                            // Same exit as 0069, but TaxiActivity also receives flag 1 so it can
                            // tell the two commands apart.
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                            finish();
                        }
                        else if (commandCode.equals("100")) {

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        connectSocket();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the socket so no more frames reach onSuccess, drops the shared task reference and
        // stops tracking for the last known terminalId.
        socketClient.close();
        bindTask = null;
        trackClient.stopTrack(new TrackParam(8213L, terminalId), new TrackEventAdapter());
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
        // Completion is reported through onCalculateRouteSuccess, which starts navigation.
        naviEngine.calculateDriveRoute(endPoints, startPoints, wayPoints, strategy);
    }

    @Override
    public void onSuccess(String s) {
        // Frame layout as read here: characters 12 to 15 are the command code, and the payload
        // runs from 16 up to the last 6 characters, which are dropped. A 30-character frame gives
        // an 8-character payload, chars 16 to 23, that is 4 bytes. A frame shorter than 22
        // characters makes substring throw.
        commandCode = s.substring(12, 16);
        String content = s.substring(16, s.length() - 6);
        String resultStr = hexToString(content);
        Message msg = new Message();
        msg.what = 0x01;
        msg.obj = resultStr;
        Bundle msgData = new Bundle();
        msgData.putString("commandCode", commandCode);
        msg.setData(msgData);
        // The code travels in the bundle as well as the field, so the handler sees the code of
        // this exact frame even if another frame arrives first.
        messageHandler.sendMessage(msg);
    }


    /**
     * Turns hex text into a string: spaces are removed, each pair of hex digits becomes one byte,
     * and the bytes are read as UTF-8. For example "41 42 43" becomes 414243, then bytes 0x41 0x42
     * 0x43, then ABC. Returns null for null or empty input.
     */
    public static String hexToString(String src) {
        if (src == null || src.equals("")) {
            return null;
        }
        // 去空格
        String encodeStr = src.replace(" ", "");
        // 字节数为16进制字符串长度 / 2
        byte[] baKeyword = new byte[encodeStr.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                // Masks the parsed value to its low 8 bits before the cast; a pair that fails to
                // parse is printed and its byte stays 0.
                baKeyword[i] = (byte) (0xff & Integer.parseInt(
                        encodeStr.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // 按UTF-8解码
            encodeStr = new String(baKeyword, "UTF-8");
            new String();
        } catch (Exception e1) {
            // If decoding fails, the space-stripped hex string is returned as it is.
            e1.printStackTrace();
        }

        return encodeStr;
    }

    /**
     * bind_client_id绑定clientID
     */
    public class BindClientIdTask extends BaseAsyncTask<String, Void, JSONObject> {
        /**
         * Set only when the request throws, and shown by onPostExecute when the result is null.
         */
        private String errorMessage = "";

        public BindClientIdTask() {
            super(NaviActivity2.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... objects) {
            try {
                JSONObject params = new JSONObject();
                // Pairs are sent as key1/value1 and key2/value2; accumulate on a key not yet
                // present stores the value just as put would.
                params.put("key1", "session_id");
                params.accumulate("value1", UserSession.getInstance().getSessionId());
                params.put("key2", "client_id");
                params.accumulate("value2", clientId);
                // Any exception, network or JSON, lands in the catch and yields null.
                JSONObject resJson = DriverApiClient.post("driver/bind-client-id", params, false);
                return resJson;
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject object) {
            super.onPostExecute(object);

            if (object == null) {
                showMessage(errorMessage);
                return;
            }

            JSONObject data = object.optJSONObject("data");
            // Logs out when status is not 1, or when a data object exists with a code other than
            // 0; with no data object only status decides. For example, status 1 with data code 0
            // keeps the session, while status 1 with data code 3 sends the user to login.
            if ((data != null && data.optInt("code") != 0) || object.optInt("status") != 1) {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
                NaviActivity2.this.finish();
            }
        }
    }



    /**
     * 开启轨迹服务
     */
    private void startTrackSession() {
        // 查询终端
        trackClient.queryTerminal(new QueryTerminalRequest(8213L, SessionManager.getTid()), new TrackCallback() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse result) {
                if (result.isSuccess()) {
                    if (result.isTerminalExist()) {
                        terminalId = result.getTid();
                        String message = terminalId + "";

                        if (!registered) {
                            TrackParam para = new TrackParam(8213L, terminalId);
                            // Android 8.0以上使用带notification的start方法
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                para.setNotification(createServiceNotification());
                            }
                            trackClient.startTrack(para, trackListener);
                        } else {
                            // Adds a track for the terminal first and only starts tracking once
                            // that request succeeds; a failure only shows a toast.
                            trackClient.addTrack(new com.amap.api.track.query.model.AddTrackRequest(8213L, terminalId), new TrackCallback() {
                                @Override
                                public void onAddTrackCallback(com.amap.api.track.query.model.AddTrackResponse response) {
                                    if (response.isSuccess()) {
                                        TrackParam para = new TrackParam(8213L, terminalId);
                                        // Android 8.0以上使用带notification的start方法
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            para.setNotification(createServiceNotification());

                                        }

                                        trackClient.startTrack(para, trackListener);
                                    } else {
                                        Toast.makeText(NaviActivity2.this, "网络请求失败，" + response.getErrorMsg(),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    } else {
                        // 没有查询到终端，说明未注册，注册终端
                        registerTerminal();
                    }
                } else {
                    // A failed query shows the error and tracking does not start; nothing retries
                    // it.
                    Toast.makeText(NaviActivity2.this, "网络请求失败，" + result.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void registerTerminal() {
        // Registers a new terminal and starts tracking with the id the service returns; a failure
        // shows a toast and leaves tracking off.
        trackClient.addTerminal(new com.amap.api.track.query.model.AddTerminalRequest("123456", 8213L), new TrackCallback() {
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse response) {
                if (response.isSuccess()) {
                    terminalId = response.getTid();

                    //开启猎鹰服务
                    TrackParam para = new TrackParam(8213L, terminalId);
                    // Android 8.0以上使用带notification的start方法
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        para.setNotification(createServiceNotification());
                    }
                    trackClient.startTrack(para, trackListener);
                } else {
                    Toast.makeText(NaviActivity2.this,
                            "网络请求失败，" + response.getErrorMsg(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Initialized with the field, so it exists before onCreate and before any track call that
     * passes it. Only the start-track result is acted on; the other callbacks are empty.
     */
    private OnTrackLifecycleListener trackListener = new TrackEventAdapter() {
        @Override
        public void onStopTrackCallback(int errorCode, String message) {

        }

        @Override
        public void onStartTrackCallback(int errorCode, String message) {
            // 遇到这几种错误码时重新调用服务
            if (errorCode == 2005
                    || errorCode == 2006
                    || errorCode == 2007) {
                // For these codes the response is startGather with this same listener, not a
                // second startTrack.
                trackClient.startGather(trackListener);
            }
        }

        @Override
        public void onStartGatherCallback(int errorCode, String message) {

        }

        @Override
        public void onBindServiceCallback(int errorCode, String message) {

        }

        @Override
        public void onStopGatherCallback(int errorCode, String message) {

        }
    };

    /**
     * 创建前台服务notification。
     */
    private Notification createServiceNotification() {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating the channel on every call does not add channels, since Android keeps one
            // channel per id; IMPORTANCE_LOW posts it without sound.
            String NOTIFICATION_CHANNEL_ID = "CHANNEL_ID_SERVICE_RUNNING";
            String NOTIFICATION_CHANNEL_NAME = "app service";
            notificationManager
                    .createNotificationChannel(
                            new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                                    NOTIFICATION_CHANNEL_NAME,
                                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
        } else {
            // Before Android 8.0 the builder takes no channel.
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent nfIntent = new Intent(this, WaitingWelcomeActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing WaitingWelcomeActivity and clears the
        // activities above it instead of stacking a new copy.
        nfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(this, 0,
                nfIntent, 0)).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("星途司机app运行中")
                .setContentText("星途司机app运行中");
        return builder.build();
    }

}
