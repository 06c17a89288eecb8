/*
 * Receives WeChat SDK callbacks for login authorization and for sharing messages to WeChat. Both
 * onCreate and onNewIntent pass the launching intent to the IWXAPI, which reports back through
 * onResp. A successful auth response posts its code as a sticky ValueHolder on EventBus, and a
 * failed one shows a toast. Share responses show a toast that depends on the result code.
 */
package com.drarotra.driver.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.actvitys.choosecity.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.holder.ValueHolder;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void setLayout() {
        setContentView(R.layout.wechatpay);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns off the SDK's signature check for this API instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        // Finish is requested right after the intent is handed off, so the activity does not keep
        // a screen of its own.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means later getIntent calls see the newest WeChat callback
        // instead of the one that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
        getIntent();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Only SendAuth responses carry an authorization code, so the cast is limited to this
        // type.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp) baseResp).code;
            int result = baseResp.errCode;
            if (result != 0) {
                ToastUtils.showToast("绑定失败");
            } else {
                // Posting sticky lets a subscriber that registers after this activity has finished
                // still receive the code.
                EventBus.getDefault().postSticky(new ValueHolder(code));
            }
        }else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Success, cancel and denial fall through to finish; only the default branch returns
            // early.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // shared successfully, no message shown
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "分享被拒绝", Toast.LENGTH_LONG).show();
                    break;
                default:
                    // other results keep the activity open
                    Toast.makeText(this, "分享返回", Toast.LENGTH_LONG).show();
                    return;
            }
            finish();

        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
}
