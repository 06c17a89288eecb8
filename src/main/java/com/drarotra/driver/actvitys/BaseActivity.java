/*
 * Common base for the app's screens. onCreate records the activity in currentActivity and the
 * static instance, registers an exit broadcast receiver, calls the subclass's setLayout, binds
 * views with ButterKnife and reads the installed version code. onDestroy undoes this by cancelling
 * the version task, dismissing dialogs, unbinding and unregistering. Alipay payments run on a
 * worker thread and report back to payHandler on the main thread, where a successful result calls
 * the overridable onPaySuccess; WeChat payments send a request through the WeChat API.
 * checkVersion compares the server's minimum and latest version codes with the installed one to
 * show an optional or forced update dialog.
 */
package com.drarotra.driver.actvitys;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.drarotra.driver.R;
import com.drarotra.driver.common.app.AppVersionHelper;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.pay.PayResult2;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.utils.ActivityTracker;
import com.drarotra.driver.utils.DialogUtil;
import com.drarotra.driver.utils.StatusBarUtil;
import com.drarotra.source.widget.a.LoadingDialog;
import com.sunrun.retrofit.client.RetrofitClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.text.DecimalFormat;

import org.json.JSONObject;

public abstract class BaseActivity extends RxAppCompatActivity {
    /***
     * 最低版本号
     */
    private int minVersion = 0;
    private IWXAPI wxApi;
    /**
     * Download link from the last version check; the confirm button of either update dialog opens
     * it.
     */
    private String updateUrl;
    protected String title;
    /**
     * 服务端返回的最新版本号
     */
    private int latestVersion;
    /**
     * 当前手机的版本号
     */
    private int currentVersion;
    private MaterialDialog dialog;
    private Unbinder unbinder;


    /**
     * Holds the current version check; checkVersion and onDestroy cancel it before replacing or
     * dropping it.
     */
    private VersionCheckTask versionTask;
    // 页面添加编辑页面的跳过按钮
    protected String skipText;
    /**
     * Set to this in onCreate; setWindowAlpha acts through it, so it only works after onCreate.
     */
    protected BaseActivity currentActivity;

    /**
     * alpha is the window's opacity, from 0 (fully transparent) to 1 (opaque).
     */
    protected void setWindowAlpha(float alpha) {

        WindowManager.LayoutParams params = currentActivity.getWindow().getAttributes();
        params.alpha = alpha;
        currentActivity.getWindow().setAttributes(params);

    }


    /**
     * Static reference to the most recently created screen; each onCreate overwrites it.
     */
    public static void setInstance(BaseActivity a) {
        instance = a;
    }

    private static BaseActivity instance;

    private LoadingDialog loadingDialog;


    public void dismissLoading() {
        // Nothing is dismissed once the activity is finishing or the dialog is not showing.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    public abstract void setLayout();

    /**
     * 支付宝支付
     */
    public void payAlipay(final String orderInfo) {

        // PayTask.pay blocks until the user finishes in Alipay, so it runs on a new thread and
        // posts the raw result string, with what set to 1, to payHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BaseActivity.this);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付返回消息
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Runs on the main thread that created the handler, so it can show toasts and call
            // onPaySuccess; messages other than what 1 are ignored.
            switch (msg.what) {
                case 1:
                    PayResult2 payResult = new PayResult2((String) msg.obj);
                    payResult.parseResult();
                    String resultStatus2 = payResult.getResultStatus();

                    // Alipay status 9000 means paid and 8000 means the result is still being
                    // confirmed; any other status, including a missing one, is reported as
                    // cancelled.
                    if (TextUtils.equals(resultStatus2, "9000")) {
                        onPaySuccess();
                    } else if (TextUtils.equals(resultStatus2, "8000")) {
                        showToast("支付结果确认中");
                    } else {
                        showToast("支付已经取消");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Looks for the lay100 view; on screens without it this does nothing. A null listener means
     * the back button simply finishes the activity.
     */
    public void setBackButton(View.OnClickListener listener) {
        View back = this.findViewById(R.id.lay100);
        if (back == null) {
            return;
        }
        back.setVisibility(View.VISIBLE);
        if (listener == null) {
            listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            };
        }
        back.setOnClickListener(listener);
    }

    public void setTitleText(String title) {
        // The title is stored before the view lookup, and any failure, such as a layout without
        // page_title, is swallowed.
        try {
            this.title = title;
            TextView t = (TextView) this.findViewById(R.id.page_title);
            t.setText(title);
        } catch (Exception e) {
        }

    }

    public void setSkipButton(String text, boolean button) {
        // The layout must contain page_skip_button. Passing button as true colours the text with
        // ok_btn.
        TextView t = (TextView) this.findViewById(R.id.page_skip_button);
        t.setVisibility(View.VISIBLE);
        this.skipText = text;
        t.setText(text);
        if (button) {
            t.setTextColor(getResources().getColor(R.color.ok_btn));
        }
    }


    public void showUpdateDialog(boolean forced) {

        DecimalFormat df = new DecimalFormat(".##");

        StatusBarUtil.applyStatusBar(this);
        // Optional update: confirm opens updateUrl with ACTION_VIEW, and cancel just closes the
        // dialog.
        if (!forced) {
            DialogUtil.showDialog(this, "检测到新版", "升级新版获得更佳体验", "立即更新", "稍后更新", new DialogUtil.DialogListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
        }

        // Forced update: cancel broadcasts the exit action, so every BaseActivity still registered
        // finishes, and then ends the process.
        if (forced) {
            DialogUtil.showDialog(this, "检测到新版", "\n亲,当前版本必须更新才能使用", "立即更新", "退出软件", new DialogUtil.DialogListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                    startActivity(intent);
                }

                @Override
                public void onCancel() {
                    sendBroadcast(new Intent("com.yatu.charge.action.ExitApplication"));
                    System.exit(0);
                }
            });
        }
    }


    /**
     * Registered in onCreate and unregistered in onDestroy, so each live screen finishes itself
     * when the exit broadcast arrives.
     */
    private BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yatu.charge.action.ExitApplication".equals(intent.getAction()))
                finish();
        }
    };

