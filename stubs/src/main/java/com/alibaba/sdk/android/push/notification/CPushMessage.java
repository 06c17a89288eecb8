// Stand-in for Aliyun Mobile Push (not served; a push service with an outside server): only the members this app calls.
// A push message as MessageReceiver.onMessage hands it over; the app reads nothing of it.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
