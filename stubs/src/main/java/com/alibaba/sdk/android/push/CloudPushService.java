// Stand-in for Aliyun Mobile Push (not served; a push service with an outside server): only the members this app calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);
    void bindAccount(String account, CommonCallback callback);
}
