/*
 * Handles the SMS request made by SendCodeActivity. Success opens /user/loginByCode and passes the
 * phone under the "phone" extra, which LoginActivity reads in loadPhone before starting its
 * countdown. Failure only shows the server's error message as a toast on SendCodeActivity.
 */
package com.drarotra.user.ui.activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.http.BaseResponse;
import com.drarotra.core.vo.ResourceCallback;

class SendCodeCallback implements ResourceCallback<BaseResponse> {

    final SendCodeActivity activity;
    final String phone;

    SendCodeCallback(SendCodeActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        Postcard mainPostCard = ARouter.getInstance().build("/user/loginByCode");
        mainPostCard.withString("phone", phone).navigation();
    }

    @Override
    public void onError(BaseResponse data, String errorMessage) {

        activity.showToast(errorMessage);
    }
}