    public void showLoading() {
        // The dialog is created once and then reused on every call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCanceledOnTouchOutside(true);
        // Nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            loadingDialog.show();
        }

    }


    public void showToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must be set before setLayout, so subclass code that runs during layout can already use
        // currentActivity and instance.
        currentActivity = this;
        setInstance(this);

        IntentFilter intentFilter = new IntentFilter("com.yatu.charge.action.ExitApplication");
        registerReceiver(exitReceiver, intentFilter);

        // setLayout must call setContentView, because ButterKnife binds the views right after it.
        setLayout();


        // Binding has to follow setLayout, because ButterKnife looks the views up in the content
        // view that setLayout installs.
        unbinder = ButterKnife.bind(this);
        // VersionCheckTask compares this value with the server's version codes.
        currentVersion = AppVersionHelper.getVersionCode(this);
    }

    @Override
    protected void onDestroy() {
        // The version task is cancelled before the views are unbound, so its result can't show a
        // dialog on a destroyed screen.
        if (versionTask != null) {
            versionTask.cancel(true);
            versionTask = null;
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // After this point the bound fields are null, so nothing later in the teardown may use
        // them.
        unbinder.unbind();

        // Pairs with registerReceiver in onCreate; each registration needs exactly one unregister.
        unregisterReceiver(exitReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // ActivityTracker is told about every pause and resume of every screen.
        ActivityTracker.getInstance().activityPaused(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.getInstance().activityResumed(this);
    }

    public RetrofitClient retrofit = RetrofitClient.getInstance();

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) super.findViewById(id);
    }


    /**
     * With showLatestToast true, the check also reports a failed request and an already up-to-date
     * app; with false, it stays silent unless an update is needed.
     */
    protected void checkVersion(boolean showLatestToast) {

        if (versionTask != null) {
            versionTask.cancel(true);
            versionTask = null;
        }

        versionTask = new VersionCheckTask(showLatestToast);
        versionTask.execute();
    }


    private class VersionCheckTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";
        private boolean showLatestToast = false;


        public VersionCheckTask(boolean showLatestToast) {
            super(BaseActivity.this, null);
            this.showLatestToast = showLatestToast;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject param = new JSONObject();
            try {
                // The body is empty; the response carries a visioninfo object.
                JSONObject rsp = DriverApiClient.post("site/check-vision", param, false);
                return rsp;
            } catch (Exception e) {
                errorMessage = "网络不佳，请检查";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            System.out.println(result + "uuuuuuu");
            if (result == null) {
                // On failure, only a check with showLatestToast set shows the error.
                if (showLatestToast && !TextUtils.isEmpty(errorMessage)) {
                    showToast(errorMessage);
                }
                return;
            }
            JSONObject visionInfo = result.optJSONObject("visioninfo");
            if (visionInfo == null) {
                return;
            }
            // Missing fields read as 0, or as an empty string for the link.
            minVersion = visionInfo.optInt("andro_min_vision");
            latestVersion = visionInfo.optInt("andro_vision");
            updateUrl = visionInfo.optString("andro_load_url");
            String versionInfo = (currentVersion + "c" + latestVersion + "n" + minVersion + "m" + "~~~~~~" + updateUrl);
            System.out.println(currentVersion + "c" + latestVersion + "n" + minVersion + "m" + updateUrl);
            // The minimum is checked first and returns, so a forced update never also shows the
            // optional dialog. For example, installed 5, minimum 6, latest 8 gives the forced
            // dialog; installed 7 gives the optional one; installed 8 gives the up-to-date message
            // only when requested.
            if (currentVersion < minVersion) {
                showUpdateDialog(true);
                return;
            }

            if (latestVersion > currentVersion) {
                showUpdateDialog(false);
            } else {
                if (latestVersion <= currentVersion && showLatestToast) {
                    showMessage("已经是最新版本了");
                }
            }
        }
    }


    /***
     * 微信支付
     */
    public void payWechat(String prepayId, String sign, String nonceStr, String partnerId, String appId, String timeStamp) {
        // Built from the server's prepay fields; packageValue is the fixed "Sign=WXPay" value that
        // WeChat's app pay request uses.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;

        // The API object is created and registered with the given appId before the request is
        // sent.
        wxApi = WXAPIFactory.createWXAPI(this, appId);
        wxApi.registerApp(appId);
        wxApi.sendReq(req);
    }

    /**
     * Empty hook; subclasses override it to react to an Alipay 9000 result.
     */
    public void onPaySuccess() {
    }
}
