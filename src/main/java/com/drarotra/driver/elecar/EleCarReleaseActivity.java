/*
 * Collects a vehicle listing (six photos, typed fields, grouped option checkboxes, a date and a
 * separately edited set of extra parameters) and submits it as an AddMallCarRequest. Photo slot
 * clicks record the slot in currentImageIndex and then open an image chooser or preview;
 * onActivityResult writes the returned path back into that same slot's ImageView tag and
 * imageFiles entry. Checkbox changes are mirrored into four selection arrays, and the extra
 * parameters arrive as an OtherParamDTO from OtherParamActivity. The save button runs checkInput,
 * which copies every value into fields and calls submitCar only when all six photos and every
 * value are present.
 */
package com.drarotra.driver.elecar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.drarotra.driver.WDUnit.http.request.AddMallCarRequest;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.ui.ListDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.sunrun.retrofit.http.base.ResponseCallback;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布车辆
 */
public class EleCarReleaseActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_front_img)
    RelativeLayout rlFrontImg;
    @BindView(R.id.rl_flank_img)
    RelativeLayout rlFlankImg;
    @BindView(R.id.rl_45_angle_img)
    RelativeLayout rl45AngleImg;
    @BindView(R.id.rl_back_img)
    RelativeLayout rlBackImg;
    @BindView(R.id.rl_front_interior_img)
    RelativeLayout rlFrontInteriorImg;
    @BindView(R.id.rl_back_interior_img)
    RelativeLayout rlBackInteriorImg;
    /**
     * The order of these six views sets the slot index used everywhere else: 0 front, 1 flank, 2
     * 45-degree, 3 back, 4 front interior, 5 back interior, matching imageFiles and the indices
     * set in onViewClicked.
     */
    @BindViews({R.id.iv_front_img, R.id.iv_flank_img, R.id.iv_45_angle_img, R.id.iv_back_img,
            R.id.iv_front_interior_img, R.id.iv_back_interior_img})
    ImageView[] imgImages;

    @BindView(R.id.et_old_price)
    EditText etOldPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_payment)
    EditText etPayment;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_factory)
    EditText etFactory;
    @BindView(R.id.et_million)
    EditText etMillion;
    @BindView(R.id.et_telephony)
    EditText etTelephony;
    @BindView(R.id.et_telephony_2)
    EditText etTelephony2;
    @BindView(R.id.et_consultant_name)
    EditText etConsultantName;
    @BindView(R.id.et_consulting_instructions)
    EditText etConsultingInstructions;
    @BindView(R.id.et_fast_recharge_time)
    EditText etFastRechargeTime;
    @BindView(R.id.et_slow_recharge_time)
    EditText etSlowRechargeTime;
    @BindView(R.id.et_max_power)
    EditText etMaxPower;
    @BindView(R.id.et_module_number)
    EditText etModuleNumber;

    @BindView(R.id.iv_car_info)
    ImageView ivCarInfo;
    @BindView(R.id.iv_car_detection)
    ImageView ivCarDetection;
    @BindView(R.id.iv_car_record)
    ImageView ivCarRecord;
    @BindView(R.id.iv_insurance)
    ImageView ivInsurance;
    @BindView(R.id.iv_car_service)
    ImageView ivCarService;

    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.et_factory_go)
    EditText etFactoryGo;
    @BindView(R.id.rb_3_1)
    RadioButton rb31;
    @BindView(R.id.rb_3_2)
    RadioButton rb32;

    @BindView(R.id.cb_1_1)
    CheckBox cb11;
    @BindView(R.id.cb_1_2)
    CheckBox cb12;
    @BindView(R.id.cb_1_3)
    CheckBox cb13;
    @BindView(R.id.cb_2_1)
    CheckBox cb21;
    @BindView(R.id.cb_2_2)
    CheckBox cb22;
    @BindView(R.id.cb_2_3)
    CheckBox cb23;
    @BindView(R.id.cb_2_4)
    CheckBox cb24;
    @BindView(R.id.cb_4_1)
    CheckBox cb41;
    @BindView(R.id.cb_4_2)
    CheckBox cb42;
    @BindView(R.id.cb_4_3)
    CheckBox cb43;
    @BindView(R.id.cb_4_4)
    CheckBox cb44;
    @BindView(R.id.cb_5_1)
    CheckBox cb51;
    @BindView(R.id.cb_5_2)
    CheckBox cb52;
    @BindView(R.id.cb_5_3)
    CheckBox cb53;
    @BindView(R.id.cb_5_4)
    CheckBox cb54;
    @BindView(R.id.cb_5_5)
    CheckBox cb55;

    /**
     * Label texts for the four checkbox groups; setOptionText copies the label at the checked
     * position into the matching selection array.
     */
    @BindArray(R.array.qggText)
    String[] qggText;
    @BindArray(R.array.jprzText)
    String[] jprzText;
    @BindArray(R.array.syxText)
    String[] syxText;
    @BindArray(R.array.fjxText)
    String[] fjxText;

    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;
    @BindView(R.id.tv_other_status)
    TextView tvOtherStatus;

    @BindView(R.id.car_info)
    LinearLayout llCarInfo;
    @BindView(R.id.car_detection)
    LinearLayout llCarDetection;
    @BindView(R.id.car_record)
    LinearLayout llCarRecord;
    @BindView(R.id.insurance)
    LinearLayout llInsurance;
    @BindView(R.id.car_service)
    LinearLayout llCarService;

    @BindView(R.id.tv_factory_time)
    TextView tvFactoryTime;
    @BindView(R.id.et_service_express)
    EditText etServiceExpress;
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * Read from the launching intent's "prod_type" extra in onCreate (0 when absent) and sent as a
     * string in submitCar.
     */
    private int prodType;
    /**
     * Slot whose picker or preview is open; onViewClicked sets it before launching, and
     * onActivityResult relies on it still naming that slot when the result comes back.
     */
    private int currentImageIndex;
    /**
     * Passed to ImagePicker before each launch so one image fills one slot; onActivityResult only
     * uses the first returned item anyway.
     */
    private int selectionLimit = 1;
    /**
     * Reused for each preview: cleared and filled with the single image of the tapped slot before
     * ImagePreviewDelActivity is started.
     */
    ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /**
     * One entry per checkbox in each group (3, 4, 4 and 5); an entry holds the label text when
     * checked and "" when not, so unchecked boxes are still sent as empty strings in their
     * positions.
     */
    private String[] qggSelections = {"", "", ""},
            jprzSelections = {"", "", "", ""},
            syxSelections = {"", "", "", ""},
            fjxSelections = {"", "", "", "", ""};

    //跳转到填写其他参数页的实体类
    private OtherParamDTO otherParam;

    /**
     * Photo file per slot, aligned with imgImages; a null entry means the slot is empty and makes
     * checkInput refuse to submit.
     */
    private File imageFiles[] = new File[6];
    /**
     * Starts as "1" to match rb_3_1; the two radio buttons switch it between "1" and "0" in
     * checkedChanged.
     */
    private String hasOtherFlag = "1";//默认有其他特殊配置

    /**
     * Formats the picked factory date into tvFactoryTime, e.g. a selection of 5 March 2020 shows
     * as "2020-03-05".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private String title5;
    private String describe;
    private String oldPrice;
    private String price;
    private String payment;
    private String address;
    private String factory;
    private String factoryTime;
    private String factoryGo;
    private String extraOne;
    private String extraTwo;
    private String sn;
    private String million;
    private String telephony;
    private String telephony2;
    private String consultantName;
    private String consultingInstructions;
    private String fastRechargeTime;
    private String slowRechargeTime;
    private String batteryGrade;
    private String maxPower;
    private String grossPower;
    private String length;
    private String width;
    private String height;
    private String wheelBase;
    private String frontGauge;
    private String trackWidth;
    private String extraThree;
    private String seatMaterial;
    private String maxSpeed;
    private String extraFour;
    private String voltageLevel;
    private String moduleNumber;
    private String batterySpec;
    private String loadGrade;
    private String chargeSpec;
    private String airIntake;
    private String serviceExpress;
    private String minClearance;
    private String carWeight;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_release_car);
    }


    @OnCheckedChanged({R.id.cb_1_1, R.id.cb_1_2, R.id.cb_1_3, R.id.cb_2_1, R.id.cb_2_2, R.id.cb_2_3, R.id.cb_2_4,
            R.id.cb_4_1, R.id.cb_4_2, R.id.cb_4_3, R.id.cb_4_4, R.id.cb_5_1, R.id.cb_5_2, R.id.cb_5_3,
            R.id.cb_5_4, R.id.cb_5_5, R.id.rb_3_1, R.id.rb_3_2})
    void checkedChanged(CompoundButton button, boolean checked) {
        int group, index;
        switch (button.getId()) {
            case R.id.cb_1_1:
                group = 0;
                index = 0;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_1_2:
                group = 0;
                index = 1;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_1_3:
                group = 0;
                index = 2;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_2_1:
                group = 1;
                index = 0;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_2_2:
                group = 1;
                index = 1;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_2_3:
                group = 1;
                index = 2;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_2_4:
                group = 1;
                index = 3;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_4_1:
                group = 2;
                index = 0;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_4_2:
                group = 2;
                index = 1;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_4_3:
                group = 2;
                index = 2;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_4_4:
                group = 2;
                index = 3;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_5_1:
                group = 3;
                index = 0;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_5_2:
                group = 3;
                index = 1;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_5_3:
                group = 3;
                index = 2;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_5_4:
                group = 3;
                index = 3;
                setOptionText(group, checked, index);
                break;
            case R.id.cb_5_5:
                group = 3;
                index = 4;
                setOptionText(group, checked, index);
                break;
            // The radio buttons do not touch the selection arrays; only the flag changes.
            case R.id.rb_3_1:
                hasOtherFlag = "1";
                break;
            case R.id.rb_3_2:
                hasOtherFlag = "0";
                break;
        }
    }


    /**
     * Validation gate for saving: without extra parameters nothing is read and a prompt is shown;
     * otherwise every form and DTO value is copied into the fields that submitCar sends, so these
     * reads must happen before submitCar runs.
     */
    private void checkInput() {
        String msg;
        if (otherParam != null) {
            title5 = etTitle.getText().toString().trim();
            describe = etDescribe.getText().toString().trim();
            oldPrice = etOldPrice.getText().toString().trim();
            price = etPrice.getText().toString().trim();
            payment = etPayment.getText().toString().trim();
            address = etAddress.getText().toString().trim();
            factory = etFactory.getText().toString().trim();
            // These values come from the DTO returned by OtherParamActivity, not from views on
            // this screen.
            sn = otherParam.getSn();
            million = etMillion.getText().toString().trim();
            telephony = etTelephony.getText().toString().trim();
            telephony2 = etTelephony2.getText().toString().trim();
            consultantName = etConsultantName.getText().toString().trim();
            consultingInstructions = etConsultingInstructions.getText().toString().trim();
            fastRechargeTime = etFastRechargeTime.getText().toString().trim();
            slowRechargeTime = etSlowRechargeTime.getText().toString().trim();
            batteryGrade = otherParam.getBqg();
            maxPower = etMaxPower.getText().toString().trim();
            grossPower = otherParam.getGp();
            length = otherParam.getL();
            width = otherParam.getW();
            height = otherParam.getH();
            wheelBase = otherParam.getWb();
            frontGauge = otherParam.getFg();
            trackWidth = otherParam.getTr();
            seatMaterial = otherParam.getSm();
            maxSpeed = otherParam.getMaxSpeed();
            voltageLevel = otherParam.getVlc();
            moduleNumber = etModuleNumber.getText().toString().trim();
            batterySpec = otherParam.getBs();
            loadGrade = otherParam.getQg();
            chargeSpec = otherParam.getCs();
            airIntake = otherParam.getAi();
            // Read from the TextView filled by the date picker, so it stays empty until a date is
            // chosen.
            factoryTime = tvFactoryTime.getText().toString().trim();
            factoryGo = etFactoryGo.getText().toString().trim();
            serviceExpress = etServiceExpress.getText().toString().trim();
            minClearance = otherParam.getMin_clearance();
            carWeight = otherParam.getCar_weight();

            // The four extra values are always sent as empty strings.
            extraOne = "";
            extraTwo = "";
            extraThree = "";
            extraFour = "";

            // Photos are checked before text, so a missing image is reported first even when text
            // fields are also empty.
            for (File s : imageFiles) {
                if (s == null) {
                    msg = "请正确添加车辆图片";
                    showToast(msg);
                    return;
                }
            }

            // Every copied value must be non-empty after trimming; one blank value blocks the
            // submit with a single generic message.
            if (title5.isEmpty() || describe.isEmpty() || oldPrice.isEmpty() || price.isEmpty() || payment.isEmpty() ||
                    address.isEmpty() || factory.isEmpty() || sn.isEmpty() || million.isEmpty() || telephony.isEmpty() ||
                    telephony2.isEmpty() || consultantName.isEmpty() || consultingInstructions.isEmpty() ||
                    fastRechargeTime.isEmpty() || slowRechargeTime.isEmpty() || batteryGrade.isEmpty() || maxPower.isEmpty() ||
                    grossPower.isEmpty() || length.isEmpty() || width.isEmpty() || height.isEmpty() || wheelBase.isEmpty() ||
                    frontGauge.isEmpty() || trackWidth.isEmpty() || seatMaterial.isEmpty() || maxSpeed.isEmpty() ||
                    voltageLevel.isEmpty() || moduleNumber.isEmpty() || batterySpec.isEmpty() || loadGrade.isEmpty() ||
                    chargeSpec.isEmpty() || airIntake.isEmpty() || factoryTime.isEmpty() || factoryGo.isEmpty() ||
                    serviceExpress.isEmpty() || minClearance.isEmpty() || carWeight.isEmpty()) {
                msg = "请将信息填写完整";
                showToast(msg);
                return;
            }
        } else {
            msg = "请填写其他参数";
            showToast(msg);
            return;
        }


        submitCar();
    }


    /**
     * Builds the chooser dialog and shows it only while the activity is not finishing; the dialog
     * is returned whether or not it was shown.
     */
    private ListDialog showListDialog(ListDialog.ChoiceItemClickListener itemClickListener, List list) {
        ListDialog dialog = null;

        dialog = new ListDialog(this, R.style.transparentFrameWindowStyle, itemClickListener, list);
        if (!isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * 点击图片
     */
    private void onImageSlotClick(View v) {
        // The slot's ImageView tag doubles as its state: null means no photo yet, so a
        // camera/album chooser is offered instead of a preview.
        if (v.getTag() == null) {
            List<String> list = new ArrayList<>();
            list.add("拍照");
            list.add("相册");

            showListDialog(new ListDialog.ChoiceItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            // Camera choice: same grid screen as the album, with the "TAKE" extra
                            // set to true; both choices use request code 256 so onActivityResult
                            // handles them alike.
                            ImagePicker.getInstance().setSelectLimit(selectionLimit);
                            Intent cIntent = new Intent(currentActivity, ImageGridActivity.class);
                            cIntent.putExtra("TAKE", true);
                            startActivityForResult(cIntent, 256);
                            break;
                        case 1:
                            ImagePicker.getInstance().setSelectLimit(selectionLimit);

                            Intent intent = new Intent(currentActivity, ImageGridActivity.class);
                            startActivityForResult(intent, 256);
                            break;
                    }

                }
            }, list);

        } else {
            // The tag has the form "path##index", written in onActivityResult; e.g. "/x/a.jpg##3"
            // splits into ["/x/a.jpg", "3"] and gives index 3.
            int index = Integer.parseInt(v.getTag().toString().split("##")[1]);
            ImageItem item = new ImageItem();
            // Previews the file stored for that slot rather than the path in the tag; request code
            // 257 routes the result to the replace/delete branch.
            item.path = imageFiles[index].getPath();
            selectedImages.clear();
            selectedImages.add(item);
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);

            intent.putExtra("extra_image_items", selectedImages);
            intent.putExtra("selected_image_position", 0);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 257);
        }
    }

    @OnClick({R.id.car_info, R.id.car_detection, R.id.car_record, R.id.insurance, R.id.car_service,
            R.id.ll_other_info, R.id.tv_factory_time, R.id.bt_save})
    void click(View v) {
        switch (v.getId()) {
            case R.id.car_info:
                toggleSection(llCarInfo, ivCarInfo);
                break;
            case R.id.car_detection:
                toggleSection(llCarDetection, ivCarDetection);
                break;
            case R.id.car_record:
                toggleSection(llCarRecord, ivCarRecord);
                break;
            case R.id.insurance:
                toggleSection(llInsurance, ivInsurance);
                break;
            case R.id.car_service:
                toggleSection(llCarService, ivCarService);
                break;
            case R.id.ll_other_info:
                Intent intent = new Intent(currentActivity, OtherParamActivity.class);
                // A DTO filled earlier is passed back so the editor can show the previous values;
                // request 10101 is matched with result 10102 in onActivityResult.
                if (otherParam != null) {
                    intent.putExtra("dto", otherParam);
                }
                startActivityForResult(intent, 10101);
                break;
            case R.id.tv_factory_time:
                new TimePickerBuilder(currentActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        if (date != null) {
                            tvFactoryTime.setText(dateFormat.format(date));
                        }
                    }
                }).build().show();
                break;
            case R.id.bt_save:
                // Last case in the switch, so it needs no break.
                checkInput();
        }
    }

    /**
     * Flips a section between VISIBLE and GONE and swaps the arrow drawable to match; a section
     * that is INVISIBLE counts as hidden and is made visible.
     */
    private void toggleSection(LinearLayout section, ImageView imageView) {

        if (section.getVisibility() == View.VISIBLE) {
            section.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.zhankaishang);
        } else {
            section.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.zhankaixia);
        }
    }

    /**
     * Sends every field checkInput prepared, plus the selection arrays, flag and image files, in
     * the order the request constructor takes them; prodType becomes a string by concatenation,
     * e.g. 2 becomes "2". On success a toast is shown and the screen closes; only onSuccess is
     * overridden here.
     */
    private void submitCar() {
        AddMallCarRequest request = new AddMallCarRequest(currentActivity, new ResponseCallback<CodeDTO>() {
            @Override
            public void onSuccess(CodeDTO data) {
                showToast("发布成功");
                finish();
            }
        }, title5, describe, imageFiles, oldPrice, price, payment, address, prodType + "", factory, factoryTime, factoryGo, extraOne,
                extraTwo, sn, million, telephony, serviceExpress, qggSelections, jprzSelections, telephony2, consultantName,
                consultingInstructions, hasOtherFlag, syxSelections, fjxSelections, fastRechargeTime, slowRechargeTime, batteryGrade,
                maxPower, grossPower, length, width, height, minClearance, wheelBase, frontGauge, trackWidth, extraThree, seatMaterial,
                maxSpeed, extraFour, voltageLevel, moduleNumber, batterySpec, loadGrade, carWeight, chargeSpec, airIntake);

        retrofit.execute(request, new CodeMap());
    }

    /**
     * Sets or clears one entry of the group's selection array; a checked box copies the label at
     * the same position, so the label arrays must have at least as many entries as the selection
     * arrays.
     */
    private void setOptionText(int paramIndex, boolean isChecked, int position) {
        switch (paramIndex) {
            case 0:
                if (isChecked) {
                    qggSelections[position] = qggText[position];
                } else {
                    qggSelections[position] = "";
                }
                break;
            case 1:
                if (isChecked) {
                    jprzSelections[position] = jprzText[position];
                } else {
                    jprzSelections[position] = "";
                }
                break;
            case 2:
                if (isChecked) {
                    syxSelections[position] = syxText[position];
                } else {
                    syxSelections[position] = "";
                }
                break;
            case 3:
                if (isChecked) {
                    fjxSelections[position] = fjxText[position];
                } else {
                    fjxSelections[position] = "";
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker result: the first returned image fills slot currentImageIndex, its tag becomes
        // "path##index" so the next tap opens the preview, and the file is stored for submission.
        if (resultCode == 1004) {
            if (data != null && requestCode == 256) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.size() == 0) return;
                ImagePicker.getInstance().getImageLoader().displayImage(currentActivity, images.get(0).path, imgImages[currentImageIndex], 0, 0);
                imgImages[currentImageIndex].setTag(images.get(0).path + "##" + currentImageIndex);
                imageFiles[currentImageIndex] = new File(images.get(0).path);
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 257) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null && !images.isEmpty()) {
                    ImagePicker.getInstance().getImageLoader().displayImage(currentActivity, images.get(0).path, imgImages[currentImageIndex], 0, 0);
                    imgImages[currentImageIndex].setTag(images.get(0).path + "##" + currentImageIndex);
                    imageFiles[currentImageIndex] = new File(images.get(0).path);
                } else if (images != null) {
                    // Clearing the tag returns the slot to the chooser path in onImageSlotClick,
                    // and the null file makes checkInput reject the form until a new photo is
                    // added.
                    imgImages[currentImageIndex].setImageDrawable(null);
                    imgImages[currentImageIndex].setTag(null);
                    imageFiles[currentImageIndex] = null;
                }
            }
        }


        // Checked apart from the photo branches by request and result code; the returned DTO
        // replaces any earlier one, and the status label turns green to show the extra parameters
        // are filled.
        if (requestCode == 10101 && resultCode == 10102) {
            otherParam = (OtherParamDTO) data.getSerializableExtra("dto");
            tvOtherStatus.setText("已填写");
            tvOtherStatus.setTextColor(Color.parseColor("#5DCB46"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("发布车辆");
        // Defaults to 0 when the launching intent gives no "prod_type".
        prodType = getIntent().getIntExtra("prod_type", 0);


    }

    /**
     * Each photo container sets the slot index first, then hands that slot's ImageView (not the
     * container) to onImageSlotClick, so the tag check reads the view that onActivityResult tags.
     */
    @OnClick({R.id.rl_front_img, R.id.rl_flank_img, R.id.rl_45_angle_img, R.id.rl_back_img, R.id.rl_front_interior_img, R.id.rl_back_interior_img})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_front_img:
                currentImageIndex = 0;
                break;
            case R.id.rl_flank_img:
                currentImageIndex = 1;
                break;
            case R.id.rl_45_angle_img:
                currentImageIndex = 2;
                break;
            case R.id.rl_back_img:
                currentImageIndex = 3;
                break;
            case R.id.rl_front_interior_img:
                currentImageIndex = 4;
                break;
            case R.id.rl_back_interior_img:
                currentImageIndex = 5;
                break;
        }
        // currentImageIndex must be set before this call, because the picker or preview result is
        // written back to whatever slot it names when onActivityResult runs.
        onImageSlotClick(imgImages[currentImageIndex]);

    }
}
