/*
 * Takes a lease vehicle from the intent and lets the user pick a payment method and a start and
 * end date, then places and pays the order in a chain of requests. Tapping pay first creates a
 * lease order for the product, then submits it with the dates, day count and payment type, and
 * launches Alipay or WeChat payment from the reply. A pay-success callback or a WeChat event from
 * EventBus then confirms the order, and a zero result code reveals the success panel, whose button
 * returns RESULT_OK. payType and the dates are shared state: clicks set them and the later
 * requests read them.
 */
package com.drarotra.driver.lease;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.event.WeixinPayEvent;
import com.drarotra.driver.WDUnit.http.dto.ConfirmOrderDTO;
import com.drarotra.driver.WDUnit.http.dto.LeaseCarDetails;
import com.drarotra.driver.WDUnit.http.dto.LeaseOrderDTO;
import com.drarotra.driver.WDUnit.http.dto.PayCarLeaseResponseDTO;
import com.drarotra.driver.WDUnit.http.dto.PayCashLeaseDTO;
import com.drarotra.driver.WDUnit.http.dto.WeiXinPayDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.ConfirmPayRequest;
import com.drarotra.driver.WDUnit.http.request.PayCashLeaseRequest;
import com.drarotra.driver.WDUnit.http.request.PayLeaseOrderRequest;
import com.drarotra.driver.WDUnit.unit.Utils;
import com.drarotra.driver.actvitys.BaseActivity;
import com.sunrun.retrofit.http.base.ResponseCallback;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;
import app.modules.base.util.PriceFormatter;
import app.log.json.JsonHelper;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆租赁的支付页面
 */
