// Stand-in for the AMap location SDK (a device: the position comes from system properties): only the members this app calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    /**
     * httpTimeOut and cacheEnable are stored but nothing in this stub reads them, unlike the real
     * SDK, which uses them for its network request timeout and for cached fixes.
     */
    long interval = 2000, httpTimeOut = 30000;
    boolean needAddress = true, onceLocation, cacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode m) { mode = m; return this; }
    public AMapLocationClientOption setInterval(long ms) { interval = Math.max(1000, ms); return this; }
    public AMapLocationClientOption setNeedAddress(boolean b) { needAddress = b; return this; }
    public AMapLocationClientOption setOnceLocation(boolean b) { onceLocation = b; return this; }
    public AMapLocationClientOption setHttpTimeOut(long ms) { httpTimeOut = ms; return this; }
    public AMapLocationClientOption setLocationCacheEnable(boolean b) { cacheEnable = b; return this; }
    public AMapLocationMode getLocationMode() { return mode; }
    public long getInterval() { return interval; }
    public boolean isNeedAddress() { return needAddress; }
    public boolean isOnceLocation() { return onceLocation; }
}
