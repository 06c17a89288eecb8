/*
 * Settings screen. onCreate shows the current cache size, and one click handler dispatches on view
 * id to login-gated navigation, web pages, a cache-clearing dialog, a version check or logout.
 * Logout runs in LogoutTask: it posts the session id and, depending on the returned code, clears
 * the stored session and routes to login. onDestroy cancels any pending task.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.model.FlagValue;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.session.SessionManager;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.WebViewActivity;
import com.drarotra.driver.utils.CacheManager;
import com.drarotra.driver.utils.MapUtils;

import app.module.base.util.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Registered under this router path so other modules can open it with ARouter by path.
 */
@Route(path = "/setting/setting")
public class MeSet extends BaseActivity {
    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.clearlay)
    RelativeLayout clearlay;
    @BindView(R.id.updatelay)
    RelativeLayout updatelay;
    @BindView(R.id.aboutuslay)
    RelativeLayout aboutuslay;
    @BindView(R.id.outlogin)
    Button outlogin;
    @BindView(R.id.fankui)
    RelativeLayout fankui;
    private LogoutTask logoutTask;
    private PlaceholderTask placeholderTask;

    @Override
    protected void onDestroy() {
        // Cancelling the tasks here stops AsyncTask from calling onPostExecute, which would update
        // dialogs and routes after the screen is gone.
        if (null != placeholderTask) {
            placeholderTask.cancel(true);
            placeholderTask = null;
        }
        if (null != logoutTask) {
            logoutTask.cancel(true);
            logoutTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("设置");
        cache.setText(CacheManager.getInstance().getCacheSize(ChargeApp.appContext));
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.me_setting);
    }

    @OnClick({
            R.id.lay100,
            R.id.info,
            R.id.clearlay,
            R.id.updatelay,
            R.id.aboutuslay,
            R.id.outlogin,
            R.id.fankui,
            R.id.fwxy,
            R.id.yszc,
            R.id.cancel_account,
    })
    public void onViewClicked(View view) {
        // Stays null for cases that act on their own; only cases that set it reach startActivity
        // at the end.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.lay100:
                // Without a login, this row opens the login route; with one, it only closes the
                // settings screen.
                if (!SessionManager.isLoggedIn()) {
                    ARouter.getInstance().build("/user/login").navigation();
                    return;
                }
                finish();
                break;
            case R.id.info:
                intent = new Intent(MeSet.this, UserEdit.class);
                break;
            case R.id.clearlay:
                showClearCacheDialog();
                break;
            case R.id.updatelay:
                checkVersion(true);
                break;
            case R.id.aboutuslay:
                intent = new Intent(MeSet.this, WebViewActivity.class);
                intent.putExtra("url", "site/about");
                intent.putExtra("title", "关于我们");
                break;
            case R.id.outlogin:
                // Logout starts only when a network is connected; otherwise the tap does nothing
                // and shows no message.
                if (MapUtils.isNetworkConnected()) {
                    logoutTask = new MeSet.LogoutTask();
                    logoutTask.execute();
                }
                break;
            case R.id.fankui:

                if (!SessionManager.isLoggedIn()) {
                    ARouter.getInstance().build("/user/login").navigation();
                    return;
                }
                intent = new Intent(MeSet.this, FeedbackActivity.class);
                break;
            case R.id.fwxy:
                // Router cases return at once because the router has already handled the
                // navigation.
                ARouter.getInstance()
                        .build("/base/web")
                        .withString("title", "用户协议")
                        .withString("url", "http://web.example/driverApi/site/agreement")
                        .navigation();
                return;
            case R.id.yszc:
                ARouter.getInstance()
                        .build("/base/web")
                        .withString("title", "隐私政策")
                        .withString("url", "http://web.example/driverApi/site/privacy")
                        .navigation();
                return;
            case R.id.cancel_account:
                ARouter.getInstance().build("/home/closeAccount").navigation();
                return;
        }
        if (null != intent) {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void showClearCacheDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("清除缓存");
        builder.negativeText("取消");
        builder.positiveText("确定");
        builder.content("清除应用中缓存的文件或图片");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                CacheManager.getInstance().clearCache(MeSet.this);
                // The label is set directly instead of measuring the cache again after clearing.
                cache.setText("0KB");
            }
        });
        builder.show();
    }

    private class PlaceholderTask extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(String... params) {
            throw new AbstractMethodError();
        }
    }

    private class LogoutTask extends BaseAsyncTask<String, Void, JSONObject> {

        private String errorMessage = "";

        public LogoutTask() {
            super(MeSet.this, null);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading view shown here is dismissed first thing in onPostExecute, before the
            // null check.
            showLoading();
        }

        @Override
        protected JSONObject doInBackground(String... args) {
            JSONObject response = null;
            try {
                JSONObject msg = new JSONObject();
                msg.put("key1", "session_id");
                // Same paired key and value layout as the other API calls: key1 names the field
                // and value1 holds the session id.
                msg.accumulate("value1", UserSession.getInstance().getSessionId());
                response = DriverApiClient.post("driver/logout", msg, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            dismissLoading();
            if (result == null) {
                showMessage(errorMessage);
                return;
            }
            // The outcome is read from the "code" of the nested "data" object: 0 means logged out,
            // so the session is synced, the id blanked, the login route opened and
            // FlagValue(false) posted on EventBus; 2 means expired, so the id is blanked and login
            // opened with no event; any other code shows a failure message.
            JSONObject data = result.optJSONObject("data");
            if (data.optInt("code") == 0) {
                showMessage("退出账号成功");
                SessionManager.syncSession();
                UserSession.getInstance().setSessionId("");
                ARouter.getInstance().build("/user/login").navigation();
                EventBus.getDefault().post(new FlagValue(false));
            } else if (data.optInt("code") == 2) {
                showMessage("账号已过期");
                UserSession.getInstance().setSessionId("");
                ARouter.getInstance().build("/user/login").navigation();
            } else {
                showMessage("退出账号失败");
            }
        }
    }
}