public class CarLeasePayActivity extends BaseActivity {

    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_carn_name)
    TextView tvCarnName;
    @BindView(R.id.tv_car_desc)
    TextView tvCarDesc;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.radio_zhi)
    RadioButton radioZhi;
    @BindView(R.id.radio_wei)
    RadioButton radioWei;

    /**
     * Hidden until confirmPay gets code 0.
     */
    @BindView(R.id.layout_success)
    RelativeLayout layoutSuccess;

    /**
     * From the intent extra "dto" and required; its title, price and product number are read
     * directly.
     */
    private LeaseCarDetails carDetails;
    private String picUrl;
    /**
     * Set only in requestCashLease's reply. submitLeaseOrder and confirmPay both read its order
     * number, so confirmation depends on that reply arriving first.
     */
    private LeaseOrderDTO leaseOrder;
    /**
     * Null until picked; the pay button refuses to proceed while either date is null.
     */
    private Date startTime;
    private Date endTime;

    /**
     * Full date-time format used for the dates sent with the order, while the screen shows only
     * date and year.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_lease_pay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so weixinPay receives events only during
        // the screen's life.
        EventBus.getDefault().register(currentActivity);

        setBackButton(v -> {
            onBackPressed();
        });
        setTitleText("支付费用");

        carDetails = (LeaseCarDetails) getIntent().getSerializableExtra("dto");
        picUrl = getIntent().getStringExtra("pic");
        ImageLoader2.getInstance().loadImage(currentActivity, picUrl, ivCar, getResources().getDrawable(R.drawable.yatulogo));
        tvCarnName.setText(carDetails.getTitle());
        tvCarDesc.setText("");
        tvCarMoney.setText(PriceFormatter.getPricePrefix() + carDetails.getPrice());
        // The total shown is the single price; it is not multiplied by the chosen days here.
        tvTotalPrice.setText(PriceFormatter.getPricePrefix() + carDetails.getPrice());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(currentActivity);
    }

    /**
     * The WeChat payment result arrives as an event on the main thread and leads to the same
     * confirmation as onPaySuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinPay(WeixinPayEvent event) {
        JsonHelper.print("接收到支付事件");
        confirmPay(leaseOrder.getOrder_no());
    }


    /**
     * The pay button checks that a method is chosen (payType not 0) and that both dates are set
     * before starting the order chain. The radio buttons set payType 1 for Alipay, 2 for WeChat
     * and 3 for the wallet radio.
     */
    @OnClick({R.id.radio_zhi, R.id.radio_wei, R.id.radio_wallet, R.id.tv_pay,
            R.id.tv_start_time, R.id.tv_end_time, R.id.btn_success})
    public void onClick(View v) {
        TimePickerBuilder startDatePicker;
        switch (v.getId()) {
            case R.id.tv_pay:
                if (payType == 0) {
                    showToast("请选择支付方式");
                } else if (startTime == null || endTime == null) {
                    showToast("请选择借用的起止时间");
                } else {
                    requestCashLease();
                }
                break;

            case R.id.radio_zhi:
                payType = 1;
                break;

            case R.id.radio_wei:
                payType = 2;
                break;


            case R.id.radio_wallet:
                payType = 3;
                break;

            // Each picker stores its Date in the field and shows it with date and year; the two
            // dates are not compared until submitLeaseOrder.
            case R.id.tv_start_time:
                // 时间选择器
                startDatePicker = new TimePickerBuilder(currentActivity,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                startTime = date;
                                tvStartTime.setText(DateUtils.formatDateTime(currentActivity, date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
                            }
                        });
                startDatePicker.build().show();
                break;

            case R.id.tv_end_time:
                // 时间选择器
                startDatePicker = new TimePickerBuilder(currentActivity,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                endTime = date;
                                tvEndTime.setText(DateUtils.formatDateTime(currentActivity, date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
                            }
                        });
                startDatePicker.build().show();
                break;

            // Returns RESULT_OK to the caller from the success panel.
            case R.id.btn_success:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * BaseActivity hook after a successful payment; it confirms the current lease order.
     */
    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        confirmPay(leaseOrder.getOrder_no());
    }

    /**
     * Confirms the order with the user token. Code 0 shows the success panel; any other code shows
     * the server message and leaves the screen as it is.
     */
    private void confirmPay(String orderNo) {
        ConfirmPayRequest confirmPayRequest = new ConfirmPayRequest(currentActivity, new ResponseCallback<ConfirmOrderDTO>() {
            @Override
            public void onSuccess(ConfirmOrderDTO dto) {
                if (dto.getData().getCode() == 0) {
                    layoutSuccess.setVisibility(View.VISIBLE);
                } else {
                    showToast(dto.getData().getMessage());
                }
            }
        }, UserSession.getInstance().getToken(), orderNo);
        retrofit.execute(confirmPayRequest, new CodeMap());
    }

    /**
     * First step of paying: creates a lease order for the product, stores it, then continues with
     * submitLeaseOrder.
     */
    private void requestCashLease() {
        PayCashLeaseRequest request = new PayCashLeaseRequest(currentActivity, new ResponseCallback<PayCashLeaseDTO>() {
            @Override
            public void onSuccess(PayCashLeaseDTO dto) {
                leaseOrder = dto.getOrder();
                submitLeaseOrder();
            }
        }, UserSession.getInstance().getToken(), carDetails.getPro_no());
        retrofit.execute(request, new CodeMap());
    }

    private void submitLeaseOrder() {
        // A negative count is treated as an end before the start, and the order is not submitted.
        // The count plus one is sent, so a helper result of 2 sends 3.
        int dayNum = Utils.countDayNum(startTime, endTime);
        if (dayNum < 0) {
            showToast("结束时间必须大于开始时间");
            return;
        }
        // 提交订单
        PayLeaseOrderRequest payCarLeaseRequest = new PayLeaseOrderRequest(currentActivity, new ResponseCallback<PayCarLeaseResponseDTO>() {
            @Override
            public void onSuccess(PayCarLeaseResponseDTO dto) {
                // Only types 1 and 2 start an external payment from this reply; for type 3 nothing
                // follows here.
                if (payType == 1) {
                    payAlipay(dto.getAliPayStr());
                } else if (payType == 2) {
                    WeiXinPayDTO weiXinPayDTO = dto.getWeixinStr();
                    payWechat(weiXinPayDTO.getPrepayid(), weiXinPayDTO.getSign(), weiXinPayDTO.getNoncestr(), weiXinPayDTO.getPartnerid(),
                            weiXinPayDTO.getAppid(), weiXinPayDTO.getTimestamp());
                }
            }
        }, UserSession.getInstance().getToken(), leaseOrder.getOrder_no(), dateFormat.format(startTime), dateFormat.format(endTime), dayNum + 1, payType);
        retrofit.execute(payCarLeaseRequest, new CodeMap());
    }

    /**
     * 0 means no method chosen yet; it is set by the radio buttons or by the payment rows.
     */
    private int payType = 0;

    /**
     * Tapping a whole payment row checks its radio button and sets the same payType as tapping the
     * radio itself.
     */
    @OnClick({R.id.lay_zhifubao, R.id.lay_weixin})
    void click(View v) {
        switch (v.getId()) {
            case R.id.lay_weixin:
                radioWei.setChecked(true);
                payType = 2;
                break;
            case R.id.lay_zhifubao:
                radioZhi.setChecked(true);
                payType = 1;
                break;
        }
    }
}
