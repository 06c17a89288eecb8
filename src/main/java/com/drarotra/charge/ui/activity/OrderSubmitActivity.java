/*
 * Lets the user pay a finished charging order. initView2 reads the order number and amount, builds
 * a one-choice list of pay types, and asks for the order detail and the wallet info, each answer
 * going to its own callback. A coupon picked in /coupon/choose comes back through
 * onActivityResult, which stores couponId and asks for a recalculated price. submitPay sends
 * order, pay type and couponId to the request matching the checked type, and the callbacks start
 * Alipay or WeChat Pay. Success goes to /main/main and closes the screen, either from the Alipay
 * result or from a PaymentSuccessEvent received through onEvent.
 */
package com.drarotra.charge.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.drarotra.charge.domain.bean.PayType;
import com.drarotra.wallet.domain.response.RechargeWetchResponse;
import com.drarotra.charge.ui.adapter.PayTypeAdapter;
import com.drarotra.core.ui.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.charge.R;
import app.charge.binding.OrderSubmitBinding;
import app.charge.viewmodel.ChargeOrderViewModel;
import app.module.base.util.UserSession;
import common.lib.core.event.PaymentSuccessEvent;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pays a finished charging order ("orderNo", optional "money" extras) by wallet (pay_type 0),
 * Alipay (1) or WeChat Pay (2), with an optional coupon from /coupon/choose (result 888 picks one,
 * 777 clears it). The view model's argument names are misleading: they go as session_id, order_no,
 * is_driver, pay_type, coupon_id.
 */
@Route(path = "/charge/orderSubmit")
public class OrderSubmitActivity extends BaseActivity<OrderSubmitBinding, ChargeOrderViewModel> {

