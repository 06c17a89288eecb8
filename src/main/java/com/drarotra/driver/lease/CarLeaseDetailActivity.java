/*
 * Shows one lease car's details, loaded by the pro_no extra, in labelled text views and a banner
 * of product images, and leads the user from "use now" toward payment. The use-now tap first
 * checks real-name certification. An uncertified user gets an identity dialog whose confirm opens
 * CarLeaseIdentityActivity. A certified user goes on to a prepaid check, which opens the pay
 * screen or the deposit screen with carDetails as an extra. carDetails is filled only by the
 * details response, and the prepaid step waits for it. The share button opens a OnekeyShare panel
 * whose callbacks are passed to handleMessage on the UI thread through UIHandler.
 */
package com.drarotra.driver.lease;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.CertificationDTO;
import com.drarotra.driver.WDUnit.http.dto.CodeDTO;
import com.drarotra.driver.WDUnit.http.dto.LeaseCarDetails;
import com.drarotra.driver.WDUnit.http.dto.LeaseCarDetailsDTO;
import com.drarotra.driver.WDUnit.http.dto.StoreDTO;
import com.drarotra.driver.WDUnit.http.map.CertificationMap;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.map.PrepaidMap;
import com.drarotra.driver.WDUnit.http.request.CertificationRequest;
import com.drarotra.driver.WDUnit.http.request.GetLeaseCarDetailsRequest;
import com.drarotra.driver.WDUnit.http.request.IsPrepaidRentRequest;
import com.drarotra.driver.WDUnit.unit.Utils;
import com.drarotra.driver.actvitys.BaseActivity;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;
import com.stx.xhb.xbanner.XBanner;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The no-argument onCancel belongs to the identity dialog listener. onCancel(Platform, int)
 * belongs to the share listener. They are separate overloads.
 */
