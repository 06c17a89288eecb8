// Stand-in for Aliyun Mobile Push (not served; a push service with an outside server): only the members this app calls.
// Registration gives the device an id and binding records the account, both in memory; the
// callbacks are answered on the main looper. sendMessage stands in for the push service's server.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static Service service;

    public static synchronized void init(Context context) { if (service == null) service = new Service(context.getApplicationContext()); }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) throw new IllegalStateException("PushServiceFactory.init was not called");
        return service;
    }

    /** A message sent to an account reaches the receiver the manifest declares when this device bound that account. */
    public static synchronized void sendMessage(String account) {
        if (service == null || service.account == null || !service.account.equals(account)) return;
        service.context.sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE").setPackage(service.context.getPackageName()));
    }

    static final class Service implements CloudPushService {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Context context;
        String deviceId, account;

        Service(Context context) { this.context = context; }

        @Override public void register(Context context, CommonCallback cb) {
            if (deviceId == null) deviceId = UUID.randomUUID().toString().replace("-", "");
            main.post(() -> { if (cb != null) cb.onSuccess("success"); });
        }

        @Override public void bindAccount(String account, CommonCallback cb) {
            if (account == null || account.isEmpty()) {
                main.post(() -> { if (cb != null) cb.onFailed("1001", "account is empty"); });
                return;
            }
            this.account = account;
            main.post(() -> { if (cb != null) cb.onSuccess("success"); });
        }
    }
}
