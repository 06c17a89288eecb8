// Stand-in for the AMap navigation SDK 5.x-6.x (not served; needs native code): only the members this app calls.
package com.amap.api.navi.model;

/** Only named in listener methods; the stand-in engine never sends one. */
public class AMapNaviCross {}
