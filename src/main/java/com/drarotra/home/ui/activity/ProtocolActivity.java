/*
 * Gates first launch on agreement to the service terms. If the cache already holds the protocol
 * key, it jumps straight to the splash route and closes; otherwise it shows clickable terms links
 * with agree and disagree actions. Agreeing stores the key, so later launches skip this screen,
 * and either choice finishes the activity.
 */
package com.drarotra.home.ui.activity;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.ui.BaseActivity;

import app.modules.core.data.CacheStore;
import app.modules.core.viewmodel.BaseViewModel;
import app.modules.home.AppResources;
import app.ui.binding.ProtocolBindingBase;

@Route(path = "/home/protocol")
public class ProtocolActivity extends BaseActivity<ProtocolBindingBase, BaseViewModel> {
    @Override
    protected int getLayoutId() {
        return AppResources.home_activity_protocol;
    }

    @Override
    protected void initView2() {
        // Once agreed, the start goes straight on to the splash.
        if (CacheStore.getInstance(activity).contains("protocol")) {
            ARouter.getInstance().build("/home/splash").navigation();
            finish();
            return;
        }
        // Only reached when the key is absent, so the handler and the terms text are set up just
        // for users who have not yet agreed.
        binding.setModel(new AgreementHandler());
        initView();
    }

    private void initView() {
        StringBuilder strBuild = new StringBuilder();
        strBuild.append("您可以在系统设置中关闭以上权限，请在使用前查看并同意完整的");
        strBuild.append("<font color=\"#00CD07\"><a href=\"http://portal.example/driverApi/site/agreement\">《服务协议》</a></font>");
        strBuild.append("和<font color=\"#00CD07\"><a href=\"http://portal.example/driverApi/site/privacy\">《隐私政策》</a></font>。");
        // LinkMovementMethod makes the anchor tags in the HTML respond to taps; without it the
        // links would render but do nothing when touched.
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The overload of Html.fromHtml that takes flags exists only from API 24, so older devices
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textView.setText(Html.fromHtml(strBuild.toString(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.textView.setText(Html.fromHtml(strBuild.toString()));
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.setVisibility(View.GONE);
    }

    public class AgreementHandler {
        public void onAgree() {
            CacheStore.getInstance(activity).put("protocol", true);
            ARouter.getInstance().build("/home/splash").navigation();
            finish();
        }

        public void onDisagree() {
            finish();
        }
    }
}
