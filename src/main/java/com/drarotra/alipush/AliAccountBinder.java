/*
 * Binds an account identifier to the cloud push service, and writes the error code and message to
 * the log if the binding fails.
 */
package com.drarotra.alipush;

import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class AliAccountBinder {

    public static void bindAccount(String usernick) {
        //绑定账号
        PushServiceFactory.getCloudPushService().bindAccount(usernick, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
             
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Code and message are joined directly, e.g. "E1" and "busy" give "E1busy".
                String msg = errorCode + errorMessage;
                Log.e("AliAccountBinder", "bindAccount failed: " + msg);
            }
        });
    }

}