public class CarLeaseDetailActivity extends BaseActivity implements LeaseIdentityDialogFrag.IdentityDialogListener, PlatformActionListener, Handler.Callback, XBanner.XBannerAdapter {
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.tv14)
    TextView tv14;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.tv16)
    TextView tv16;
    @BindView(R.id.tv17)
    TextView tv17;
    @BindView(R.id.tv19)
    TextView tv19;
    @BindView(R.id.tv20)
    TextView tv20;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.ll_tv9)
    LinearLayout ll_tv9;
    /**
     * Null until the details response arrives. checkPrepaidRent reads it and sends it as an extra.
     */
    private LeaseCarDetails carDetails;
    /**
     * Created on first need and reused, so repeated taps show the same dialog instance.
     */
    private LeaseIdentityDialogFrag identityDialog;
    private String proNo;
    private IWXAPI wxApi;

    /**
     * Routes on the certification state: 0 shows the identity dialog, 1 shows an under-review
     * toast, and 2 continues to the prepaid check. Any other value does nothing.
     */
    private void checkCertification() {
        CertificationRequest request = new CertificationRequest(currentActivity, new ResponseCallback<CertificationDTO>() {
            @Override
            public void onSuccess(CertificationDTO dto) {
                switch (dto.getCertification()) {
                    case 0:
                        showIdentityDialog();
                        break;
                    case 1:
                        showToast("实名认证审核中，请稍后操作");
                        break;
                    case 2:
                        checkPrepaidRent();
                        break;
                }
            }
        }, UserSession.getInstance().getToken());
        retrofit.execute(request, new CertificationMap());
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_lease_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadCarDetails, which sends it as the request key.
        proNo = getIntent().getStringExtra("pro_no");
        loadCarDetails();
        wxApi = WXAPIFactory.createWXAPI(currentActivity, "WX_APP_ID_PLACEHOLDER", true);
        // 将该app注册到微信
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // Reports a granted privacy-policy result to MobSDK before any share can be opened.
        MobSDK.submitPolicyGrantResult(true, null);

    }

    private void loadCarDetails() {
        GetLeaseCarDetailsRequest request = new GetLeaseCarDetailsRequest(currentActivity, new ResponseCallback<LeaseCarDetailsDTO>() {
            @Override
            public void onSuccess(LeaseCarDetailsDTO dto) {
                // Stored for later use by checkPrepaidRent and the pay screens, not only for
                // display.
                carDetails = dto.getList().getProd();
                StoreDTO store = dto.getList().getStore();
                tv1.setText(carDetails.getTitle());
                tv2.setText(carDetails.getBattery_life() + "km");
                tv3.setText(carDetails.getFactory_gone() + "km");
                tv4.setText(carDetails.getLicense_start_time());
                tv5.setText(carDetails.getPower_type());
                tv6.setText(Utils.joint(carDetails.getColors()));
                // A null remark becomes an empty string, so the view never shows the text "null".
                tv7.setText(carDetails.getKc_remark() != null?carDetails.getKc_remark() + "" : "");
                tv8.setText(carDetails.getSeats_num());
                // The trunk-volume row is made visible only for product type 1. For other types it
                // keeps whatever visibility the layout gives it.
                if (carDetails.getProd_type() == 1) {
                    ll_tv9.setVisibility(View.VISIBLE);
                    tv9.setText(String.valueOf(carDetails.getTrunk_volume()));
                }
                tv10.setText(carDetails.getInsurance_paid_desc());
                tv11.setText(Utils.joint(carDetails.getInsurance_commercial()));
                tv12.setText(Utils.joint(carDetails.getInsurance_addition()));
                tv13.setText(carDetails.getDescription());
                // Appends the per-day unit to the price, for example 120 becomes "120元/天". The
                // deposit on the next line gets only the currency unit.
                tv14.setText(carDetails.getPrice()+ "元/天");
                tv15.setText(carDetails.getYa_price() + "元");
                tv16.setText(carDetails.getRemark());
                tv17.setText(store.getStore_name());
                tv19.setText(store.getTel());
                tv20.setText(store.getAddress());
                String store_img = store.getStore_img();
                // The bundled logo drawable is the fallback image for the store picture.
                ImageLoader2.getInstance().loadImage(currentActivity, store_img, ivStore, getResources().getDrawable(R.drawable.yatulogo));
                // Appends to the list rather than replacing it. The details load runs once from
                // onCreate, so the banner gets each product image once.
                bannerImages.addAll(carDetails.getProd_imgs());
                banner.setData(bannerImages, null);
                banner.setmAdapter(CarLeaseDetailActivity.this);

            }
        }, proNo);
        retrofit.execute(request, new CodeMap());
    }

    /**
     * 是否预付过租金押金
     */
    private void checkPrepaidRent() {
        // Returns when the details have not arrived yet, because both the request and the extras
        // need carDetails.
        if (carDetails == null) {
            return;
        }
        IsPrepaidRentRequest request = new IsPrepaidRentRequest(currentActivity, new ResponseCallback<CodeDTO>() {
            @Override
            public void onSuccess(CodeDTO dto) {
                // Status 1 opens the pay screen for a result, and status 2 opens the
                // deposit-charge screen. Other statuses do nothing.
                switch (dto.getStatus()) {
                    case 1:
                        Intent intent = new Intent(currentActivity, CarLeasePayActivity.class);
                        intent.putExtra("dto", carDetails);
                        intent.putExtra("pic", carDetails.getMain_img());
                        // Request code 10101 is checked in onActivityResult to close this screen
                        // after the pay screen succeeds.
                        startActivityForResult(intent, 10101);
                        break;
                    case 2:
                        Intent intent2 = new Intent(currentActivity, LeaseDepositChargeActivity.class);
                        intent2.putExtra("dto", carDetails);
                        startActivity(intent2);
                        break;
                }
            }
        }, UserSession.getInstance().getToken(), carDetails.getPro_no());
        retrofit.execute(request, new PrepaidMap());
    }

    private List<String> bannerImages = new ArrayList<>();

    @OnClick({R.id.iv_back, R.id.bt_cancel, R.id.bt_use_now, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and cancel both just close the screen.
            case R.id.iv_back:
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_use_now://立即用车
                checkCertification();
                break;
            case R.id.iv_share://分享
                showShareDialog();
                break;
        }
    }

    private void showIdentityDialog() {
        // Lazy creation; the same dialog object is shown again on later calls.
        if (identityDialog == null) {
            identityDialog = new LeaseIdentityDialogFrag();
        }
        identityDialog.show(getSupportFragmentManager(), "identity");
    }

    @Override
    public void onConfirm() {
        startActivity(new Intent(currentActivity, CarLeaseIdentityActivity.class));
        // The identity screen is started before the dialog is dismissed. Both callbacks rely on
        // showIdentityDialog having created identityDialog.
        identityDialog.dismiss();
    }

    @Override
    public void onCancel() {
        identityDialog.dismiss();
    }

    private void showShareDialog() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("");//标题
        oks.setTitleUrl("");
        oks.setText("");//内容
        oks.setImageUrl("");//网络图片
        oks.setUrl("");
        // Share results come back to this activity's onComplete, onError and onCancel.
        oks.setCallback(this);
        oks.show(MobSDK.getContext());
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Posts arg1 = 1, the action code in arg2 and the platform in obj. what stays 0, which
        // handleMessage does not act on.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        // what = 1 is the only value handleMessage turns into the share-failed toast.
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Posts what = 0, which handleMessage ignores. The cancel toast is shown directly here
        // instead.
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
        showToast("取消分享");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false whatever the message.
        switch (msg.what) {
            case 1:
                Toast.makeText(currentActivity, "分享失败", Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // position indexes the image URLs collected from the details response, the same list given
        // to setData.
        Glide.with(this).load(bannerImages.get(position)).into(imageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so the detail screen closes only when the pay screen started
        // with 10101 reports success.
        if (requestCode == 10101 && resultCode == -1) {
            finish();
        }
    }
}
