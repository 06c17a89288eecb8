/*
 * First login screen, registered at /user/login. The user types a phone number, and the next click
 * requests an SMS code. SendCodeCallback then opens the code-entry screen with that number. The
 * layout is bound to SendCodeClickHandler, which also opens the privacy policy and user agreement
 * pages. Those pages use the shared /base/web route with a title and a URL extra. This screen is
 * not finished when the next screen opens.
 */
package com.drarotra.user.ui.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.ui.BaseActivity;

import app.module.user.R;
import user.databinding.ActivitySendCodeBinding;
import user.viewmodel.UserViewModel;

@Route(path = "/user/login")
public class SendCodeActivity extends BaseActivity<ActivitySendCodeBinding, UserViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_code;
    }

    private void requestSmsCode(String phone) {
        // Each emitted resource gets a new SendCodeCallback that holds the number for the next
        // screen.
        viewModel.sendMobileCode(phone).observe(this, baseResponse -> baseResponse.handle(new SendCodeCallback(this, phone)));
    }

    @Override
    protected void initView2() {
        binding.setHandler(new SendCodeClickHandler());
    }

    public class SendCodeClickHandler {

        public void openPrivacyPolicy() {
            // Passes the title and the page URL as string extras to the web route.
            ARouter.getInstance()
                    .build("/base/web")
                    .withString("title", "隐私政策")
                    .withString("url", "http://portal.example/driverApi/site/privacy")
                    .navigation();
        }

        public void openUserAgreement() {
            // Same route and extras as the privacy link, with the agreement page instead.
            ARouter.getInstance()
                    .build("/base/web")
                    .withString("title", "用户协议")
                    .withString("url", "http://portal.example/driverApi/site/agreement")
                    .navigation();
        }

        public void onNextClick() {
            // Only surrounding whitespace is removed and only emptiness is checked, so any other
            // text is sent as the phone number without a format check.
            String phone = binding.phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            requestSmsCode(phone);
        }
    }

}
