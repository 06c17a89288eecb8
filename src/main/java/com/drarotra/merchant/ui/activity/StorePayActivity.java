/*
 * Screen where a merchant pays the platform entry fee by Alipay or WeChat Pay. The amount comes
 * from the intent's deposit extra, and the layout-bound PayTypeHandler sets payType and calls
 * requestPayment. PayViewModel's order result goes to AliPayCallback or WechatPayCallback, which
 * call startAliPay or startWechatPay. An Alipay success, or a PaymentSuccessEvent received in
 * onEvent, opens /merchant/publish and finishes this screen.
 */
package com.drarotra.merchant.ui.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.driver.pay.PayResult2;
import com.drarotra.merchant.domain.response.WechatPayResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.lib.core.event.PaymentSuccessEvent;
import core.lib.base.store.PayLogStore;
import app.module.base.util.UserSession;
import app.merchant.databinding.DrawableRes;
import app.merchant.databinding.LayoutIds;
import app.databinding2.StorePayBinding;
import app.viewmodel2.PayViewModel;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Route(path = "/merchant/storePay")
public class StorePayActivity extends BaseActivity<StorePayBinding, PayViewModel> {

    private double deposit;//交纳的入驻费
    /**
     * 1 selects Alipay and 2, the default, selects WeChat Pay. requestPayment treats any value
     * other than 1 as WeChat.
     */
    private int payType = 2;
    private IWXAPI wxApi;
    /**
     * Kept so onDestroy can unsubscribe, and an Alipay result is then not delivered to a destroyed
     * activity.
     */
    private Subscription paySubscription;

    private void showDeposit() {
        // A missing extra gives 0, which %s prints as "0.0" because the double is formatted
        // through its String form.
        deposit = getIntent().getDoubleExtra("deposit", 0);
        ((StorePayBinding) binding).depositView.setText(String.format("交纳%s元平台入驻费", deposit));
    }

    /**
     * Each call requests a new order with the session token and the current payType, and registers
     * a fresh observer and callback.
     */
    private void requestPayment() {
        if (payType == 1) {
            viewModel.getAliPay(UserSession.getInstance().getToken(),payType)
                    .observe(this, resource -> resource.handle(new AliPayCallback(this)));
        } else {
            viewModel.getWechatPay(UserSession.getInstance().getToken(),payType)
                    .observe(this, resource -> resource.handle(new WechatPayCallback(this)));
        }

    }



    @Override
    protected void initView2() {
        ((StorePayBinding) binding).setCallbacks(new PayTypeHandler());
        showDeposit();

    }

    public void startWechatPay(WechatPayResponse.StrBean setting) {

        PayLogStore.record(9);
        PayReq req = new PayReq();
        req.appId = setting.getAppid();
        req.partnerId = setting.getPartnerid();
        req.prepayId = setting.getPrepayid();
        req.nonceStr = setting.getNoncestr();
        req.timeStamp = setting.getTimestamp();
        // The WeChat SDK's fixed package value for app payments. The other fields are copied from
        // the server's signed order.
        req.packageValue = "Sign=WXPay";
        req.sign = setting.getSign();

        // A new IWXAPI is created and registered with the order's appId on every payment,
        // replacing any earlier one in wxApi.
        wxApi = WXAPIFactory.createWXAPI(activity, setting.getAppid());
        wxApi.registerApp(setting.getAppid());
        wxApi.sendReq(req);

    }


    public void startAliPay(String payInfo) {

        // PayTask.pay blocks until the Alipay flow ends, so it runs on the IO scheduler and its
        // result is handled on the main thread.
        paySubscription = Observable.just(payInfo)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        PayTask alipay = new PayTask(activity);
                        String result = alipay.pay(s, true);
                        return Observable.just(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {

                        // An empty result shows nothing. The code treats 9000 as success and 6001
                        // as cancellation. Any other status shows a failure toast and keeps the
                        // screen open.
                        if (!TextUtils.isEmpty(result)) {
                            PayResult2 payResult = new PayResult2(result);
                            if (payResult.getResultStatus().equals("9000")) {
                                showToast("支付成功");
                                //跳转到商品发布页面
                                ARouter.getInstance().build("/merchant/publish").navigation();
                                finish();

                            } else if (payResult.getResultStatus().equals("6001")) {
                                showToast("支付取消");
                            } else {
                                showToast("支付失败");
                            }
                        }

                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when startAliPay was never called.
        if (paySubscription != null) {
            paySubscription.unsubscribe();
        }

    }

    @Subscribe
    public void onEvent(PaymentSuccessEvent event) {
        ARouter.getInstance().build("/merchant/publish").navigation();
        finish();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("店铺认证");

    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.merchant_activity_store_pay;
    }

    public class PayTypeHandler {

        public void reload() {
            requestPayment();
        }

        public void selectAliPay() {
            payType = 1;
            ((StorePayBinding) binding).imageSeven.setImageResource(DrawableRes.app_shopping_icon_select);
            ((StorePayBinding) binding).imageSix.setImageResource(DrawableRes.app_shopping_icon_unchecked);
        }

        public void selectWechatPay() {
            payType = 2;
            ((StorePayBinding) binding).imageSix.setImageResource(DrawableRes.app_shopping_icon_select);
            ((StorePayBinding) binding).imageSeven.setImageResource(DrawableRes.app_shopping_icon_unchecked);
        }

        public void onDepositLabelClick() {

        }
    }


}
