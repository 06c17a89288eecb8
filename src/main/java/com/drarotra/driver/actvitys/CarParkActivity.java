/*
 * Shows parking places near the device, or ones that match typed text, as a vertical list. Once
 * coarse location permission is held, onCreate or onRequestPermissionsResult attaches a text
 * watcher and starts a location client. The first good fix stores the coordinates, stops the
 * client and, while the search text is empty, runs a nearby search. Each text change either
 * restarts location (empty text) or runs an unbounded keyword search. Both searches replace the
 * shared query field, and onPoiSearched only shows a result whose query equals that field,
 * building a new adapter each time.
 */
package com.drarotra.driver.actvitys;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.CarParkAdapter;
import com.drarotra.driver.bean.CarParkBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/main/carPark")
public class CarParkActivity extends BaseActivity implements View.OnClickListener,
        PoiSearch.OnPoiSearchListener {
    /**
     * The most recent search query; onPoiSearched compares each incoming result against it so that
     * a reply to an older search is not shown.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private TextView districtText;
    private EditText searchEdit;

    /**
     * Set by each successful fix and copied into every CarParkBean; it stays 0.0 if no fix has
     * arrived before a keyword search returns.
     */
    private double currentLatitude;
    private double currentLongitude;
    private PoiResult poiResult;
    /**
     * Reset to 0 by both search methods, so only the first page of up to 20 items is ever
     * requested.
     */
    private int pageNum = 0;

    private RecyclerView recyclerView;
    private ImageView backButton;
    /**
     * Mirrors the search box text; the empty string means the list should come from a
     * location-based search.
     */
    private String keyword = "";

    /**
     * POI type passed to every query, so both searches are limited to this one category.
     */
    private String poiType = "停车场";//搜索类型

    /**
     * Replaced with a new instance on every accepted search result, not updated in place.
     */
    private CarParkAdapter adapter;

    // 当前是否有 GPS
    private boolean isGpsEnabled(Context context) {
        // Returns false when the system service is unavailable, so a missing LocationManager is
        // treated the same as GPS being off.
        LocationManager locManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locManager != null && locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    //声明AMapLocationClient类对象
    AMapLocationClient locationClient = null;
    //声明定位回调监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // The GPS provider is checked on every callback; when it is off, only a centered toast
            // is shown and no coordinates are stored and no search runs.
            if (!isGpsEnabled(getApplicationContext())) {
                Toast toast = Toast.makeText(getApplicationContext(), "未开启GPS", Toast.LENGTH_SHORT);
                /**
                 If the given position is one of Gravity.TOP, Gravity.BOTTOM, Gravity.LEFT, Gravity.RIGHT,
                 Gravity.START or Gravity.END, it will be supplemented by Gravity.CENTER_VERTICAL
                 or Gravity.CENTER.
                 gravity取值即为toast的显示位置,中间，底部，顶部等
                 */
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                if (location != null) {
                    if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        double latitude,longitude;

                        location.getLocationType();
                        latitude = location.getLatitude();//获取纬度
                        // Stored in fields so that later keyword results can still pass the device
                        // position into each bean.
                        currentLatitude = latitude;
                        longitude = location.getLongitude();//获取经度
                        currentLongitude = longitude;
                        LatLonPoint centerPoint = new LatLonPoint(latitude, longitude);
                        location.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(location.getTime());
                        df.format(date);//定位时间
                        location.getAddress();
                        location.getCountry();
                        location.getProvince();
                        location.getCity();
                        location.getDistrict();
                        location.getStreet();
                        location.getStreetNum();
                        location.getCityCode();
                        location.getAdCode();
                        location.getAoiName();
                        location.getBuildingId();
                        location.getFloor();
                        location.getGpsAccuracyStatus();
                        // Stops the client after the first good fix, making each startLocation
                        // call a one-shot lookup.
                        if (null != locationClient) {
                            locationClient.stopLocation();
                        }

                        // The value from getAoiName() is passed as the query keyword, and the bound below
                        // limits results to an area around this fix.
                        if ("".equals(keyword)) {
                            searchNearby(location.getAoiName(), latitude, longitude);
                        }

                    } else {
                        String errText = "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:" + location.getErrorInfo();
                    }
                }
            }
        }
    };

    /**
     * Builds a query from the given text, the fixed poiType and an empty city, with 20 items per
     * page starting at page 0. The bound is a 10000 metre circle around the given point, so only
     * nearby results come back. Results arrive asynchronously in onPoiSearched.
     */
    private void searchNearby(String district, double latitude, double longitude) {
        pageNum = 0;
        query = new PoiSearch.Query(district, poiType, "");
        query.setPageSize(20);// 设置每页最多返回多少条poiItem
        query.setPageNum(pageNum);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * Builds a new client on every call, so each empty-text restart releases the previous client
     * and replaces it.
     */
    private void startLocation() {
        // Any earlier client is released before the field is overwritten, so at most one client is
        // ever held.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        // The listener is registered before the options are set and before startLocation() is called.
        locationClient.setLocationListener(locationListener);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();

        // 设置定位模式为AMapLocationMode.Hight_Accuracy。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Address data is requested because the fix's AOI name becomes the keyword for the nearby
        // search.
        locationOption.setNeedAddress(true);

        // Network timeout for a location request, in milliseconds (20 seconds).
        locationOption.setHttpTimeOut(20000);

        // With caching off, each start gets a new fix rather than a cached one.
        locationOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);

        // Results are delivered to locationListener, which stops the client after the first good
        // fix.
        locationClient.startLocation();
    }

    /**
     * Only afterTextChanged does work, so every edit, including each keystroke, starts a new
     * search.
     */
    private void addSearchWatcher() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is updated before branching so that a location fix arriving later sees
                // the typed text and does not run a nearby search over it.
                keyword = String.valueOf(s);
                if ("".equals(keyword)) {
                    startLocation();
                } else {
                    searchByKeyword(keyword);
                }
            }
        });
    }

    /**
     * Same query setup as searchNearby but without a search bound, so matches are not limited to
     * the area around the device. The parameter hides the keyword field.
     */
    protected void searchByKeyword(String keyword) {
        pageNum = 0;
        query = new PoiSearch.Query(keyword, poiType, "");   //这里的poiType是搜索类型 如加油站  停车场 等
        query.setPageSize(20);
        query.setPageNum(pageNum);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void setLayout() {

    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; it closes the screen.
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_park);

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        districtText = (TextView) findViewById(R.id.tv_dq);
        searchEdit = (EditText) findViewById(R.id.et_search);//输入框
        // The hint text is given a 15 dp absolute size (the true flag means the size is in
        // device-independent pixels), independent of the input text size.
        SpannableString ss = new SpannableString("您要去哪里？");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString hintSS = new SpannedString(ss);
        searchEdit.setHint(hintSS);

        recyclerView = (RecyclerView) findViewById(R.id.rv_carPark);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Without coarse location permission, the permission is requested with code 0 and setup
        // waits for onRequestPermissionsResult; with it, setup runs at once.
        if (androidx.core.content.ContextCompat.checkSelfPermission(CarParkActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        } else {
            addSearchWatcher();
            startLocation();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Setup continues only for request code 0 with the first result granted; on denial the
        // screen stays without a watcher or location updates.
        if (requestCode == 0 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            addSearchWatcher();
            startLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client when the screen is destroyed.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates while the screen is paused.
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        String errorMsg = "";
        // 1000 is the search service's success code; any other code is shown to the user in a
        // toast.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {  // 搜索poi的结果
                // A result for a query that has since been replaced is dropped without any
                // message.
                if (result.getQuery().equals(query)) {  // 是否是同一条
                    poiResult = result;
                    ArrayList<CarParkBean> carParkList = new ArrayList<>();
                    List<PoiItem> poiItems = poiResult.getPois();  // 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();  // 当搜索不到poiitem数据时，会有一些搜索建议，如果需要，可以记录下来，该数据在SuggestionCity（建议城市）类中包含如下内容：
                    // SearchSuggestionCityList：建议城市列表	包含SuggestionCity（建议城市）类中数据如下 cityName（城市名称）、
                    // cityCode（城市区号）、adCode（城市编码）。
                    List<String> keywords = poiResult.getSearchSuggestionKeywords(); //关键字建议
                    // Each POI becomes one bean that carries both its own coordinates and the
                    // stored device coordinates.
                    for (PoiItem poiItem : poiItems) {
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        double longitude = latLonPoint.getLongitude();//经度
                        double latitude = latLonPoint.getLatitude();//纬度
                        String title = poiItem.getTitle();
                        String snippet = poiItem.getSnippet();
                        String provinceName = poiItem.getProvinceName();
                        String cityName = poiItem.getCityName();
                        String parkingType = poiItem.getParkingType();
                        String adName = poiItem.getAdName();
                        CarParkBean bean = new CarParkBean(latLonPoint,longitude, latitude,  title,  snippet,  provinceName,  cityName,  adName,  parkingType,currentLatitude,currentLongitude);
                        carParkList.add(bean);
                    }
                    // The adapter also receives districtText, so the list can update that view.
                    adapter = new CarParkAdapter(R.layout.item_car_park, carParkList, districtText);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Reached when the result or its query is null.
                errorMsg = "无搜索结果";
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        } else {
            errorMsg = "错误码" + rCode;
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
