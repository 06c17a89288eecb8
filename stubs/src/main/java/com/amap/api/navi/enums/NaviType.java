// Stand-in for the AMap navigation SDK 5.x-6.x (not served; needs native code): only the members this app calls.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1, EMULATOR = 2;
}
