/*
 * Screen where the user pays the deposit for a car passed in as the "dto" extra. The user picks a
 * payment type, the pay button sends a deposit request, and the reply's order number is stored.
 * onPaySuccess and a WeixinPayEvent from the event bus both call confirmPay with that stored
 * number. A zero code in the status reply reveals the success layout. From there, the success
 * button opens CarLeasePayActivity with the same car details and closes this screen.
 */
package com.drarotra.driver.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.event.WeixinPayEvent;
import com.drarotra.driver.WDUnit.http.dto.ConfirmOrderDTO;
import com.drarotra.driver.WDUnit.http.dto.LeaseCarDetails;
import com.drarotra.driver.WDUnit.http.dto.PayDepositResponseDTO;
import com.drarotra.driver.WDUnit.http.dto.WeiXinPayDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.ConfirmPayRequest;
import com.drarotra.driver.WDUnit.http.request.PayDepositRequest;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.ui.WebViewActivity;
import com.sunrun.retrofit.client.RetrofitClient;
import com.sunrun.retrofit.http.base.ResponseCallback;

import app.module.base.util.UserSession;
import app.log.json.JsonHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaseDepositChargeActivity extends BaseActivity {

    /**
     * Static handle to the live screen, set in onCreate. onDestroy clears it only while it still
     * points to this object, so a newer instance is not wiped by an older one's destroy.
     */
    public static LeaseDepositChargeActivity instance = null;

    @BindView(R.id.layout_success)
    RelativeLayout layoutSuccess;
    @BindView(R.id.radio_zhi)
    RadioButton radioZhi;
    @BindView(R.id.radio_wei)
    RadioButton radioWei;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    /**
     * Car details read from the intent in onCreate. They supply the deposit amount, the product
     * number for the request, and the extra forwarded to CarLeasePayActivity.
     */
    private LeaseCarDetails leaseCarDetails;

    /**
     * Set only in the deposit request's success callback, so it is null until a deposit request
     * has succeeded. Both status-check paths read it.
     */
    private String orderNo;
    /**
     * 0 means nothing chosen, and btn_pay refuses to send while it is 0. The zhi controls set 1,
     * which leads to payAlipay. The wei controls set 2, which leads to payWechat. radio_wallet
     * sets 3.
     */
    private int payType = 0;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_lease_deposit_charge);
    }

    @Override
    public void onPaySuccess() {
        // After the base handling, asks the server for the status of the stored order.
        super.onPaySuccess();
        confirmPay(orderNo);
    }

    /**
     * Handles taps on the surrounding row layouts. It checks the matching radio button and sets
     * payType to the same value that the radio's own onClick branch would set.
     */
    @OnClick
    void click(View view){
        switch (view.getId()) {
            case R.id.lay_zhifubao:
                radioZhi.setChecked(true);
                payType = 1;
                break;
            case R.id.lay_weixin:
                radioWei.setChecked(true);
                payType = 2;
                break;
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio_zhi:
                payType = 1;
                break;
            case R.id.radio_wei:
                payType = 2;
                break;
            case R.id.radio_wallet:
                payType = 3;
                break;
            case R.id.btn_pay:
                if (payType == 0) {
                    showToast("请选择支付方式");
                    return;
                }
                payDeposit();
                break;
            // Hands the same car details to the next screen and finishes, so going back from there
            // skips this screen.
            case R.id.btn_success:
                Intent intent = new Intent(currentActivity, CarLeasePayActivity.class);
                intent.putExtra("dto", leaseCarDetails);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_protocol:
                // WebViewActivity reads chargeFlag, url and title. The url here is a relative
                // path.
                Intent intent1 = new Intent(currentActivity, WebViewActivity.class);
                intent1.putExtra("chargeFlag", 1);
                intent1.putExtra("url", "site/driver-rent-notes");
                intent1.putExtra("title", "租赁协议");
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for event-bus delivery so that weixinPay can receive payment events. onDestroy
        // unregisters the same object.
        EventBus.getDefault().register(currentActivity);
        instance = this;
        setBackButton(v -> onBackPressed());
        setTitleText("押金充值");

        leaseCarDetails = (LeaseCarDetails) getIntent().getSerializableExtra("dto");
        // Shows the deposit amount from the details with 元 appended; for example, a price of 500
        // shows as 500元.
        tvDeposit.setText(leaseCarDetails.getYa_price() + "元");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(currentActivity);
        if (instance == this) {
            instance = null;
        }
    }

    //支付押金
    private void payDeposit() {
        // The callback uses the payType captured when the request is sent.
        final int type = payType;
        // Sends payType, the user token and the car's product number. On success, the callback
        // starts the matching client payment with data from the reply. For type 3 neither branch
        // runs, and only the order number is saved.
        PayDepositRequest request = new PayDepositRequest(currentActivity, new ResponseCallback<PayDepositResponseDTO>() {
            @Override
            public void onSuccess(PayDepositResponseDTO sunrunWebResponse) {
                if (type == 1) {
                    payAlipay(sunrunWebResponse.getAliPayStr());
                } else if (type == 2) {
                    WeiXinPayDTO weixinStr = sunrunWebResponse.getWeixinStr();
                    payWechat(weixinStr.getPrepayid(),weixinStr.getSign(),weixinStr.getNoncestr(),weixinStr.getPartnerid(),weixinStr.getAppid(),weixinStr.getTimestamp());
                }
                // Saved after the payment call starts. The status check reads it once payment
                // reports back.
                orderNo = sunrunWebResponse.getOrder_no();
            }
        }, payType,
                UserSession.getInstance().getToken(), leaseCarDetails.getPro_no());
        retrofit.execute(request, new CodeMap());
    }

    //查询支付状态
    private void confirmPay(String orderNumber) {
        // Queries the order's payment state. A code of 0 in the nested data shows the success
        // layout; any other code shows the server's message as a toast.
        ConfirmPayRequest request = new ConfirmPayRequest(currentActivity, new ResponseCallback<ConfirmOrderDTO>() {
            @Override
            public void onSuccess(ConfirmOrderDTO sunrunWebResponse) {
                if (sunrunWebResponse.getData().getCode() == 0) {
                    layoutSuccess.setVisibility(View.VISIBLE);
                } else {
                    showToast(sunrunWebResponse.getData().getMessage());
                }
            }
        }, UserSession.getInstance().getToken(), orderNumber);
        retrofit.execute(request, new CodeMap());
    }



    /**
     * Delivered on the main thread. Any WeixinPayEvent posted while this screen is registered
     * triggers a status check for the stored order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinPay(WeixinPayEvent event) {
        JsonHelper.print("接收到支付事件");
        confirmPay(orderNo);
    }
}
