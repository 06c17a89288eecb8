/*
 * Runs the location client from creation until destruction and copies each error-free fix to the
 * two app-level holders. The binder carries no methods, so binding only controls how long the
 * service lives.
 */
package com.drarotra.driver.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drarotra.driver.ChargeApp;
import com.drarotra.kuaiyun.DriverApp;

import app.lib.base.event.CityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Locates every 5 s while bound and keeps DriverApp.location (and ChargeApp's position, read by the
 * station screens) at the latest good fix. A new city is posted sticky as a CityEvent.
 */
public class LocationService extends Service implements AMapLocationListener {
    private AMapLocationClient locationClient;
    /**
     * Last city posted; it starts null, so the first fix that has a city always posts.
     */
    private String city;

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setInterval(5000);
        // Address lookup is needed because the city name read in onLocationChanged comes from it.
        option.setNeedAddress(true);
        // Continuous mode: fixes keep arriving each interval until stopLocation in onDestroy.
        option.setOnceLocation(false);
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Failed fixes return early, so the shared holders keep the last good position instead of
        // being cleared.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        DriverApp app = DriverApp.getInstance();
        // The application instance may be absent; then only that holder is skipped while ChargeApp
        // is still updated.
        if (app != null) {
            app.location = location;
        }
        ChargeApp.setLatitude(location.getLatitude());
        ChargeApp.setLongitude(location.getLongitude());
        // An empty city never replaces the stored one, and posting sticky lets a subscriber that
        // registers later still receive the latest city.
        if (!TextUtils.isEmpty(location.getCity()) && !location.getCity().equals(city)) {
            city = location.getCity();
            EventBus.getDefault().postSticky(new CityEvent(city));
        }
    }

    @Override
    public void onDestroy() {
        // Stopping first ends the updates requested in onCreate before the client is released.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }
}
