// Stand-in for the AMap location SDK (a device: the position comes from system properties): only the members this app calls.
// A fix is built from app.lat / app.lng (default 30.2741, 120.1551). A network fix (any mode but
// Device_Sensors) or the address option brings the address fields, which come from app.country, app.province, app.city, app.district, app.street,
// app.streetNum, app.aoi, app.citycode and app.adcode (defaults: Hangzhou).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private AMapLocation last;
    private final Runnable tick = this::report;

    public AMapLocationClient(Context context) {}

    public void setLocationListener(AMapLocationListener l) { if (l != null && !listeners.contains(l)) listeners.add(l); }
    public void unRegisterLocationListener(AMapLocationListener l) { listeners.remove(l); }
    public void setLocationOption(AMapLocationClientOption o) { option = o; }
    public AMapLocation getLastKnownLocation() { return last; }
    public boolean isStarted() { return started; }

    public void startLocation() {
        handler.removeCallbacks(tick);
        started = true;
        handler.post(tick);
    }

    public void stopLocation() { started = false; handler.removeCallbacks(tick); }

    public void onDestroy() { stopLocation(); listeners.clear(); }

    private static String prop(String key, String def) { return System.getProperty(key, def); }

    private void report() {
        if (!started) return;
        boolean gps = option.mode == AMapLocationClientOption.AMapLocationMode.Device_Sensors;
        AMapLocation l = new AMapLocation(gps ? "gps" : "lbs");
        l.locationType = gps ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_WIFI;
        l.setLatitude(Double.parseDouble(prop("app.lat", "30.2741")));
        l.setLongitude(Double.parseDouble(prop("app.lng", "120.1551")));
        // Accuracy is fixed at 20 m and every fix repeats the same coordinates, whereas the real
        // client reports the measured accuracy of each fix.
        l.setAccuracy(20);
        l.setTime(System.currentTimeMillis());
        if (option.needAddress || !gps) {
            boolean hz = "杭州市".equals(prop("app.city", "杭州市"));
            l.country = prop("app.country", "中国");
            l.province = prop("app.province", hz ? "浙江省" : "");
            l.city = prop("app.city", "杭州市");
            l.district = prop("app.district", "");
            l.street = prop("app.street", "");
            l.streetNum = prop("app.streetNum", "");
            l.aoiName = prop("app.aoi", "");
            l.cityCode = prop("app.citycode", hz ? "0571" : "");
            l.adCode = prop("app.adcode", hz ? "330100" : "");
            l.address = l.province + l.city + l.district + l.street + l.streetNum;
        }
        last = l;
        for (AMapLocationListener x : new ArrayList<>(listeners)) x.onLocationChanged(l);
        if (option.onceLocation) started = false;
        else handler.postDelayed(tick, option.interval);
    }
}
