/*
 * Module startup hook. In onCreate it first initializes and registers the cloud push service, then
 * creates a notification channel. attachBaseContext does nothing. Registration reports through a
 * callback, and only a failure produces output, as a log line.
 */
package com.drarotra.alipush;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import app.lib.base.module.AppLifecycleCallback;


public class AliPushApp implements AppLifecycleCallback {

    @Override
    public void attachBaseContext(Context context) {

    }

    @Override
    public void onCreate(Application application) {
        initCloudChannel(application);
        createNotificationChannel(application);
    }

    /**
     * 初始化云推送通道
     */
    private void initCloudChannel(Context applicationContext) {
        // init must run before getCloudPushService is used, which is why it comes first in this
        // method.
        PushServiceFactory.init(applicationContext);
        PushServiceFactory.getCloudPushService().register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
              
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Builds e.g. "init cloudchannel failed -- errorcode:X -- errorMessage:Y" for code
                // X and message Y.
                String error = "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage;
                Log.e("AliPushApp", error);
      
            }
        });
    }


    /**
     * Android 8.0（API level 26）起，通知需要设置所属的NotificationChannel，否则不会显示，
     * 所以在API >= 26时需要创建NotificationChannel。
     */
    private void createNotificationChannel(Context context) {
        // 8.0及以上创建渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Notifications must name channel id "1" to land in this channel. Calling
            // createNotificationChannel again with an existing id does not change its importance
            // or vibration.
            NotificationChannel channel = new NotificationChannel("1", "notification channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("notification description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Android reads this as alternating off and on durations in milliseconds, starting
            // with a 100 ms wait, so one run lasts 100+200+300+400+500+400+300+200+400 = 2800 ms.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(channel);
        }
    }

}
