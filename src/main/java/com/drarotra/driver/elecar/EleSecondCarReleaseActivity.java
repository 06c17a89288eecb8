/*
 * Collects a used-car listing and sends it to the server in one upload request. The listing is
 * built from typed fields, eight photos, four checkbox groups, six rating radio groups, four
 * dates, a new-or-old degree and an OtherParamDTO returned by OtherParamActivity. Click and check
 * handlers fill fields as the user works, and onActivityResult stores picked photos and the
 * returned OtherParamDTO. On save, validateAndSubmit copies the form and otherParam into fields,
 * checks them and only then calls submitRequest. imageIndex and pickTarget are set just before a
 * picker or dialog opens and are read in its callback, so each pick lands in the slot or date that
 * started it.
 */
package com.drarotra.driver.elecar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.CodeDTO;
import com.drarotra.driver.WDUnit.http.dto.OtherParamDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.AddMallSecondCarRequest;
import com.drarotra.driver.WDUnit.unit.DateWheelPickDialog;
import com.drarotra.driver.WDUnit.unit.OneWheelPickDialog;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.ui.ListDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.sunrun.retrofit.http.base.ResponseCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * @Description : 发布二手车
 */
public class EleSecondCarReleaseActivity extends BaseActivity {

    // 车辆基本信息
    private String title6;
    /**
     * These String fields hold the values submitRequest sends; validateAndSubmit fills them from
     * the inputs and from otherParam on each save attempt, so they stay null until the first
     * attempt while otherParam is set.
     */
    private String description;
    private String oldPrice;
    private String price;
    private String payment;
    private String address;
    private String factory;
    private String secondaryInfo;
    private String showMileage;
    private String remarks;
    private String options;

    private String serialNumber;
    private String batteryLife;
    private String telephone;
    private String distribution;
    private String telephone2;
    private String consultantName;
    private String consultingInstructions;
    private String batteryKcTime;
    private String batteryMcTime;
    private String bodyCondition;
    private String batteryMaxPower;
    private String gp;
    private String length;
    private String width;
    private String height;
    private String minClearance;
    private String wheelbase;
    private String frontGap;
    private String track;
    private String extraK;
    private String seatMaterial;
    private String maxSpeed;
    private String spareN;
    private String vlc;
    private String carLevel;
    private String transmission;
    private String engineType;
    private String carWeight;
    private String cargoSpace;
    private String airbagCount;
    /**
     * Set by the degree wheel to the 1-based position of the chosen entry, as text.
     */
    private String degreeLevel;
    /**
     * The four date fields are filled only by showDatePicker, as yyyy-MM-dd strings, and
     * pickTarget 1 to 4 decides which one is written.
     */
    private String licenseTime;
    private String location;
    private String yearCheckEndTime;
    private String saliEndTime;
    private String ciEndTime;

    /**
     * Ratings start as empty strings rather than null so validateAndSubmit can call isEmpty on
     * them; each becomes one of four fixed labels when a radio button in its group is checked, and
     * save is refused while any is still empty.
     */
    private String batteryRating = "";
    private String bodyRating = "";
    private String interiorRating = "";
    private String engineRating = "";
    private String chassisRating = "";
    private String electricRating = "";

    /**
     * Built in validateAndSubmit by joining the two question text boxes with no separator.
     */
    private String questions;