    /**
     * Request code for the coupon picker; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_COUPON = 100;

    String orderNo;
    /**
     * From the "money" extra, 0 when absent; passed on to the coupon picker.
     */
    double amount;
    double balance;
    /**
     * 0 means no coupon; sent as coupon_id with every pay request and price calculation.
     */
    int couponId;
    List<PayType> payTypes = new ArrayList<>();
    PayTypeAdapter payTypeAdapter;
    /**
     * Kept so onDestroy can cancel a pending Alipay result before it shows a toast or navigates.
     */
    private Subscription paySubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_submit;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("订单支付");
    }

    @Override
    protected void initView2() {
        orderNo = getIntent().getStringExtra("orderNo");
        amount = getIntent().getDoubleExtra("money", 0);
        binding.setPresenter(new OrderSubmitCallbacks());
        // Both start unchecked, so submitPay reports that no method is chosen until the user taps
        // one.
        payTypes.add(new PayType(1, R.mipmap.app_payment_icon_ailpay, "支付宝", 0, false));
        payTypes.add(new PayType(2, R.mipmap.app_payment_icon_wchat, "微信", 0, false));
        payTypeAdapter = new PayTypeAdapter(R.layout.item_pay_type, payTypes);
        payTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Checks only the tapped row and unchecks the rest, so at most one pay type is checked
            // at a time.
            for (int i = 0; i < payTypes.size(); i++) {
                payTypes.get(i).setChecked(i == position);
            }
            payTypeAdapter.notifyDataSetChanged();
        });
        binding.goodsList.setLayoutManager(new LinearLayoutManager(this));
        binding.goodsList.setAdapter(payTypeAdapter);
        String token = UserSession.getInstance().getToken();
        // The two requests are independent and answer in any order, each through its own callback.
        viewModel.getChargeOrderDetail(token, orderNo).observe(this, resource -> resource.handle(new OrderSubmitDetailCallback(this)));
        viewModel.getChargeWallet(token).observe(this, resource -> resource.handle(new WalletPayInfoCallback(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, and any result other than 777 or 888 (a back press gives
        // RESULT_CANCELED), leaves the coupon and price as they were.
        if (requestCode != REQUEST_COUPON || (resultCode != 777 && resultCode != 888)) {
            return;
        }
        // On 777 the coupon is cleared to 0; on 888 the picker's coupon_id is taken, 0 if that
        // extra is missing.
        couponId = resultCode == 888 ? data.getIntExtra("coupon_id", 0) : 0;
        if (resultCode == 888) {
            String value = data.getStringExtra("coupon_value");
            // For coupon_type 2 the value is two amounts joined by a dash: "100-20" shows as
            // 满100减20. Other types show the value unchanged.
            String[] s = value.split("-");
            binding.addressText.setText(data.getIntExtra("coupon_type", 0) == 2 ? "满" + s[0] + "减" + s[1] : value);
        } else {
            binding.addressText.setText("不使用优惠券");
        }
        // Asked on both 777 and 888, with couponId 0 when no coupon is used.
        viewModel.getCalculatedPrice(UserSession.getInstance().getToken(), orderNo, couponId, 1)
                .observe(this, resource -> resource.handle(new PriceCalculateCallback(this)));
    }

    void startAliPay(String orderInfo) {
        // payV2 blocks while the Alipay SDK runs, so it is called on an io thread, and its result
        // map is read back on the main thread.
        paySubscription = Observable.fromCallable(() -> new PayTask(this).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // 9000 paid, 6001 cancelled by the user
                    String status = result.get("resultStatus");
                    // Only "9000" is treated as paid. Any other status, or an exception, just
                    // shows a toast and leaves the screen open for another try.
                    if ("9000".equals(status)) {
                        showToast("支付成功");
                        ARouter.getInstance().build("/main/main").navigation();
                        finish();
                    } else {
                        showToast("6001".equals(status) ? "支付取消" : "支付失败");
                    }
                }, e -> showToast("支付失败"));
    }

    /** WXPayEntryActivity confirms the payment (channel 9) by PaymentSuccessEvent. */
    void startWechatPay(RechargeWetchResponse.StrBean str) {
        // The fields come from the server's prepay answer; "Sign=WXPay" is the fixed package value
        // the WeChat Pay SDK takes for app payments.
        PayReq req = new PayReq();
        req.appId = str.getAppid();
        req.partnerId = str.getPartnerid();
        req.prepayId = str.getPrepayid();
        req.nonceStr = str.getNoncestr();
        req.timeStamp = str.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = str.getSign();
        IWXAPI api = WXAPIFactory.createWXAPI(this, str.getAppid());
        api.registerApp(str.getAppid());
        // sendReq returns at once, so this method neither waits for the result nor navigates.
        api.sendReq(req);
    }

    @Subscribe
    public void onEvent(PaymentSuccessEvent event) {
        ARouter.getInstance().build("/main/main").navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops a late Alipay result, so no toast or navigation runs for a destroyed
        // screen.
        if (paySubscription != null) {
            paySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public class OrderSubmitCallbacks {
        public void chooseCoupon() {
            // Hands the current coupon and the amount to the picker; its answer arrives in
            // onActivityResult under REQUEST_COUPON.
            ARouter.getInstance().build("/coupon/choose").withInt("couponId", couponId).withDouble("money", amount)
                    .navigation(OrderSubmitActivity.this, REQUEST_COUPON);
        }

        public void submitPay() {
            // Stays -1 when nothing is checked, which leads to the "choose a pay method" toast. If
            // several rows were checked, the last one in the list would win.
            int payType = -1;
            for (PayType type : payTypes) {
                if (type.isChecked()) {
                    payType = type.getId();
                }
            }
            String token = UserSession.getInstance().getToken();
            if (payType == 0) {
                // Each branch sends 1 and then its own pay type id after the order number,
                // followed by couponId.
                viewModel.getWalletRecharge(token, orderNo, 1, 0, couponId)
                        .observe(OrderSubmitActivity.this, resource -> resource.handle(new WalletPayCallback(OrderSubmitActivity.this)));
            } else if (payType == 1) {
                viewModel.getAliRecharge(token, orderNo, 1, 1, couponId)
                        .observe(OrderSubmitActivity.this, resource -> resource.handle(new AliPayCallback(OrderSubmitActivity.this)));
            } else if (payType == 2) {
                viewModel.getWechatRecharge(token, orderNo, 1, 2, couponId)
                        .observe(OrderSubmitActivity.this, resource -> resource.handle(new WechatPayCallback(OrderSubmitActivity.this)));
            } else {
                showToast("请选择支付方式");
            }
        }
    }
}
