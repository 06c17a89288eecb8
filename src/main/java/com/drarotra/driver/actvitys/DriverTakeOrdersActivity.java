/*
 * Runs the driver's order-taking screen. A socket client delivers hex-encoded frames to onSuccess,
 * which splits off a four-character message code, decodes the payload to JSON text and hands both
 * to a main-thread Handler. The handler either binds the socket's client id to the session through
 * BindClientIdTask, or turns an order message into a PassengerInfo, appends it to passengers
 * unless its order id is already there, and shows the entry at orderIndex on the map with its
 * pickup marker and distance. The next button walks orderIndex round the list, and the order
 * button sends the current entry to ReceiptOrderTask, which opens WaitingWelcomeActivity on
 * success. Each my-location fix records currentLocation for camera fitting and, until stopUpload
 * is set, uploads a position to the AMap nearby service; leaving the screen clears that upload and
 * returns to TaxiActivity.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.nearby.UploadInfo;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.PassengerInfo;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.socket.SocketClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.utils.ActivityUtil;

import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverTakeOrdersActivity extends BaseActivity
        implements AMap.OnMyLocationChangeListener, AMapLocationListener, NearbySearch.NearbyListener, SocketClient.SocketListener {

    /**
     * Static, so it outlives any single instance; onDestroy sets it back to null so the inner
     * task, which holds a reference to this activity, is released.
     */
    private static ReceiptOrderTask receiptOrderTask;

    /**
     * Same lifetime rule as receiptOrderTask: created when a client-id message arrives and cleared
     * in onDestroy.
     */
    private static BindClientIdTask bindClientTask;
    LinearLayout searchLayout;

    /**
     * Bound by ButterKnife rather than by findViewById; it is made visible when an order message
     * arrives, at the same moment searchLayout is hidden.
     */
    @BindView(R.id.rl_show)
    RelativeLayout rl_show;

    MapView mapView;
    private AMap aMap;
    private MyLocationStyle locationStyle;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Pickup point of the passenger at orderIndex, rebuilt every time the displayed order changes.
     */
    private LatLonPoint startPoint;
    /**
     * Set only by onMyLocationChange; it stays null until the first fix, and every camera move is
     * skipped while it is null.
     */
    private LatLonPoint currentLocation;
    TextView distanceView;
    TextView startNameView;
    TextView endNameView;
    SocketClient socketClient;
    private Handler messageHandler;
    String nickName;
    String avatarSrc;
    String driverToUserDistance;
    String orderId;
    String userMobile;
    String startLat;
    String startLng;
    String endLat;
    String endLng;
    String startAddress;
    String endAddress;

    /**
     * Becomes true after the first order passes validation and is never reset; while it is false
     * the next and order buttons only show a toast.
     */
    boolean hasOrders = false;
    /**
     * Orders in arrival order, with no two sharing an order_id; every entry has passed isNumber on
     * start lat, start lng and distance, so the Double.valueOf calls made on them later do not
     * throw.
     */
    List<PassengerInfo> passengers = new ArrayList<>();
    /**
     * Index into passengers of the order on screen. New arrivals do not move it; only the next
     * button does, wrapping to 0 past the end.
     */
    int orderIndex = 0;
    /**
     * Code of the message being handled, written on the main thread by messageHandler.
     */
    String messageCode;
    String clientId;
    NearbySearch nearbySearch;

    /**
     * Once true, onMyLocationChange stops uploading positions; it is set before the nearby info is
     * cleared, so a later fix does not upload again.
     */
    boolean stopUpload = false;

    /**
     * Sorts two corner points into a northeast and southwest pair so the bounds are valid
     * whichever point is larger. Example: (30, 120, 31, 119) swaps the latitudes, giving northeast
     * (31, 120) and southwest (30, 119), while the longitudes already have the larger value first
     * and stay. The !(a >= b) form also swaps when a value is NaN, and a null argument throws on
     * unboxing.
     */
    public static LatLngBounds buildBounds(Double latitude, Double longitude, Double latitude1, Double longitude1) {
        if (!(latitude >= latitude1)) {
            Double temp_lat = latitude1;
            latitude1 = latitude;
            latitude = temp_lat;
        }
        if (!(longitude >= longitude1)) {
            Double temp_lng = longitude1;
            longitude1 = longitude;
            longitude = temp_lng;
        }
        LatLng northeast = new LatLng(latitude, longitude);//东北角地址的传参
        LatLng southwest = new LatLng(latitude1, longitude1);//西南角地址的传参
        LatLngBounds bounds = new LatLngBounds(southwest, northeast);
        return bounds;
    }

    // Decodes a hex string (spaces ignored) into UTF-8 text
    public static String decodeHex(String hexStr) {
        // Null or empty input gives null, which onSuccess treats as a frame to drop.
        if (hexStr == null || hexStr.equals("")) {
            return null;
        }
        hexStr = hexStr.replace(" ", "");
        // The length is halved with the remainder discarded, so an odd-length string loses its
        // last character; for example "48 69" becomes "4869", two bytes 0x48 and 0x69, which
        // decode to "Hi".
        byte[] baKeyword = new byte[hexStr.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                // A pair that is not valid hex is logged and leaves a zero byte in its place, so
                // decoding carries on.
                baKeyword[i] = (byte) (0xff & Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the conversion threw, hexStr still holds the space-stripped hex and that is what gets
        // returned.
        try {
            hexStr = new String(baKeyword, "UTF-8");
            new String();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return hexStr;
    }

    /**
     * Gets the map only on the first call, so location setup runs once; the my-location listener
     * is set on every call.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            initLocation();
        }
        aMap.setOnMyLocationChangeListener(this);
    }

    /**
     * Starts a continuous location client (every 5000 ms, battery-saving, no address lookup) that
     * reports to onLocationChanged, then styles the map's own my-location layer with a custom
     * icon. Enabling that layer is what produces the onMyLocationChange callbacks, which set
     * currentLocation and drive the uploads.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);

        locationOption = new AMapLocationClientOption();

        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationOption.setInterval(5000L);

        locationOption.setNeedAddress(false);

        locationOption.setOnceLocation(false);

        locationClient.setLocationOption(locationOption);

        locationClient.startLocation();

        locationStyle = new MyLocationStyle();
        // Alpha 0 for both stroke and fill hides the accuracy circle around the icon.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.home_location));
        aMap.setMyLocationStyle(
                locationStyle.myLocationType(5));
        aMap.setMyLocationStyle(locationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置隐藏缩放控件
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置隐藏定位按钮
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_driver_take_orders);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * Views and the map are set up before the handler is built, and the socket is connected last,
     * so the handler and views exist before the first frame can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("接单中");
        mapView = findViewById(R.id.map);
        searchLayout = findViewById(R.id.ll_search);
        distanceView = findViewById(R.id.tv_distance);
        startNameView = findViewById(R.id.tv_startName);
        endNameView = findViewById(R.id.tv_endName);
        // MapView must receive the activity's lifecycle calls; onCreate is passed here, and
        // onResume, onPause and onDestroy are forwarded below.
        mapView.onCreate(savedInstanceState);
        initMap();

        // A no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread, so frames posted from onSuccess update views on the UI thread.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // 1 is the only what value onSuccess sends; msg.obj holds the decoded JSON
                    // text and the bundle holds the code.
                    case 1:
                        messageCode = msg.getData().getString("code");
                        try {
                            // Text that is not a JSON object throws JSONException, which the catch
                            // below logs, dropping the message.
                            JSONObject messageObject = new JSONObject(String.valueOf(msg.obj));

                            if (messageCode.equals("00c8")) {

                                // The client id is kept in a field because BindClientIdTask reads
                                // it on its background thread.
                                clientId = messageObject.optString("client_id");
                                bindClientTask = new BindClientIdTask();
                                bindClientTask.execute();
                            } else if (messageCode.equals("0065")) {
                                // The views switch to the order panel before the payload is
                                // checked, so a message that is then rejected still leaves the
                                // panel showing.
                                searchLayout.setVisibility(View.INVISIBLE);
                                rl_show.setVisibility(View.VISIBLE);
                                // Only the first element of user_info is read; a missing array
                                // throws JSONException and an empty one yields null, which is
                                // handled just below.
                                JSONArray userArray = messageObject.getJSONArray("user_info");
                                JSONObject userInfo = userArray.optJSONObject(0);
                                if (userInfo == null) {
                                    return;
                                }
                                nickName = userInfo.optString("nick_name");
                                driverToUserDistance = userInfo.optString("driver_to_user_distance");
                                startLat = userInfo.optString("start_lat");
                                startLng = userInfo.optString("start_lng");
                                startAddress = userInfo.optString("start_address");
                                userMobile = userInfo.optString("user_mobile");
                                avatarSrc = userInfo.optString("avatar_src");
                                endAddress = userInfo.optString("end_address");
                                endLat = userInfo.optString("end_lat");
                                endLng = userInfo.optString("end_lng");
                                orderId = userInfo.optString("order_id");
                                // Messages whose start coordinates or distance are not numeric are
                                // dropped here, keeping the list invariant that later unboxing
                                // relies on; end coordinates are not checked.
                                if (!isNumber(startLat) || !isNumber(startLng) || !isNumber(driverToUserDistance)) {
                                    return;
                                }
                                PassengerInfo passengerInfo = new PassengerInfo();
                                passengerInfo.setNick_name(nickName);
                                passengerInfo.setAvatar_src(avatarSrc);
                                passengerInfo.setUser_mobile(userMobile);
                                passengerInfo.setDriver_to_user_distance(driverToUserDistance);
                                passengerInfo.setStart_address(startAddress);
                                passengerInfo.setStart_lng(startLng);
                                passengerInfo.setStart_lat(startLat);
                                passengerInfo.setEnd_address(endAddress);
                                passengerInfo.setEnd_lng(endLng);
                                passengerInfo.setEnd_lat(endLat);
                                passengerInfo.setOrder_id(orderId);
                                ActivityUtil.removeActivity();

                                // A duplicate order id returns before hasOrders or the display are
                                // touched, so a repeated message changes nothing on screen.
                                if (passengers.size() == 0) {
                                    passengers.add(passengerInfo);
                                } else {
                                    for (int k = 0; k < passengers.size(); k++) {
                                        if (orderId.equals(passengers.get(k).getOrder_id())) {
                                            return;
                                        }
                                    }
                                    passengers.add(passengerInfo);
                                }
                                hasOrders = true;
                                // The display is refreshed for the order at orderIndex, not the
                                // one just added; with orderIndex 0, a second arrival redraws the
                                // first order's marker, addresses and distance.
                                startPoint = new LatLonPoint(Double.valueOf(passengers.get(orderIndex).getStart_lat()),
                                        Double.valueOf(passengers.get(orderIndex).getStart_lng()));
                                startNameView.setText(passengers.get(orderIndex).getStart_address());
                                endNameView.setText(passengers.get(orderIndex).getEnd_address());
                                LatLng temp = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
                                MarkerOptions markerOptions = new MarkerOptions()
                                        .position(temp)
                                        .draggable(true)
                                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_start)));
                                aMap.addMarker(markerOptions);
                                // The camera moves only once onMyLocationChange has set
                                // currentLocation. It fits both points with a 10-pixel padding
                                // over 1000 ms.
                                if (currentLocation != null) {
                                    aMap.animateCamera(
                                            CameraUpdateFactory.newLatLngBounds(buildBounds(Double.valueOf(currentLocation.getLatitude()),
                                                    Double.valueOf(currentLocation.getLongitude()),
                                                    Double.valueOf(startPoint.getLatitude()),
                                                    Double.valueOf(startPoint.getLongitude())), 10),
                                            1000,
                                            null
                                    );
                                }
                                // Above 1000 the distance is shown in kilometres with two
                                // decimals, otherwise in metres as the raw double: 1500 gives 1.50
                                // km, 800 gives 800.0 m, and exactly 1000 stays in metres.
                                Double distance = Double.valueOf(passengers.get(orderIndex).getDriver_to_user_distance());
                                if (distance > 1000) {
                                    distanceView.setText("距离您" + String.format("%.2f", distance / 1000) + "公里");
                                } else {
                                    distanceView.setText("距离您" + distance + "米");
                                }
                            } else if (messageCode.equals("0064")) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        connectSocket();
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
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        mapView.onDestroy();
        // socketClient is always set by connectSocket during onCreate, so it can be closed here
        // without a null check.
        socketClient.close();
        receiptOrderTask = null;
        bindClientTask = null;
        NearbySearch.destroy();
    }

    /**
     * Each non-null fix updates currentLocation, which the order display uses to fit the camera
     * around the driver and the pickup point. The uploaded point is read from ChargeApp's latitude
     * and longitude rather than from this fix, and it is tagged with the session's tid as the user
     * id.
     */
    @Override
    public void onMyLocationChange(Location location) {
        LatLng temp;
        if (location != null) {
            temp = new LatLng(location.getLatitude(), location.getLongitude());
            currentLocation = new LatLonPoint(location.getLatitude(), location.getLongitude());
            if (!stopUpload) {
                UploadInfo info = new UploadInfo();
                info.setCoordType(1);
                info.setPoint(new LatLonPoint(ChargeApp.getLatitude(), ChargeApp.getLongitude()));
                info.setUserID(SessionManager.getTid());

                NearbySearch.getInstance(getApplicationContext()).addNearbyListener(this);
                NearbySearch.getInstance(getApplicationContext()).uploadNearbyInfoAsyn(info);
            }
            Bundle bundle = location.getExtras();
        }
    }

    @OnClick({R.id.iv_next, R.id.iv_order, R.id.iv_wheelbarrow, R.id.lay100})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Advances orderIndex and redraws, wrapping to 0 past the end: with three orders at
            // index 2, a tap makes it 3, which is not below the size, so the first order is shown
            // again. aMap.clear() runs before addMarker, so only the displayed order's pickup
            // marker remains.
            case R.id.iv_next:
                Double distance;
                if (hasOrders) {
                    ActivityUtil.finishAll();
                    orderIndex++;
                    if (passengers.size() > orderIndex) {
                        startPoint = new LatLonPoint(Double.valueOf(passengers.get(orderIndex).getStart_lat()),
                                Double.valueOf(passengers.get(orderIndex).getStart_lng()));
                        endNameView.setText(passengers.get(orderIndex).getEnd_address());
                        startNameView.setText(passengers.get(orderIndex).getStart_address());
                        aMap.clear();
                        LatLng temp = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(temp)
                                .draggable(true)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_start)));
                        aMap.addMarker(markerOptions);
                        if (currentLocation != null) aMap.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(buildBounds(Double.valueOf(currentLocation.getLatitude()),
                                        Double.valueOf(currentLocation.getLongitude()),
                                        Double.valueOf(startPoint.getLatitude()),
                                        Double.valueOf(startPoint.getLongitude())), 10),
                                1000,
                                null
                        );
                        distance = Double.valueOf(passengers.get(orderIndex).getDriver_to_user_distance());
                        if (distance > 1000) {
                            distanceView.setText("距离您" + String.format("%.2f", distance / 1000) + "公里");
                        } else {
                            distanceView.setText("距离您" + distance + "米");
                        }
                    } else {
                        orderIndex = 0;
                        startPoint = new LatLonPoint(Double.valueOf(passengers.get(orderIndex).getStart_lat()),
                                Double.valueOf(passengers.get(orderIndex).getStart_lng()));
                        endNameView.setText(passengers.get(orderIndex).getEnd_address());
                        startNameView.setText(passengers.get(orderIndex).getStart_address());
                        aMap.clear();
                        LatLng temp = new LatLng(startPoint.getLatitude(), startPoint.getLongitude());
                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(temp)
                                .draggable(true)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.home_start)));
                        aMap.addMarker(markerOptions);
                        if (currentLocation != null) aMap.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(buildBounds(Double.valueOf(currentLocation.getLatitude()),
                                        Double.valueOf(currentLocation.getLongitude()),
                                        Double.valueOf(startPoint.getLatitude()),
                                        Double.valueOf(startPoint.getLongitude())), 10),
                                1000,
                                null
                        );
                        distance = Double.valueOf(passengers.get(0).getDriver_to_user_distance());
                        if (distance > 1000) {
                            distanceView.setText("距离您" + String.format("%.2f", distance / 1000) + "公里");
                        } else {
                            distanceView.setText("距离您" + distance + "米");
                        }
                    }
                } else {
                    Toast.makeText(this, "暂无订单！", Toast.LENGTH_SHORT).show();
                }
                break;
            // The accept request uses whichever order is at orderIndex when the task runs.
            case R.id.iv_order:
                ActivityUtil.finishAll();
                if (hasOrders) {
                    receiptOrderTask = new ReceiptOrderTask();
                    receiptOrderTask.execute();
                } else {
                    Toast.makeText(this, "暂无订单！", Toast.LENGTH_SHORT).show();
                }
                break;
            // lay100 and iv_wheelbarrow act like the back key: uploads stop, the nearby info for
            // this driver's tid is cleared asynchronously, and TaxiActivity opens with flag 1
            // before this activity finishes.
            case R.id.lay100:
                stopUpload = true;
                nearbySearch = NearbySearch.getInstance(getApplicationContext());
                nearbySearch.setUserID(SessionManager.getTid());
                nearbySearch.addNearbyListener(this);
                // The result of the clear arrives later in onUserInfoCleared.
                nearbySearch.clearUserInfoAsyn();
                intent = new Intent(this, TaxiActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                this.finish();
                break;
            case R.id.iv_wheelbarrow:
                stopUpload = true;
                nearbySearch = NearbySearch.getInstance(getApplicationContext());
                nearbySearch.setUserID(SessionManager.getTid());
                nearbySearch.addNearbyListener(this);
                nearbySearch.clearUserInfoAsyn();
                intent = new Intent(this, TaxiActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Registers this activity with ActivityUtil, then builds the socket client and attaches this
     * activity as its listener before start(), so frames from the first connection reach
     * onSuccess.
     */
    public void connectSocket() {
        ActivityUtil.addActivity(this);
        socketClient = new SocketClient("203.0.113.10", 9696);
        socketClient.init();
        socketClient.setListener(this);
        socketClient.start();
    }

    /**
     * Accepts anything Double.valueOf parses: "12.5" is true, "" and "abc" are false, and "NaN" or
     * "Infinity" are true too. Null gives false instead of throwing.
     */
    private static boolean isNumber(String value) {
        if (value == null) {
            return false;
        }
        try {
            Double.valueOf(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A frame shorter than 22 characters cannot hold the 16-character header and the 6-character
     * trailer. At exactly 22 the payload is empty, decodeHex returns null and the frame is
     * dropped; a 30-character frame leaves an 8-character payload, which becomes 4 bytes of text.
     */
    @Override
    public void onSuccess(String s) {
        // Chars 12-16 hold the message code; the hex payload runs up to the last 6 chars
        if (s == null || s.length() < 22) {
            return;
        }
        String code = s.substring(12, 16);
        s = s.substring(16, s.length() - 6);
        s = decodeHex(s);
        if (s == null) {
            return;
        }
        // The code is sent only after the payload has decoded. It travels with the message, and
        // the handler stores it in messageCode.
        Message message = new Message();
        message.what = 1;
        message.obj = s.toString();
        Bundle data = new Bundle();
        data.putString("code", code);
        message.setData(data);
        // Posting through messageHandler runs the parsing and view updates on the main thread,
        // whatever thread calls onSuccess.
        messageHandler.sendMessage(message);
    }

    /**
     * Accepts the order at orderIndex by posting the session id and order id as numbered key/value
     * pairs; accumulate on a key not yet present acts like put. A response whose data carries a
     * nonzero code logs the driver out, status 1 opens WaitingWelcomeActivity, and any other
     * status only shows the server's info text.
     */
    public class ReceiptOrderTask extends BaseAsyncTask<String, Void, JSONObject> {

        /**
         * Set only when the request throws; if the client returns null without throwing, this
         * empty default is what gets shown.
         */
        private String errorMessage = "";

        public ReceiptOrderTask() {
            super(DriverTakeOrdersActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject sendParam = new JSONObject();
            try {
                sendParam.put("key1", "session_id");
                sendParam.accumulate("value1", UserSession.getInstance().getSessionId());
                sendParam.put("key2", "order_id");
                sendParam.accumulate("value2", passengers.get(orderIndex).getOrder_id());
                return DriverApiClient.postWithImages("driver-car-order/driver-receipt-order", sendParam, null);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject driverInfo) {
            super.onPostExecute(driverInfo);
            if (null == driverInfo) {
                showMessage(errorMessage);
                return;
            }
            JSONObject data = driverInfo.optJSONObject("data");
            // A missing data object counts as not expired here, so the status field alone decides
            // the outcome.
            if (data != null && data.optInt("code") != 0) {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
            } else {
                if (driverInfo.optInt("status") == 1) {
                    // The chosen order's coordinates, addresses, mobile, avatar and id are passed
                    // as extras under the same names used in the socket payload.
                    Intent intent = new Intent(DriverTakeOrdersActivity.this, WaitingWelcomeActivity.class);
                    intent.putExtra("start_lat", passengers.get(orderIndex).getStart_lat());
                    intent.putExtra("start_lng", passengers.get(orderIndex).getStart_lng());
                    intent.putExtra("end_lat", passengers.get(orderIndex).getEnd_lat());
                    intent.putExtra("end_lng", passengers.get(orderIndex).getEnd_lng());
                    intent.putExtra("start_address", passengers.get(orderIndex).getStart_address());
                    intent.putExtra("end_address", passengers.get(orderIndex).getEnd_address());
                    intent.putExtra("user_mobile", passengers.get(orderIndex).getUser_mobile());
                    intent.putExtra("avatar_src", passengers.get(orderIndex).getAvatar_src());
                    intent.putExtra("order_id", passengers.get(orderIndex).getOrder_id());
                    startActivity(intent);
                } else {
                    showMessage(driverInfo.optString("info"));
                    // Returning here skips the finish below, so a refused order leaves the driver
                    // on this screen with the list unchanged.
                    return;
                }
            }
            DriverTakeOrdersActivity.this.finish();
        }
    }

    /**
     * Registers the socket's client id against the session. Unlike ReceiptOrderTask, every
     * response other than success is treated as an expired session: the login route opens and this
     * activity finishes.
     */
    public class BindClientIdTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public BindClientIdTask() {
            super(DriverTakeOrdersActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject sendParam = new JSONObject();
                sendParam.put("key1", "session_id");
                sendParam.accumulate("value1", UserSession.getInstance().getSessionId());
                sendParam.put("key2", "client_id");
                sendParam.accumulate("value2", clientId);
                return DriverApiClient.post("driver/bind-client-id", sendParam, false);

            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject driverInfo) {
            super.onPostExecute(driverInfo);
            if (null == driverInfo) {
                showMessage(errorMessage);
                return;
            }
            JSONObject data = driverInfo.optJSONObject("data");
            // Success needs status 1 and either no data object or a data code of 0; for example
            // {status:1} passes, while {status:0} or {status:1, data:{code:2}} both log the driver
            // out.
            if ((data == null || data.optInt("code") == 0) && driverInfo.optInt("status") == 1) {
            } else {
                showMessage("账号已过期");
                ARouter.getInstance().build("/user/login").navigation();
                DriverTakeOrdersActivity.this.finish();
            }
        }
    }

    @Override
    public void onNearbyInfoSearched(NearbySearchResult nearbySearchResult, int i) {

    }

    @Override
    public void onNearbyInfoUploaded(int i) {

    }

    /**
     * Runs when clearUserInfoAsyn completes; any code other than 1000 does nothing here, since the
     * screens that start the clear already call finish themselves.
     */
    @Override
    public void onUserInfoCleared(int i) {
        if (i == 1000) {
            ActivityUtil.finishAll();
            finish();
        }
    }

    /**
     * Same steps as the lay100 and iv_wheelbarrow buttons, so the back key also stops uploads and
     * clears the nearby info instead of only closing the screen.
     */
    @Override
    public void onBackPressed() {
        stopUpload = true;
        nearbySearch = NearbySearch.getInstance(getApplicationContext());
        nearbySearch.setUserID(SessionManager.getTid());
        nearbySearch.addNearbyListener(this);
        nearbySearch.clearUserInfoAsyn();
        Intent intent = new Intent(this, TaxiActivity.class);
        intent.putExtra("flag", 1);
        startActivity(intent);
        this.finish();
    }
}
