/*
 * Shows the account-closing screen. On setup it binds a click handler and, when the session holds
 * a phone, writes a warning text with the middle digits masked. The handler's call click opens a
 * confirm dialog whose positive button opens the system dialer with a fixed number filled in.
 */
package com.drarotra.home.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.core.ui.BaseActivity;

import app.module.base.util.UserSession;
import app.modules.core.viewmodel.BaseViewModel;
import app.modules.home.AppResources;
import app.ui.binding.CloseAccountBindingBase;

@Route(path = "/home/closeAccount")
public class CloseAccountActivity extends BaseActivity<CloseAccountBindingBase, BaseViewModel> {
    @Override
    protected int getLayoutId() {
        return AppResources.home_activity_close_account;
    }

    @Override
    protected void initView2() {
        // Sets the handler as the binding's model; its onCallClick is the path that leads to
        // dialPhone.
        binding.setModel(new ServiceCallHandler());
        String phone = UserSession.getInstance().getPhone();

        if (!TextUtils.isEmpty(phone)) {
            // Masking keeps characters 0 to 2 and 7 to 10, so the phone must have at least 11
            // characters or substring throws; for example 12345678901 becomes 123 **** 8901.
            String head = phone.substring(0, 3);
            String tail = phone.substring(7, 11);
            String result = head + " **** " + tail;
            binding.textView.setText("手机号" + result + "账号注销后，将无法再次登录，\n您的账号将被清空以下内容，且无法找回，请谨慎操作。");
        }
    }

    private void dialPhone(final String phone) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("拨打");
        builder.content(phone);
        builder.positiveText("确定");
        builder.negativeText("取消");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                switch (which) {
                    case NEUTRAL:
                        break;
                    case POSITIVE:
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                        break;
                    case NEGATIVE:
                        break;
                }
            }
        });
        builder.show();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("注销账户");
    }

    public class ServiceCallHandler {
        public void onCallClick() {
            dialPhone("0000-12345678");
        }
    }
}
