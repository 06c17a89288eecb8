// Stand-in for Aliyun Mobile Push (not served; a push service with an outside server): only the members this app calls.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);
    void onFailed(String errorCode, String errorMessage);
}
