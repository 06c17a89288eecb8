// Stand-in for Aliyun Mobile Push (not served; a push service with an outside server): only the members this app calls.
// The app's subclass is declared in the manifest for com.alibaba.sdk.android.push.RECEIVE; the push
// service's broadcast (PushServiceFactory.sendMessage here) reaches it as onMessage.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override public void onReceive(Context context, Intent intent) { onMessage(context, new CPushMessage()); }

    public abstract void onMessage(Context context, CPushMessage message);
}
