/*
 * Handles the login result for LoginActivity. On success it copies the response fields into the
 * UserSession singleton and uses the entered phone as both mobile and username. It then binds the
 * push account, opens /main/main and finishes the login screen. On error it only shows a toast
 * with the message, so the user stays on the code screen and can enter the code again.
 */
package com.drarotra.user.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.alipush.AliAccountBinder;
import com.drarotra.core.vo.ResourceCallback;
import com.drarotra.user.domain.response.LoginResponse;

import app.module.base.util.UserSession;

class LoginResultCallback implements ResourceCallback<LoginResponse> {

    final LoginActivity activity;
    final String phone;

    LoginResultCallback(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(LoginResponse data) {
        UserSession.getInstance().setTrueName(data.getTrue_name());
        UserSession.getInstance().setMobile(phone);
        UserSession.getInstance().setSessionId(data.getSession_id());
        UserSession.getInstance().setUsername(phone);
        UserSession.getInstance().setNickName(data.getNick_name());
        UserSession.getInstance().setAvatar(data.getAvatar_src());
        UserSession.getInstance().setUserId(data.getUser_id());
        UserSession.getInstance().setUserType(data.getUser_type());
        UserSession.getInstance().setTid(data.getTid());
        AliAccountBinder.bindAccount(String.valueOf(data.getUser_id()));
        // The main route is requested first, and only then is the login activity finished.
        ARouter.getInstance().build("/main/main").navigation();
        activity.finish();
    }

    @Override
    public void onError(LoginResponse data, String errorMessage) {

        activity.showToast(errorMessage);
    }
}
