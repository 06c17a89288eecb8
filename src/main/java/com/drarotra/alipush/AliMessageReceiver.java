package com.drarotra.alipush;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.drarotra.alipush.config.ChannelConfig;

import org.greenrobot.eventbus.EventBus;

public class AliMessageReceiver extends MessageReceiver {

    /**
     * Any push message makes the Driver tab reload its orders from page 1. The event is sticky, so a
     * tab that is not registered yet gets it when it registers.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        EventBus.getDefault().postSticky(new ChannelConfig(1));
    }
}