    /**
     * Each collapsible section has a content LinearLayout and an arrow ImageView that
     * toggleSection changes together.
     */
    @BindView(R.id.ll_car_info)
    LinearLayout llCarInfo;
    @BindView(R.id.iv_car_info)
    ImageView ivCarInfo;
    @BindView(R.id.car_detection)
    LinearLayout carDetection;
    @BindView(R.id.ll_car_detection)
    LinearLayout llCarDetection;
    @BindView(R.id.iv_car_detection)
    ImageView ivCarDetection;
    @BindView(R.id.ll_car_record)
    LinearLayout llCarRecord;
    @BindView(R.id.iv_car_record)
    ImageView ivCarRecord;
    @BindView(R.id.car_service)
    LinearLayout carService;
    @BindView(R.id.ll_car_service)
    LinearLayout llCarService;
    @BindView(R.id.iv_car_service)
    ImageView ivCarService;
    @BindView(R.id.check)
    LinearLayout check;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.flaw_check)
    LinearLayout flawCheck;
    @BindView(R.id.ll_flaw_check)
    LinearLayout llFlawCheck;
    @BindView(R.id.iv_flaw_check)
    ImageView ivFlawCheck;
    @BindView(R.id.insurance)
    LinearLayout insurance;
    @BindView(R.id.ll_insurance)
    LinearLayout llInsurance;
    @BindView(R.id.iv_insurance)
    ImageView ivInsurance;
    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;

    /**
     * Typed inputs are read and trimmed in validateAndSubmit; the TextViews in this group show
     * picked values rather than typed ones.
     */
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desctibe)
    EditText etDescribe;
    @BindView(R.id.et_old_price)
    EditText etOldPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_payment)
    EditText etPayment;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_telephony)
    EditText etTelephony;
    @BindView(R.id.et_telephony2)
    EditText etTelephony2;
    @BindView(R.id.et_consultant_name)
    EditText etConsultantName;
    @BindView(R.id.et_consulting_instructions)
    EditText etConsultingInstructions;
    @BindView(R.id.et_show_mileage)
    EditText etShowMileage;
    @BindView(R.id.et_distribution)
    EditText etDistribution;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    @BindView(R.id.tv_license_time)
    TextView tvLicenseTime;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.et_explain_details)
    EditText etExplainDetails;
    /**
     * Eight image slots in fixed order; a view's position here equals the imageIndex onViewClicked
     * gives it and the slot it fills in imageFiles, so reordering these ids would change which
     * file each photo is stored under.
     */
    @BindViews({R.id.rl_front_img, R.id.rl_flank_img, R.id.rl_45_angle_img, R.id.rl_back_img, R.id.rl_front_interior_img, R.id.rl_back_interior_img
            , R.id.iv_question_1, R.id.iv_question_2})
    ImageView[] imgImages;
    /**
     * The same two question image views also sit at positions 6 and 7 of imgImages.
     */
    @BindView(R.id.iv_question_1)
    ImageView ivQuestion1;
    @BindView(R.id.iv_question_2)
    ImageView ivQuestion2;
    /**
     * Label arrays for the four checkbox groups; setCheckedItem copies the label at the same
     * position, so each resource needs at least as many entries as its group has boxes: 3, 4, 4
     * and 5.
     */
    @BindArray(R.array.qgg)
    String[] qggText;
    @BindArray(R.array.jprz)
    String[] jprzText;
    @BindArray(R.array.syx)
    String[] syxText;
    @BindArray(R.array.fjx)
    String[] fjxText;
    /**
     * Choices for the degree wheel, in the order whose 1-based position becomes degreeLevel.
     */
    @BindArray(R.array.checkArrays)
    String[] degree;

    /**
     * Date rows that clickLL handles by setting pickTarget and opening the date wheel.
     */
    @BindView(R.id.ll_SALI_end_time)
    LinearLayout llSALIEndTime;
    @BindView(R.id.ll_CI_end_time)
    LinearLayout llCIEndTime;
    @BindView(R.id.ll_year_check_end_time)
    LinearLayout llYearCheckEndTime;

    /**
     * Shows that other parameters were filled once OtherParamActivity returns its result.
     */
    @BindView(R.id.tv_other_status)
    TextView tvOtherStatus;

    @BindView(R.id.tv_SALI_end_time)
    TextView tvSALIEndTime;
    @BindView(R.id.tv_CI_end_time)
    TextView tvCIEndTime;
    @BindView(R.id.tv_year_check_end_time)
    TextView tvYearCheckEndTime;

    /**
     * imageLimit is passed to the picker as its selection limit, so each slot takes one picture;
     * pickTarget and imageIndex record which date row or image slot opened the current picker, for
     * the shared callbacks to read.
     */
    private int prodType, imageLimit = 1, pickTarget, imageIndex;
    /**
     * Null until OtherParamActivity returns; while null, a save attempt only shows a prompt and
     * sends nothing.
     */
    private OtherParamDTO otherParam;

    /**
     * One entry per checkbox, sized 3, 4, 4 and 5; an unchecked box holds an empty string instead
     * of being removed, so positions stay aligned with the boxes when the arrays are sent.
     */
    private String[] qggChecks = new String[]{"", "", ""};
    private String[] jprzChecks = new String[]{"", "", "", ""};
    private String[] syxChecks = new String[]{"", "", "", ""};
    private String[] fjxChecks = new String[]{"", "", "", "", ""};

    /**
     * One formatter shared by all four date fields, giving year-month-day text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * One file per image slot; a null entry means that slot has no picture, and validateAndSubmit
     * requires all eight to be non-null.
     */
    private File[] imageFiles = new File[8];
    /**
     * Starts at "1", the value of the first option, so that result counts as chosen before any
     * change; rb_0_1 sets "1" and rb_0_2 sets "0".
     */
    private String checkResult = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the form, sets the back button and title, and reads the product type from the
     * launching Intent under "prod_type", defaulting to 0; submitRequest sends it as text.
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_second_car_join);
        setBackButton(null);
        setTitleText("发布车辆");

        prodType = getIntent().getIntExtra("prod_type", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both wheel-dialog helpers are cleared after super.onDestroy, since this screen opens
        // dialogs from each of them.
        OneWheelPickDialog.clear();
        DateWheelPickDialog.clear();
    }

    /**
     * Save runs validation, section headers toggle their content, and the other-info row opens
     * OtherParamActivity.
     */
    @OnClick
    void click(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                validateAndSubmit();
                break;
            case R.id.check:
                toggleSection(llCheck, ivCheck);
                break;
            case R.id.car_service:
                toggleSection(llCarService, ivCarService);
                break;
            case R.id.insurance:
                toggleSection(llInsurance, ivInsurance);
                break;
            case R.id.car_record:
                toggleSection(llCarRecord, ivCarRecord);
                break;
            case R.id.car_detection:
                toggleSection(llCarDetection, ivCarDetection);
                break;
            case R.id.car_info:
                toggleSection(llCarInfo, ivCarInfo);
                break;
            case R.id.ll_other_info:
                // The earlier otherParam, if any, is passed back so the other screen can show it
                // again. Request code 10 * 1010 + 1 is 10101, which onActivityResult matches
                // together with result code 10102.
                Intent intentOtherParamActivity = new Intent(currentActivity, OtherParamActivity.class);
                if (otherParam != null)
                    intentOtherParamActivity.putExtra("dto", otherParam);
                intentOtherParamActivity.putExtra("type", 1);
                startActivityForResult(intentOtherParamActivity, 10 * 1010 + 1);
                break;
        }
    }

    /**
     * The degree row opens a one-column wheel; each date row sets pickTarget first, because
     * showDatePicker's callback reads it to choose the field to fill.
     */
    @OnClick
    void clickLL(View view) {
        switch (view.getId()) {
            case R.id.ll_degree:
                List<String> degreeList = Arrays.asList(degree);
                // The callback gets a 0-based position and stores position + 1 as text, so
                // choosing the third entry stores and shows "3".
                OneWheelPickDialog.showWheelPick("请选择新旧程度", degreeList, position -> {
                    degreeLevel = (position + 1) + "";
                    tvDegree.setText(degreeLevel);
                }, currentActivity);
                break;
            case R.id.ll_year_check_end_time:
                pickTarget = 2;
                showDatePicker();
                break;
            case R.id.ll_license_time:
                pickTarget = 1;
                showDatePicker();
                break;
            case R.id.ll_SALI_end_time:
                pickTarget = 3;
                showDatePicker();
                break;
            case R.id.ll_CI_end_time:
                pickTarget = 4;
                showDatePicker();
                break;

        }
    }

    /**
     * Maps the tapped slot to imageIndex 0 to 7, its position in imgImages, then opens the chooser
     * or the preview for it. imageIndex stays set after this, and onActivityResult relies on it to
     * know which slot a returned picture belongs to.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_front_img:
                imageIndex = 0;
                break;
            case R.id.rl_flank_img:
                imageIndex = 1;
                break;
            case R.id.rl_45_angle_img:
                imageIndex = 2;
                break;
            case R.id.rl_back_img:
                imageIndex = 3;
                break;
            case R.id.rl_front_interior_img:
                imageIndex = 4;
                break;
            case R.id.rl_back_interior_img:
                imageIndex = 5;
                break;
            case R.id.iv_question_1:
                imageIndex = 6;
                break;
            case R.id.iv_question_2:
                imageIndex = 7;
                break;
        }
        // The slot's tag decides the path: no tag opens the camera-or-gallery chooser, a tag opens
        // the preview.
        showImagePicker(imgImages[imageIndex]);
    }

    /**
     * Checkbox ids route to setCheckedItem with a group index (cb_1 is 0, cb_2 is 1, cb_4 is 2,
     * cb_5 is 3) and a 0-based item. For example, checking cb_4_3 calls setCheckedItem(2, true,
     * 2), which stores syxText[2] in syxChecks[2]. Radio ids set checkResult or one of the six
     * ratings.
     */
    @OnCheckedChanged
    void checkedChanged(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.cb_1_1:
                setCheckedItem(0, checked, 0);
                break;
            case R.id.cb_1_2:
                setCheckedItem(0, checked, 1);
                break;
            case R.id.cb_1_3:
                setCheckedItem(0, checked, 2);
                break;

            case R.id.cb_2_1:
                setCheckedItem(1, checked, 0);
                break;
            case R.id.cb_2_2:
                setCheckedItem(1, checked, 1);
                break;
            case R.id.cb_2_3:
                setCheckedItem(1, checked, 2);
                break;
            case R.id.cb_2_4:
                setCheckedItem(1, checked, 3);
                break;

            case R.id.cb_4_1:
                setCheckedItem(2, checked, 0);
                break;
            case R.id.cb_4_2:
                setCheckedItem(2, checked, 1);
                break;
            case R.id.cb_4_3:
                setCheckedItem(2, checked, 2);
                break;
            case R.id.cb_4_4:
                setCheckedItem(2, checked, 3);
                break;

            case R.id.cb_5_1:
                setCheckedItem(3, checked, 0);
                break;
            case R.id.cb_5_2:
                setCheckedItem(3, checked, 1);
                break;
            case R.id.cb_5_3:
                setCheckedItem(3, checked, 2);
                break;
            case R.id.cb_5_4:
                setCheckedItem(3, checked, 3);
                break;
            case R.id.cb_5_5:
                setCheckedItem(3, checked, 4);
                break;

            case R.id.rb_0_1:
                checkResult = "1";
                break;
            case R.id.rb_0_2:
                checkResult = "0";
                break;

            // Each rating group maps its four buttons in order to four fixed labels; the last one
            // checked wins, so a field holds its group's current choice.
            case R.id.rb_1_1:
                batteryRating = "差";
                break;
            case R.id.rb_1_2:
                batteryRating = "一般";
                break;
            case R.id.rb_1_3:
                batteryRating = "良好";
                break;
            case R.id.rb_1_4:
                batteryRating = "优秀";
                break;

            case R.id.rb_2_1:
                bodyRating = "差";
                break;
            case R.id.rb_2_2:
                bodyRating = "一般";
                break;
            case R.id.rb_2_3:
                bodyRating = "良好";
                break;
            case R.id.rb_2_4:
                bodyRating = "优秀";
                break;
            case R.id.rb_3_1:
                interiorRating = "差";
                break;
            case R.id.rb_3_2:
                interiorRating = "一般";
                break;
            case R.id.rb_3_3:
                interiorRating = "良好";
                break;
            case R.id.rb_3_4:
                interiorRating = "优秀";
                break;

            case R.id.rb_4_1:
                engineRating = "差";
                break;
            case R.id.rb_4_2:
                engineRating = "一般";
                break;
            case R.id.rb_4_3:
                engineRating = "良好";
                break;
            case R.id.rb_4_4:
                engineRating = "优秀";
                break;

            case R.id.rb_5_1:
                chassisRating = "差";
                break;
            case R.id.rb_5_2:
                chassisRating = "一般";
                break;
            case R.id.rb_5_3:
                chassisRating = "良好";
                break;
            case R.id.rb_5_4:
                chassisRating = "优秀";
                break;

            case R.id.rb_6_1:
                electricRating = "差";
                break;
            case R.id.rb_6_2:
                electricRating = "一般";
                break;
            case R.id.rb_6_3:
                electricRating = "良好";
                break;
            case R.id.rb_6_4:
                electricRating = "优秀";
                break;
        }
    }

    /**
     * Only validateAndSubmit calls this, after all checks pass. Nearly every argument is a String
     * passed by position, so the order must match the request's constructor exactly; a swap would
     * still compile but send values in the wrong places.
     */
    private void submitRequest() {
        AddMallSecondCarRequest request = new AddMallSecondCarRequest(currentActivity, new ResponseCallback<CodeDTO>() {
            @Override
            public void onSuccess(CodeDTO dto) {
                // On success the toast shows and the screen closes, which ends the listing flow.
                showToast("发布成功");
                finish();
            }

        }, title6, description, imageFiles, oldPrice, price, payment
                , address, prodType + "", factory, secondaryInfo, showMileage, remarks, options, serialNumber, batteryLife, telephone
                , distribution, qggChecks, jprzChecks, telephone2, consultantName, consultingInstructions, checkResult
                , syxChecks, fjxChecks, batteryKcTime, batteryMcTime, bodyCondition, batteryMaxPower, gp, length, width, height
                , minClearance, wheelbase, frontGap, track, extraK, seatMaterial, maxSpeed, spareN, vlc, carLevel, transmission, engineType
                , carWeight, cargoSpace, airbagCount, degreeLevel, licenseTime, location, yearCheckEndTime, saliEndTime, ciEndTime, batteryRating
                , bodyRating, interiorRating, engineRating, chassisRating, electricRating, questions);
        // CodeMap is passed with the request and CodeDTO is the type onSuccess receives.
        retrofit.execute(request, new CodeMap());
    }

    /**
     * Handles three returns: a picked image (result 1004 for request 256), a preview (result 1005
     * for request 257) and other parameters (result 10102 for request 10101).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1004) {
            if (data != null && requestCode == 256) {
                // Only the first picked item is used, which fits the selection limit of one. For
                // example, picking for the back slot with imageIndex 3 shows the image there, tags
                // that view with the path followed by "##3" and fills imageFiles[3].
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() != 0) {
                    ImagePicker.getInstance().getImageLoader().displayImage(currentActivity, images.get(0).path, imgImages[imageIndex], 0, 0);
                    imgImages[imageIndex].setTag(images.get(0).path +"##" + imageIndex);
                    imageFiles[imageIndex] = new File(images.get(0).path);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == 257) {
                // A non-empty list from the preview replaces the slot's picture. An empty list
                // means the picture was deleted, so the view, its tag and its file are cleared,
                // and the next tap on that slot opens the chooser again. A null list changes
                // nothing.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null && images.size() != 0) {
                    ImagePicker.getInstance().getImageLoader().displayImage(currentActivity, images.get(0).path, imgImages[imageIndex], 0, 0);
                    imgImages[imageIndex].setTag(images.get(0).path +"##" + imageIndex);
                    imageFiles[imageIndex] = new File(images.get(0).path);
                } else if (images != null) {
                    imgImages[imageIndex].setImageDrawable(null);
                    imgImages[imageIndex].setTag(null);
                    imageFiles[imageIndex] = null;
                }
            }
        }

        // 10 * 1010 + 2 is 10102, the result code returned with a filled dto; the dto becomes
        // otherParam and the status label turns green.
        if (requestCode == 10 * 1010 + 1 && resultCode == 10 * 1010 + 2) {
            otherParam = (OtherParamDTO) data.getSerializableExtra("dto");
            tvOtherStatus.setText("已填写");
            tvOtherStatus.setTextColor(Color.parseColor("#5DCB46"));
        }
    }

    /**
     * Reads all values, then checks in order: every image present, every required string
     * non-empty, every rating chosen. The first failing check sets error and a toast shows it;
     * only when all pass is submitRequest called, and the early return skips the toast.
     */
    private void validateAndSubmit() {
        String error = null;

        // Without otherParam nothing is read and only the prompt to fill the other parameters is
        // shown.
        if (otherParam != null) {
            title6 = etTitle.getText().toString().trim();
            description = etDescribe.getText().toString().trim();
            oldPrice = etOldPrice.getText().toString().trim();
            price = etPrice.getText().toString().trim();
            payment = etPayment.getText().toString().trim();
            address = etAddress.getText().toString().trim();
            // Values from otherParam are used as returned; those in the isEmpty list below must be
            // non-empty for save to go through.
            factory = otherParam.getFactory();
            serialNumber = otherParam.getSn();
            batteryLife = otherParam.getBattery_life();
            telephone = etTelephony.getText().toString().trim();
            telephone2 = etTelephony2.getText().toString().trim();
            consultantName = etConsultantName.getText().toString().trim();
            consultingInstructions = etConsultingInstructions.getText().toString().trim();
            batteryKcTime = otherParam.getBattery_kc_time();
            batteryMcTime = otherParam.getBattery_mc_time();
            bodyCondition = otherParam.getBqg();
            batteryMaxPower = otherParam.getBattery_max_power();
            gp = otherParam.getGp();
            length = otherParam.getL();
            width = otherParam.getW();
            height = otherParam.getH();

            wheelbase = otherParam.getWb();
            frontGap = otherParam.getFg();
            track = otherParam.getTr();

            seatMaterial = otherParam.getSm();
            maxSpeed = otherParam.getMaxSpeed();
            vlc = otherParam.getVlc();
            carLevel = otherParam.getCar_level();
            transmission = otherParam.getBs();
            engineType = otherParam.getQg();
            cargoSpace = otherParam.getCs();
            airbagCount = otherParam.getAi();

            showMileage = etShowMileage.getText().toString().trim();
            distribution = etDistribution.getText().toString().trim();

            location = etLocation.getText().toString().trim();
            // For example, "A" and "B" give "AB"; the required check passes if either box has
            // text.
            questions = etQuestion1.getText().toString().trim() + etQuestion2.getText().toString().trim();

            // These are reset to empty strings on each attempt. minClearance and carWeight are
            // then replaced from otherParam, while the other five stay empty and are sent that
            // way.
            secondaryInfo = "";
            remarks = "";
            options = "";
            minClearance = "";
            extraK = "";
            spareN = "";
            carWeight = "";

            minClearance = otherParam.getMin_clearance();
            carWeight = otherParam.getCar_weight();

            // Stops at the first empty slot; one missing picture among the eight blocks save
            // before any text is checked.
            for (File img : imageFiles) {
                if (img == null) {
                    error = "请正确添加图片";
                    break;
                }
            }

            // Text checks run only when every image is present, so a missing picture is reported
            // before missing text.
            if (error == null) {
                if (title6.isEmpty() || description.isEmpty() || oldPrice.isEmpty() || price.isEmpty() || payment.isEmpty()
                        || address.isEmpty() || factory.isEmpty() || serialNumber.isEmpty() || batteryLife.isEmpty() || telephone.isEmpty()
                        || telephone2.isEmpty() || consultantName.isEmpty() || consultingInstructions.isEmpty() || batteryKcTime.isEmpty()
                        || batteryMcTime.isEmpty() || bodyCondition.isEmpty() || batteryMaxPower.isEmpty() || gp.isEmpty()
                        || length.isEmpty() || width.isEmpty() || height.isEmpty() || wheelbase.isEmpty() || frontGap.isEmpty()
                        || track.isEmpty() || seatMaterial.isEmpty() || maxSpeed.isEmpty() || vlc.isEmpty() || carLevel.isEmpty()
                        || transmission.isEmpty() || engineType.isEmpty() || cargoSpace.isEmpty() || airbagCount.isEmpty()
                        || showMileage.isEmpty() || distribution.isEmpty() || location.isEmpty() || questions.isEmpty()) {
                    error = "请将信息填写完整";
                } else if (batteryRating.isEmpty() || bodyRating.isEmpty() || interiorRating.isEmpty() || engineRating.isEmpty() || chassisRating.isEmpty() || electricRating.isEmpty()) {
                    error = "请选择检测结果";
                } else {
                    submitRequest();
                    return;
                }
            }
        } else
            error = "请填写其他参数";

        // error is always set here, because the all-valid path returns after submitting.
        showToast(error);
    }

    /**
     * A slot with no tag has no picture yet, so a two-item chooser opens; both items launch
     * ImageGridActivity with request code 256, and the camera item also adds "TAKE" set to true. A
     * tagged slot is previewed instead: the path before "##" becomes the only item given to
     * ImagePreviewDelActivity with request code 257.
     */
    private void showImagePicker(View view) {
        if (view.getTag() == null) {
            // 拍照或相册选择
            List<String> options = new ArrayList<String>();
            options.add("拍照");
            options.add("相册");

            showChoiceDialog(new ListDialog.ChoiceItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // arg2 is the list position: 0 is the first option added (camera) and 1 the
                    // second (gallery).
                    switch (arg2) {
                        case 0:// 拍照
                            ImagePicker.getInstance().setSelectLimit(imageLimit);
                            Intent intent = new Intent(currentActivity, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, 256);
                            break;
                        case 1:// 相册中选择
                            ImagePicker.getInstance().setSelectLimit(imageLimit);
                            intent = new Intent(currentActivity, ImageGridActivity.class);
                            startActivityForResult(intent, 256);
                            break;

                        default:
                            break;
                    }

                }


            }, options);

        } else {
            // 标签格式为 "路径##序号"
            int index = Integer.parseInt(view.getTag().toString().split("##")[1]);
            // imageItems is reused across previews, so it is cleared first and then holds only
            // this slot's picture, at position 0.
            imageItems.clear();
            ImageItem item = new ImageItem();
            item.path = view.getTag().toString().split("##")[0];
            imageItems.add(item);

            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", imageItems);
            intent.putExtra("selected_image_position", 0);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 257);
        }
    }

    /**
     * Reused list handed to the preview screen; showImagePicker rebuilds it before each use.
     */
    ArrayList<ImageItem> imageItems = new ArrayList<>();

    /**
     * Visible content is hidden and its arrow set to one drawable; content in any other state is
     * shown with the other drawable, so repeated taps alternate.
     */
    private void toggleSection(LinearLayout linearLayout, ImageView imageView) {
        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.zhankaishang);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.zhankaixia);
        }
    }

    /**
     * array_index picks the group (0 qgg, 1 jprz, 2 syx, 3 fjx) and item_index the slot. Checking
     * copies the label at the same index from that group's resource array; unchecking stores an
     * empty string. item_index must be below the group's array size, which the callers in
     * checkedChanged keep.
     */
    private void setCheckedItem(int array_index, boolean checked, int item_index) {
        switch (array_index) {
            case 0:
                if (checked)
                    qggChecks[item_index] = qggText[item_index];
                else
                    qggChecks[item_index] = "";
                break;
            case 1:
                if (checked)
                    jprzChecks[item_index] = jprzText[item_index];
                else
                    jprzChecks[item_index] = "";

                break;
            case 2:
                if (checked)
                    syxChecks[item_index] = syxText[item_index];
                else
                    syxChecks[item_index] = "";

                break;
            case 3:
                if (checked)
                    fjxChecks[item_index] = fjxText[item_index];
                else
                    fjxChecks[item_index] = "";

                break;
        }
    }

    /**
     * The two question boxes, joined into questions on save.
     */
    @BindView(R.id.et_question_1)
    EditText etQuestion1;
    @BindView(R.id.et_question_2)
    EditText etQuestion2;

    /**
     * Opens the date wheel at the current date. On selection, pickTarget, set by clickLL just
     * before, decides the field and label: 1 license time, 2 the yearly check end, 3 and 4 the
     * SALI and CI end times. For example, a pick with pickTarget 3 writes the formatted date to
     * saliEndTime and tvSALIEndTime.
     */
    private void showDatePicker() {
        DateWheelPickDialog.showDateWheelPick(new Date(), "请选择日期", new DateWheelPickDialog.OnSelected() {
            @Override
            public void onSelected(Date date) {
                switch (EleSecondCarReleaseActivity.this.pickTarget) {
                    case 1:
                        licenseTime = dateFormat.format(date);
                        tvLicenseTime.setText(licenseTime);
                        break;
                    case 2:
                        yearCheckEndTime = dateFormat.format(date);
                        tvYearCheckEndTime.setText(yearCheckEndTime);
                        break;
                    case 3:
                        saliEndTime = dateFormat.format(date);
                        tvSALIEndTime.setText(saliEndTime);
                        break;
                    case 4:
                        ciEndTime = dateFormat.format(date);
                        tvCIEndTime.setText(ciEndTime);
                        break;
                }
            }
        }, currentActivity);
    }

    /**
     * Builds a list dialog from the given options and listener and returns it whether or not it
     * was shown; showImagePicker ignores the returned value.
     */
    private ListDialog showChoiceDialog(ListDialog.ChoiceItemClickListener listener, List<String> options) {
        ListDialog listDialog = new ListDialog(this, R.style.transparentFrameWindowStyle, listener,
                options);
        // 仅在 Activity 未结束时显示
        if (!isFinishing()) {
            listDialog.show();
        }
        return listDialog;
    }

}
