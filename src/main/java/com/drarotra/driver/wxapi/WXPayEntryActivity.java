/*
 * Receives WeChat Pay results and confirms a reported success with the server before acting on it.
 * A pay response with errCode 0 starts QueryPayStatusTask, which posts the session id and the
 * stored PayLogStore log id to driver/query-pay-status. When the server confirms payment, the task
 * closes or notifies the screen that matches PayLogStore.getType(). Error codes -1 and -2 only
 * show a toast.
 */
package com.drarotra.driver.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.actvitys.ConfirmOrderActivity;
import com.drarotra.driver.actvitys.RechargeOrderActivity;
import com.drarotra.driver.actvitys.WalletCharge;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.lib.core.event.PaymentSuccessEvent;
import core.lib.base.store.PayLogStore;
import app.module.base.util.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void setLayout() {
        setContentView(R.layout.wechatpay);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        getIntent();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Responses of any other type are ignored and do not finish the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case 0:
                    // A zero code is not taken as proof of payment; the status is checked with the
                    // server. The task reads no parameters, so an empty array is passed.
                    new QueryPayStatusTask().execute(new String[0]);
                    break;
                case -1:
                    showToast("支付失败");
                    break;
                case -2:
                    showToast("用户取消");
                    break;
                default:
                    // other results keep the activity open
                    return;
            }

            // Reached for codes 0, -1 and -2. For code 0 this runs while the query task is still
            // in flight, and the task's onPostExecute also calls finish on the outer activity.
            finish();
        }
    }

    /**
     * Inner class, so it can reach the outer activity to finish it. It runs the status request off
     * the main thread and applies the reply on the main thread.
     */
    public class QueryPayStatusTask extends BaseAsyncTask<String, Void, JSONObject> {

        /**
         * Stays empty unless the request throws, and is shown when doInBackground returns null.
         */
        private String errorMessage = "";

        public QueryPayStatusTask() {
            super(WXPayEntryActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {

            JSONObject jsonObject = new JSONObject();
            try {
                // The body names each field in a keyN entry and carries its value in the matching
                // valueN entry. On this fresh object, accumulate behaves like put because neither
                // key exists yet.
                jsonObject.put("key1", "session_id");
                jsonObject.put("key2", "log_id");
                jsonObject.accumulate("value1", UserSession.getInstance().getSessionId());
                jsonObject.accumulate("value2", PayLogStore.getLogId());

                // Passes null for the image argument of postWithImages.
                return DriverApiClient.postWithImages("driver/query-pay-status", jsonObject, null);

            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";

                e.printStackTrace();
            }
            // Null tells onPostExecute that the request failed.
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);

            // Null comes from the catch branch above or from the client itself.
            if (jsonObject == null) {
                showMessage(errorMessage);
            } else {

                // optInt returns 0 for a missing key, so a reply without "code" is handled as
                // success. For example, {"code":0} with no "status" reads status 0 and lands in
                // the final failure message.
                if (jsonObject.optInt("code") == 0) {
                    String status = "";
                    if (jsonObject.optInt("status") == 1) {
                        status = "支付成功";
                        showMessage(status);

                        // Type 1 notifies the wallet screen, 2 closes the order confirmation
                        // screen, 7 closes the recharge screen, and 9 posts PaymentSuccessEvent.
                        // Types 3, 4, 5 and 8, and any other value, only show the message.
                        if (PayLogStore.getType() == 1) {
                            WalletCharge.instance4.onPaySuccess();
                        } else if (PayLogStore.getType() == 2) {
                            ConfirmOrderActivity.currentInstance.finish();
                        } else if (PayLogStore.getType() == 3
                                || PayLogStore.getType() == 4
                                || PayLogStore.getType() == 5) {
                            // nothing to do for these payment types
                        } else if (PayLogStore.getType() == 7) {
                            RechargeOrderActivity.instance3.finish();
                        } else if (PayLogStore.getType() == 8) {
                            // nothing to do for this payment type
                        } else if (PayLogStore.getType() == 9) {
                            EventBus.getDefault().post(new PaymentSuccessEvent());
                        }
                    } else if (jsonObject.optInt("status") == 2) {
                        showMessage("没有此单据");
                    } else {
                        showMessage("支付失败");
                    }
                    // The activity is finished here only for code 0. Codes 1 and 2 show a message,
                    // and code 2 also opens the login route.
                    WXPayEntryActivity.this.finish();
                } else if (jsonObject.optInt("code") == 1) {
                    showMessage("账号不存在");
                } else if (jsonObject.optInt("code") == 2) {
                    showMessage("账号已过期");
                    ARouter.getInstance().build("/user/login").navigation();
                }


            }


        }
    }
}
