/*
 * Collects the store details, join type and pay method, sends a join request, and hands the
 * returned payment data to Alipay or WeChat pay. Once payment is reported, it confirms the payment
 * with the server and then opens a release screen. submitJoinRequest stores orderNo from the join
 * answer and confirmPaid sends it back, so a confirm is only meaningful after a successful join.
 * Alipay completion arrives through onPaySuccess and WeChat completion through a WeixinPayEvent on
 * EventBus; both paths lead to confirmPaid.
 */
package com.drarotra.driver.elecar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.event.WeixinPayEvent;
import com.drarotra.driver.WDUnit.http.dto.ConfirmOrderDTO;
import com.drarotra.driver.WDUnit.http.dto.JoinResponseDTO;
import com.drarotra.driver.WDUnit.http.dto.WeiXinPayDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.ConfirmPaidRequest;
import com.drarotra.driver.WDUnit.http.request.JoinRequest;
import com.drarotra.driver.actvitys.BaseActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sunrun.retrofit.http.base.ResponseCallback;

import app.module.base.util.UserSession;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家入驻 of the e-car shop: the store joins mall type 1 (the type EleCarClassifyListActivity asks
 * getMyStore about), pays the deposit, and after the confirmed payment goes on to the release screen
 * of the prod_type it was opened with.
 */
public class EleCarJoinActivity extends BaseActivity implements View.OnClickListener {
    private EditText etStoreName, etContact, etMobile, etAddress, etCompanyName;
    private TextView tvMoney;
    private ImageView ivImg;
    private View llCompany;
    //入驻类型 1:个人 2:企业; 支付方式 1:支付宝 2:微信
    private int prodType, joinType = 1, payType;
    /**
     * The picture picked through ImagePicker; it is required and sent only for a company join.
     */
    private File imageFile;
    /**
     * Set from the join answer and sent by confirmPaid; it is null until a join succeeds.
     */
    private String orderNo;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_ele_car_join);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy. EventBus also needs this class to have
        // a @Subscribe method (weixinPay) for the register call to succeed.
        EventBus.getDefault().register(currentActivity);
        setBackButton(null);
        setTitleText("商家入驻");
        prodType = getIntent().getIntExtra("prod_type", -1);
        etStoreName = findViewById(R.id.et_store_name);
        etContact = findViewById(R.id.et_contact);
        etMobile = findViewById(R.id.et_mobile);
        etAddress = findViewById(R.id.et_address);
        etCompanyName = findViewById(R.id.et_company_name);
        tvMoney = findViewById(R.id.tv_money);
        ivImg = findViewById(R.id.iv_img);
        llCompany = findViewById(R.id.ll_company);
        for (int id : new int[]{R.id.radio_person, R.id.radio_company, R.id.radio_zhi, R.id.radio_wei, R.id.iv_img, R.id.tv_pay})
            findViewById(id).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(currentActivity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio_person:
            case R.id.radio_company:
                // Both radios share this case: the person radio gives 1 and the company radio
                // gives 2. The price text set here must agree with the amount string sent in
                // submitJoinRequest (1000.00 or 50000.00).
                joinType = view.getId() == R.id.radio_person ? 1 : 2;
                tvMoney.setText(joinType == 1 ? "¥1000.00" : "¥50000.00");
                llCompany.setVisibility(joinType == 1 ? View.GONE : View.VISIBLE);
                break;
            case R.id.radio_zhi:
                payType = 1;
                break;
            case R.id.radio_wei:
                payType = 2;
                break;
            case R.id.iv_img:
                ImagePicker.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(currentActivity, ImageGridActivity.class), 256);
                break;
            case R.id.tv_pay:
                submitJoinRequest();
                break;
        }
    }

    private void submitJoinRequest() {
        // Checked first, so an empty form with no pay method shows the pay message rather than the
        // missing-fields one.
        if (payType == 0) {
            showToast("请选择支付方式");
            return;
        }
        String storeName = etStoreName.getText().toString().trim(), contact = etContact.getText().toString().trim(),
                mobile = etMobile.getText().toString().trim(), address = etAddress.getText().toString().trim(),
                companyName = joinType == 2 ? etCompanyName.getText().toString().trim() : null;
        // && binds tighter than ||, so any empty basic field fails, and a company join also fails
        // without a company name or a picture. Example: a personal join with all four fields
        // filled passes even if no picture was picked.
        if (storeName.isEmpty() || contact.isEmpty() || mobile.isEmpty() || address.isEmpty()
                || joinType == 2 && (companyName.isEmpty() || imageFile == null)) {
            showToast("请将信息填写完整");
            return;
        }
        JoinRequest request = new JoinRequest(currentActivity, new ResponseCallback<JoinResponseDTO>() {
            @Override
            public void onSuccess(JoinResponseDTO data) {
                orderNo = data.getOrder_no();
                // Any payType other than 1 takes the WeChat branch, which reads six fields from
                // getWeixinStr.
                if (payType == 1) {
                    payAlipay(data.getAliPayStr());
                } else {
                    WeiXinPayDTO wechatDTO = data.getWeixinStr();
                    payWechat(wechatDTO.getPrepayid(), wechatDTO.getSign(), wechatDTO.getNoncestr(), wechatDTO.getPartnerid(), wechatDTO.getAppid(), wechatDTO.getTimestamp());
                }
            }
        }, joinType, payType, storeName, contact, mobile, UserSession.getInstance().getToken(), address,
                joinType == 1 ? "1000.00" : "50000.00", 1, companyName, joinType == 2 ? imageFile : null);
        retrofit.execute(request, new CodeMap());
    }

    /**
     * 支付成功后确认支付, then on to the release screen that EleCarClassifyListActivity opens for a
     * joined store.
     */
    private void confirmPaid() {
        ConfirmPaidRequest request = new ConfirmPaidRequest(currentActivity, new ResponseCallback<ConfirmOrderDTO>() {
            @Override
            public void onSuccess(ConfirmOrderDTO data) {
                // A nonzero code shows the server's message and leaves this screen open; only code
                // 0 goes on.
                if (data.getData().getCode() != 0) {
                    showToast(data.getData().getMessage());
                    return;
                }
                showToast("入驻成功");
                // prodType 4 opens the second-hand release screen. Every other value, including -1
                // from a missing extra, opens EleCarReleaseActivity.
                Intent intent = new Intent(currentActivity, prodType == 4 ? EleSecondCarReleaseActivity.class : EleCarReleaseActivity.class);
                intent.putExtra("prod_type", prodType);
                startActivity(intent);
                finish();
            }
        }, UserSession.getInstance().getToken(), orderNo);
        retrofit.execute(request, new CodeMap());
    }

    @Override
    public void onPaySuccess() {
        // The base handling runs first, then the payment is confirmed with the saved orderNo.
        super.onPaySuccess();
        confirmPaid();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinPay(WeixinPayEvent event) {
        confirmPaid();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 for request 256 with data is taken; a cancelled pick leaves
        // imageFile as it was.
        if (resultCode == 1004 && requestCode == 256 && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images == null || images.isEmpty()) return;
            // Only the first item is used, since the select limit is 1. Its path both fills the
            // preview and becomes imageFile.
            ImagePicker.getInstance().getImageLoader().displayImage(currentActivity, images.get(0).path, ivImg, 0, 0);
            imageFile = new File(images.get(0).path);
        }
    }
}
