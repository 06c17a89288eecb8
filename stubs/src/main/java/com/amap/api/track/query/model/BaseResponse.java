// Stand-in for the AMap track (猎鹰) SDK (not served; its terminals and tracks live on AMap's servers): only the members this app calls.
package com.amap.api.track.query.model;

public class BaseResponse {
    public static final int OK = 10000;
    private final int errorCode;
    private final String errorMsg;

    protected BaseResponse(int errorCode, String errorMsg) { this.errorCode = errorCode; this.errorMsg = errorMsg; }

    public boolean isSuccess() { return errorCode == OK; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMsg() { return errorMsg; }
}
