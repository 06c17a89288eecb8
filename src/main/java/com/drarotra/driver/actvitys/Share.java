/*
 * Shows the driver's invite code and shares an invitation through the OnekeyShare dialog. onCreate
 * registers with the WeChat API, grants the Mob policy and starts an InviteCodeTask that fetches
 * the code and download link. The invite button then opens the share dialog with whatever values
 * have been fetched. Share callbacks post messages to handleMessage through UIHandler, which shows
 * a toast only for failures. An expired session sends the user to the login route and closes this
 * screen.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.module.base.util.UserSession;

import java.util.HashMap;

import org.json.JSONObject;

@Route(path = "/mine/share")
public class Share extends BaseActivity implements PlatformActionListener, Handler.Callback {
    @BindView(R.id.tv_invite_code)
    TextView inviteCode;
    private InviteCodeTask inviteTask;
    private IWXAPI wxApi;
    /**
     * shareText and shareUrl start empty and are filled by onCreate and the invite task; sharing
     * before the task finishes uses an empty link.
     */
    private String shareText = "";
    private String shareSubtitle = "";
    private String shareTitle = "示例出行";
    private String shareUrl = "";
    /**
     * Null until the task succeeds; until then shareInvite appends nothing to the text.
     */
    private String inviteCodeValue;

    private void shareInvite() {
        OnekeyShare share = new OnekeyShare();
        share.setTitle(shareTitle);
        share.setTitleUrl(shareUrl);
        share.setText(shareText + (inviteCodeValue != null ? inviteCodeValue : ""));
        share.setCallback(this);
        share.setImageUrl("http://cdn.example/images/logo.png");
        share.setUrl(shareUrl);
        share.show(MobSDK.getContext());
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.share);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 1, sent by onError, shows a toast; returning false reports the message as not
        // handled.
        if (msg.what == 1) {
            Toast.makeText(Share.this, "分享失败", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public void onCancel(Platform arg0, int arg1) {
        Message msg = new Message();
        // handleMessage ignores what 0, so the cancel toast comes from the showToast call below
        // instead.
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
        showToast("取消分享");
    }

    @Override
    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
        Message msg = new Message();
        // what stays 0 here, so handleMessage shows nothing for a completed share.
        msg.arg1 = 1;
        msg.arg2 = arg1;
        msg.obj = arg0;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        shareText = "邀请好友新注册示例出行APP，您可获得5元现金，";
        // Runs in onCreate, before the invite button can open the share dialog.
        MobSDK.submitPolicyGrantResult(true, null);
        inviteTask = new InviteCodeTask();
        inviteTask.execute();
    }

    @Override
    protected void onDestroy() {
        // Cancels the fetch so it is not left running after the screen is destroyed.
        if (inviteTask != null) {
            inviteTask.cancel(true);
            inviteTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onError(Platform arg0, int arg1, Throwable arg2) {
        Message msg = new Message();
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }

    @OnClick(R.id.iv_invite)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_invite:
                shareInvite();
                break;
        }
    }

    public class InviteCodeTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public InviteCodeTask() {
            super(Share.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            JSONObject json = new JSONObject();
            try {
                json.put("key1", "session_id");
                json.accumulate("value1", UserSession.getInstance().getSessionId());
                return DriverApiClient.post("driver/get-invite-code", json, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }

        }

        @Override
        protected void onPostExecute(JSONObject object) {
            super.onPostExecute(object);
            if (object == null) {
                showMessage(errorMessage);
            } else {
                //登录是否已经超时
                int code = object.optJSONObject("data").optInt("code");
                if (code == 0) {
                    // With a valid session, a status other than 1 leaves the code and link unset
                    // and shows no message.
                    if (object.optInt("status") == 1) {
                        inviteCodeValue = object.optString("invite_code");
                        inviteCode.setText(inviteCodeValue);
                        shareUrl = object.optString("download_url");
                    }
                } else {
                    //登录已经过期，重新登录
                    showMessage("账号已过期");
                    // Navigates to the login route and closes this screen, so going back does not
                    // return to it.
                    ARouter.getInstance().build("/user/login").navigation();
                    finish();
                }
            }
        }

    }
}
