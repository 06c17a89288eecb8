/*
 * Drives the membership join screen: the user picks an individual or enterprise plan, fills a
 * four-field form (plus a company name and one image for the enterprise plan), picks a payment
 * method and taps pay. The pay click validates the form, then submitJoinRequest sends everything
 * and starts the chosen payment with the returned order data. Payment completion comes back either
 * through the onPaySuccess override or a WeixinPayEvent on the EventBus. Both call confirmPaid
 * with the order number stored earlier, so a join request must have succeeded first. View fields
 * are filled by the generated binding class before any handler runs.
 */
package com.drarotra.driver.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.event.WeixinPayEvent;
import com.drarotra.driver.WDUnit.http.dto.ConfirmOrderDTO;
import com.drarotra.driver.WDUnit.http.dto.JoinResponseDTO;
import com.drarotra.driver.WDUnit.http.dto.WeiXinPayDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.ConfirmPaidRequest;
import com.drarotra.driver.WDUnit.http.request.JoinRequest;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.ui.ListDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import com.sunrun.retrofit.client.RetrofitClient;
import com.sunrun.retrofit.http.base.ResponseCallback;

import app.log.json.JsonHelper;
import app.module.base.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员加入
 */
public class CarLeaseJoinActivity extends BaseActivity {

    @BindView(R.id.tv_table_title)
    TextView tvTableTitle;
    @BindView(R.id.tv_table_tag1)
    TextView tvTableTag1;
    @BindView(R.id.tv_table_con1)
    TextView tvTableCon1;
    @BindView(R.id.tv_table_tag2)
    TextView tvTableTag2;
    @BindView(R.id.tv_table_con2)
    TextView tvTableCon2;
    @BindView(R.id.tv_table_tag3)
    TextView tvTableTag3;
    @BindView(R.id.tv_table_con3)
    TextView tvTableCon3;
    @BindView(R.id.tv_table_tag4)
    TextView tvTableTag4;
    @BindView(R.id.tv_table_con4)
    TextView tvTableCon4;
    @BindView(R.id.layout_type1)
    LinearLayout layoutType1;
    @BindView(R.id.layout_type2)
    LinearLayout layoutType2;
    @BindView(R.id.radio_zhi)
    RadioButton radioZhi;
    @BindView(R.id.radio_wei)
    RadioButton radioWei;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_table_con5)
    EditText etCompanyName;
    @BindView(R.id.iv_img)
    ImageView ivImage;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    //支付方式 1:支付宝 2:微信 3:钱包
    private int payType;
    /**
     * Passed as the gallery selection limit; only the first picked image is used in
     * onActivityResult, so raising it would not attach more files.
     */
    private int maxSelectCount = 1;
    ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * 1 is the individual plan and 2 the enterprise plan; it picks the form labels, the fee and
     * whether company name and image are required.
     */
    private int joinType = 1;
    /**
     * The form snapshot fields below are written by isFormIncomplete and read by
     * submitJoinRequest, so validation must run right before submitting.
     */
    private String fieldText1;
    private String fieldText2;
    private String fieldText3;
    private String fieldText4;
    private String moneyAmount;
    private String companyName;
    private File imageFile;
    /**
     * Set from the join response and reused by both payment-confirmation paths.
     */
    private String orderNo;

    /**
     * 判断下表单是否填写完整
     */
    private boolean isFormIncomplete() {
        // Trimmed, so a field holding only spaces counts as empty.
        fieldText1 = tvTableCon1.getText().toString().trim();
        fieldText2 = tvTableCon2.getText().toString().trim();
        fieldText3 = tvTableCon3.getText().toString().trim();
        fieldText4 = tvTableCon4.getText().toString().trim();

        // The enterprise plan returns before the fee is set when its extra inputs are missing, so
        // moneyAmount is only refreshed on the path that goes on to check the four fields.
        if (joinType == 2) {
            companyName = etCompanyName.getText().toString().trim();
            JsonHelper.log(companyName);

            if (companyName.isEmpty() || imageFile == null) {
                return true;
            }
        }
        // Must match the amounts switchJoinType shows in tvMoney, ¥1000.00 and ¥50000.00.
        moneyAmount = joinType == 1 ? "1000.00" : "50000.00";
        return fieldText1.isEmpty() || fieldText2.isEmpty() || fieldText3.isEmpty() || fieldText4.isEmpty();
    }

    private void showImageOptions(View view) {
        // With no tag, the tap offers a choice between camera and album. With a tag, the tag is
        // read as text split on "##" and its second piece is the preview index; for example
        // "img##0" opens the preview at position 0.
        if (view.getTag() == null) {
            List<String> item = new ArrayList<>();
            item.add("拍照");
            item.add("相册");

            showPhotoSourceDialog(new ListDialog.ChoiceItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ImagePicker imagePicker;
                    if (position == 0) {
                        imagePicker = ImagePicker.getInstance();
                        imagePicker.setSelectLimit(1);
                        Intent intent1 = new Intent(currentActivity, ImageGridActivity.class);
                        intent1.putExtra("TAKE", true); // 是否是直接打开相机
                        // Camera and album share request code 256 so a single branch in
                        // onActivityResult handles both.
                        startActivityForResult(intent1, 256);
                    } else if (position == 1) {
                        imagePicker = ImagePicker.getInstance();
                        imagePicker.setSelectLimit(maxSelectCount);
                        Intent intent = new Intent(currentActivity, ImageGridActivity.class);
                        startActivityForResult(intent, 256);
                    }
                }
            }, item);
        } else {
            String[] imageTags = view.getTag().toString().split("##");
            int position = Integer.parseInt(imageTags[1]);

            Intent intent = new Intent(CarLeaseJoinActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", selectedImages);
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            // The preview result comes back under 257.
            startActivityForResult(intent, 257);
        }
    }

    /**
     * 支付成功后确认支付
     */
    private void confirmPaid(String orderNo) {
        ConfirmPaidRequest response = new ConfirmPaidRequest(currentActivity, new ResponseCallback<ConfirmOrderDTO>() {
            @Override
            public void onSuccess(ConfirmOrderDTO data) {
                // Only a data code of 0 counts as success; any other code just shows the server
                // message and keeps the user on this screen.
                if (data.getData().getCode() == 0) {
                    showToast("入驻成功");
                    startActivity(new Intent(currentActivity, CarLeaseReleaseActivity.class));
                    // Finishing after starting the release screen removes the join screen from the
                    // back stack.
                    finish();
                } else {
                    showToast(data.getData().getMessage());
                }
            }
        }, UserSession.getInstance().getToken(), orderNo);
        retrofit.execute(response, new CodeMap());
    }

    /**
     * 提交加入申请
     */
    private void submitJoinRequest() {
        JoinRequest joinRequest = new JoinRequest(currentActivity, new ResponseCallback<JoinResponseDTO>() {
            @Override
            public void onSuccess(JoinResponseDTO data) {
                // Kept before branching so a later payment confirmation can find the order.
                orderNo = data.getOrder_no();

                // Alipay uses the single signed string and WeChat the prepay fields. For any other
                // payType, such as 3 from the wallet radio, only the order number is recorded
                // here.
                if (payType == 1) {
                    payAlipay(data.getAliPayStr());
                } else if (payType == 2) {
                    WeiXinPayDTO wechatDTO = data.getWeixinStr();
                    payWechat(wechatDTO.getPrepayid(), wechatDTO.getSign(), wechatDTO.getNoncestr(), wechatDTO.getPartnerid(), wechatDTO.getAppid(), wechatDTO.getTimestamp());
                }
            }
        }, joinType, payType, fieldText1, fieldText2, fieldText3, UserSession.getInstance().getToken(), fieldText4, moneyAmount, 2, companyName, imageFile);
        retrofit.execute(joinRequest, new CodeMap());
    }

    private ListDialog showPhotoSourceDialog(ListDialog.ChoiceItemClickListener listener, List<String> item) {
        ListDialog dialog = new ListDialog(this, R.style.transparentFrameWindowStyle, listener, item);
        // Skips show() while the activity is finishing; the dialog is still returned.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * joinType takes the given value even when it is not 1 or 2; the UI only changes for those two
     * values.
     */
    void switchJoinType(int type) {
        joinType = type;
        if (joinType == 1 || joinType == 2) {
            switch (type) {
                case 1:
                    layoutType1.setBackgroundResource(R.drawable.border_r10_ffd5bb_soild_fffaf4);
                    layoutType2.setBackgroundResource(R.drawable.border_r10_ffd5bb);

                    tvTableTitle.setText(R.string.car_lease_join_person_9);
                    tvTableTag1.setText(R.string.car_lease_join_person_1);
                    tvTableCon1.setHint(R.string.car_lease_join_person_2);
                    tvTableTag2.setText(R.string.car_lease_join_person_3);
                    tvTableCon2.setHint(R.string.car_lease_join_person_4);
                    tvTableTag3.setText(R.string.car_lease_join_person_5);
                    tvTableCon3.setHint(R.string.car_lease_join_person_6);
                    tvTableTag4.setText(R.string.car_lease_join_person_7);
                    tvTableCon4.setHint(R.string.car_lease_join_person_8);
                    tvMoney.setText("¥1000.00");
                    // Hiding the company block matches isFormIncomplete, which only reads the
                    // company name and image for plan 2.
                    llCompany.setVisibility(View.GONE);

                    break;
                case 2:
                    layoutType2.setBackgroundResource(R.drawable.border_r10_ffd5bb_soild_fffaf4);
                    layoutType1.setBackgroundResource(R.drawable.border_r10_ffd5bb);

                    tvTableTitle.setText(R.string.car_lease_join_enterprise_9);
                    tvTableTag1.setText(R.string.car_lease_join_enterprise_1);
                    tvTableCon1.setHint(R.string.car_lease_join_enterprise_2);
                    tvTableTag2.setText(R.string.car_lease_join_enterprise_3);
                    tvTableCon2.setHint(R.string.car_lease_join_enterprise_4);
                    tvTableTag3.setText(R.string.car_lease_join_enterprise_5);
                    tvTableCon3.setHint(R.string.car_lease_join_enterprise_6);
                    tvTableTag4.setText(R.string.car_lease_join_enterprise_7);
                    tvTableCon4.setHint(R.string.car_lease_join_enterprise_8);
                    tvMoney.setText("¥50000.00");
                    llCompany.setVisibility(View.VISIBLE);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles a picker result only when the result code is 1004, the request code is 256 and
        // data is present; an empty selection leaves the old image in place.
        if (resultCode == 1004) {
            if (data != null && requestCode == 256) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.size() == 0)
                    return;

                ImagePicker.getInstance().getImageLoader().displayImage(currentActivity,
                        images.get(0).path,
                        ivImage, 0, 0);
                // The chosen image's path becomes the upload file that the enterprise form
                // requires.
                imageFile = new File(images.get(0).path);
            }
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_lease_join);
    }

    @Override
    public void onPaySuccess() {
        super.onPaySuccess();
        // Relies on orderNo having been set by a successful join response.
        confirmPaid(orderNo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy on the same object so weixinPay receives
        // events only while this screen exists.
        EventBus.getDefault().register(currentActivity);

        setBackButton(null);
        setTitleText("会员加入");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(currentActivity);
    }

    @OnClick({R.id.layout_type1, R.id.layout_type2, R.id.radio_zhi, R.id.radio_wei, R.id.radio_wallet, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_type1:
                switchJoinType(1);

                break;
            case R.id.layout_type2:
                switchJoinType(2);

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
            case R.id.tv_pay:
                // The payment method check runs before form validation, so an unchosen method is
                // reported even when the form is also empty.
                if (payType == 0) {
                    showToast("请选择支付方式");
                    return;
                }
                // Besides validating, this call stores the trimmed field values and the fee that
                // submitJoinRequest sends.
                if (isFormIncomplete()) {
                    showToast("请将信息填写完整");
                    return;
                }
                submitJoinRequest();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.lay_zhifubao, R.id.lay_weixin, R.id.rl_img})
    void click(View v) {
        // Tapping a whole payment row checks its radio button and sets the same payType the radio
        // itself would set.
        switch (v.getId()) {
            case R.id.lay_zhifubao:
                radioZhi.setChecked(true);
                payType = 1;
                break;
            case R.id.lay_weixin:
                //微信支付
                radioWei.setChecked(true);
                payType = 2;
                break;
            case R.id.rl_img:
                showImageOptions(v);
                break;
        }
    }

    /**
     * 监听微信支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinPay(WeixinPayEvent event) {
        JsonHelper.log("接收到支付事件");
        confirmPaid(orderNo);
    }
}
