/*
 * Collects a leased-car listing from a form and submits it as one request. Typed text comes from
 * the EditTexts, vehicle type and rent type from wheel pickers, the available date from a time
 * picker, and two label lists from checkboxes. Each of six photo slots holds one image; a slot's
 * view tag and its imageFiles entry are kept together by onActivityResult. Pressing release runs
 * checkAndSubmit, which validates the form and only then calls submitRelease. That method sends
 * AddLeaseCarRequest through retrofit and, on success, posts ReleaseSuccessEvent and finishes. A
 * slot click must set selectedImageIndex before the picker opens, because the result handler later
 * reads it to know which slot to fill.
 */
package com.drarotra.driver.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.event.ReleaseSuccessEvent;
import com.drarotra.driver.WDUnit.http.dto.CodeDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.AddLeaseCarRequest;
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
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarLeaseReleaseActivity extends BaseActivity {
    /**
     * checkAndSubmit reads the fields numbered 0–14 into the request values; 5, 8 and 14 are
     * TextViews filled by pickers rather than by typing.
     */
    @BindView(R.id.tv_table_con0)
    EditText tvTableCon0;
    @BindView(R.id.tv_table_con1)
    EditText tvTableCon1;
    @BindView(R.id.tv_table_con2)
    EditText tvTableCon2;
    @BindView(R.id.tv_table_con3)
    EditText tvTableCon3;
    @BindView(R.id.tv_table_con4)
    EditText tvTableCon4;
    @BindView(R.id.tv_table_con5)
    TextView tvTableCon5;
    @BindView(R.id.tv_table_con6)
    EditText tvTableCon6;
    @BindView(R.id.tv_table_con7)
    EditText tvTableCon7;
    @BindView(R.id.tv_table_con8)
    TextView tvTableCon8;
    @BindView(R.id.tv_table_con9)
    EditText tvTableCon9;
    @BindView(R.id.tv_table_con10)
    EditText tvTableCon10;
    @BindView(R.id.tv_table_con11)
    EditText tvTableCon11;
    @BindView(R.id.tv_table_con12)
    EditText tvTableCon12;
    @BindView(R.id.tv_table_con13)
    EditText tvTableCon13;
    @BindView(R.id.tv_table_con14)
    TextView tvTableCon14;
    @BindView(R.id.et_desctriction)
    EditText etDesctriction;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Label arrays copied by index into syxChecks and fjxChecks; they must hold at least 4 and 5
     * entries to match the checkboxes wired below.
     */
    @BindArray(R.array.syxText)
    String[] syxText;
    @BindArray(R.array.fjxText)
    String[] fjxText;
    /**
     * The order of these ids fixes slot indexes 0–5, which must agree with onViewClicked's
     * selectedImageIndex values and with the imageFiles positions.
     */
    @BindViews({R.id.img_front, R.id.img_flank, R.id.img_45_angle, R.id.img_back, R.id.img_front_interior, R.id.img_back_interior})
    ImageView[] imgImages;


    /**
     * Reused as a one-item list each time an existing slot image is opened for preview.
     */
    ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private String deposit, rentPrice, minRentDays, maxRentDays, contactPhone, availableDate, remark,
            brandName, plateNumber, purchaseYear, vin, vehicleModel, vehicleColor, seatCount, description;

    /**
     * maxImageCount of 1 limits each pick to one image. rentType and carType stay 0 until chosen
     * and are 1-based afterwards, so 0 means unchosen and blocks submission.
     */
    private int selectedImageIndex, maxImageCount = 1, rentType, carType;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<String> rentTypes = new ArrayList<>(), carTypes = new ArrayList<>();
    /**
     * One file per photo slot; all six must be non-null before submission is allowed.
     */
    private File[] imageFiles = new File[6];
    /**
     * An empty string marks an unchecked box; a checked box holds its label at the same index.
     */
    private String[] syxChecks = new String[]{"", "", "", "",}, fjxChecks = new String[]{"", "", "", "", ""};
    /**
     * Starts as "1", matching the rb_3_1 case; rb_3_2 sets it to "0".
     */
    private String rentFlag = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        this.setTitleText("租赁汽车发布");
        // List order defines the submitted code: the picker index plus one, so the first rent type
        // is 1 and the third is 3.
        rentTypes.add("短租");
        rentTypes.add("长租");
        rentTypes.add("单位用车");
        carTypes.add("货车");
        carTypes.add("微面");
        carTypes.add("轿车");
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_lease_release);
    }

    @OnCheckedChanged({R.id.rb_3_1, R.id.rb_3_2, R.id.cb_4_1, R.id.cb_4_2, R.id.cb_4_3, R.id.cb_4_4,
            R.id.cb_5_1, R.id.cb_5_2, R.id.cb_5_3, R.id.cb_5_4, R.id.cb_5_5})
    void checkedChanged(CompoundButton checka, boolean isChecked) {
        // isChecked is ignored for the two radio cases; the flag takes the value of whichever
        // button fired last.
        switch (checka.getId()) {
            case R.id.rb_3_1:
                rentFlag = "1";
                break;
            case R.id.rb_3_2:
                rentFlag = "0";
                break;
            case R.id.cb_4_1:
                // cb_4_1..cb_4_4 map to type 2 at indexes 0–3 and cb_5_1..cb_5_5 to type 3 at
                // indexes 0–4. For example, checking cb_4_3 copies syxText[2] into syxChecks[2],
                // and unchecking it resets that entry to "".
                updateCheckedItem(2, isChecked, 0);
                break;
            case R.id.cb_4_2:
                updateCheckedItem(2, isChecked, 1);
                break;
            case R.id.cb_4_3:
                updateCheckedItem(2, isChecked, 2);
                break;
            case R.id.cb_4_4:
                updateCheckedItem(2, isChecked, 3);
                break;
            case R.id.cb_5_1:
                updateCheckedItem(3, isChecked, 0);
                break;
            case R.id.cb_5_2:
                updateCheckedItem(3, isChecked, 1);
                break;
            case R.id.cb_5_3:
                updateCheckedItem(3, isChecked, 2);
                break;
            case R.id.cb_5_4:
                updateCheckedItem(3, isChecked, 3);
                break;
            case R.id.cb_5_5:
                updateCheckedItem(3, isChecked, 4);
                break;
        }
    }

    // type 2 fills syxChecks, type 3 fills fjxChecks
    private void updateCheckedItem(int type, boolean isChecked, int index) {
        // Types other than 2 and 3 fall through and change nothing.
        switch (type) {
            case 2:
                if (isChecked) {
                    syxChecks[index] = syxText[index];
                } else {
                    syxChecks[index] = "";
                }
                break;
            case 3:
                if (isChecked) {
                    fjxChecks[index] = fjxText[index];
                } else {
                    fjxChecks[index] = "";
                }
                break;
        }
    }

    @OnClick({R.id.btn_release, R.id.tv_table_con5, R.id.tv_table_con8, R.id.tv_table_con14})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_release:
                checkAndSubmit();
                break;
            case R.id.tv_table_con5:
                OneWheelPickDialog.showWheelPick("请选择车辆类型", carTypes, new OneWheelPickDialog.ChooseWheel() {

                    @Override
                    public void afterChoose(int index) {
                        // Shifted by one so that a chosen value is never 0: index 0 gives carType
                        // 1, index 2 gives 3.
                        carType = index + 1;
                        tvTableCon5.setText(carTypes.get(index));
                    }
                }, currentActivity);
                break;
            case R.id.tv_table_con8:
                OneWheelPickDialog.showWheelPick("请选择发布类型", rentTypes, new OneWheelPickDialog.ChooseWheel() {
                    @Override
                    public void afterChoose(int index) {
                        rentType = index + 1;
                        tvTableCon8.setText(rentTypes.get(index));
                    }
                }, currentActivity);
                break;
            case R.id.tv_table_con14:
                new TimePickerBuilder(currentActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A null date is ignored; otherwise it is shown as yyyy-MM-dd, which is
                        // the text later read as availableDate.
                        if (date != null) {
                            tvTableCon14.setText(dateFormat.format(date));
                        }
                    }
                }).build().show();
                break;
        }
    }

    private void checkAndSubmit() {
        brandName = tvTableCon0.getText().toString().trim();
        plateNumber = tvTableCon1.getText().toString().trim();
        purchaseYear = tvTableCon2.getText().toString().trim();
        vin = tvTableCon3.getText().toString().trim();
        vehicleModel = tvTableCon4.getText().toString().trim();
        vehicleColor = tvTableCon6.getText().toString().trim();
        seatCount = tvTableCon7.getText().toString().trim();
        description = etDesctriction.getText().toString().trim();
        deposit = tvTableCon9.getText().toString().trim();
        rentPrice = tvTableCon10.getText().toString().trim();
        minRentDays = tvTableCon11.getText().toString().trim();
        maxRentDays = tvTableCon12.getText().toString().trim();
        contactPhone = tvTableCon13.getText().toString().trim();
        availableDate = tvTableCon14.getText().toString().trim();
        remark = etRemark.getText().toString().trim();

        String toastText = "";
        // Any listed text that is empty after trimming, or an unpicked carType or rentType, sets
        // the fill-in message. The photo check runs only when this test passes.
        if (description.isEmpty() || brandName.isEmpty() || plateNumber.isEmpty() || purchaseYear.isEmpty() || vin.isEmpty() || vehicleModel.isEmpty()
                || carType == 0 || vehicleColor.isEmpty() || seatCount.isEmpty() || rentType == 0 || rentPrice.isEmpty() || minRentDays.isEmpty() || maxRentDays.isEmpty()
                || maxRentDays.isEmpty() || contactPhone.isEmpty() || remark.isEmpty()) {
            toastText = "请将信息填写完整";
        } else {
            // Stops at the first empty slot, so one message is set however many slots are missing.
            for (File file : imageFiles) {
                if (file == null) {
                    toastText = "请正确添加车辆图片";
                    break;
                }
            }
        }
        // An empty message means every check passed; only then is the request sent.
        if (toastText.isEmpty()) {
            submitRelease();
        } else {
            showToast(toastText);
        }
    }

    @OnClick({R.id.rl_front_img, R.id.rl_flank_img, R.id.rl_45_angle_img, R.id.rl_back_img, R.id.rl_front_interior_img, R.id.rl_back_interior_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_front_img:
                selectedImageIndex = 0;
                break;
            case R.id.rl_flank_img:
                selectedImageIndex = 1;
                break;
            case R.id.rl_45_angle_img:
                selectedImageIndex = 2;
                break;
            case R.id.rl_back_img:
                selectedImageIndex = 3;
                break;
            case R.id.rl_front_interior_img:
                selectedImageIndex = 4;
                break;
            case R.id.rl_back_interior_img:
                selectedImageIndex = 5;
                break;
        }
        // The index is stored before the dialog or preview opens, because onActivityResult reads
        // it later to decide which slot to update.
        handleImageSlot(imgImages[selectedImageIndex]);
    }

    private void handleImageSlot(View view) {
        // A null tag means the slot is empty, so a camera-or-album choice is offered; a tag means
        // it already has an image, which opens the preview-and-delete screen.
        if (view.getTag() == null) {
            List<String> items = new ArrayList<>();
            items.add("拍照");
            items.add("相册");
            showListDialog(new ListDialog.ChoiceItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    switch (position) {
                        case 0:
                            ImagePicker.getInstance().setSelectLimit(maxImageCount);
                            Intent intent = new Intent(currentActivity, ImageGridActivity.class);
                            // This extra is the only difference between the two options; both
                            // start ImageGridActivity with request code 256.
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, 256);
                            break;
                        case 1:
                            ImagePicker.getInstance().setSelectLimit(maxImageCount);
                            Intent intent1 = new Intent(currentActivity, ImageGridActivity.class);
                            startActivityForResult(intent1, 256);
                            break;
                    }
                }
            }, items);
        } else {//delete
            String tag = view.getTag().toString();
            // The tag has the form path##index, set in onActivityResult. For example, "a.jpg##3"
            // splits to index 3, which selects imageFiles[3].
            int imgIndex = Integer.parseInt(tag.split("##")[1]);
            ImageItem item = new ImageItem();
            item.path = imageFiles[imgIndex].getPath();
            selectedImages.clear();
            selectedImages.add(item);
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", selectedImages);
            intent.putExtra("selected_image_position", 0);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 257);
        }
    }

    private ListDialog showListDialog(ListDialog.ChoiceItemClickListener listener, List<String> items) {
        ListDialog listDialog = new ListDialog(this, R.style.transparentFrameWindowStyle, listener, items);
        // The dialog is shown only while the activity is not finishing, but it is returned either
        // way.
        if (!isFinishing()) {
            listDialog.show();
        }
        return listDialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1004 is handled only for request 256 and 1005 only for request 257; any other
        // combination leaves the slots untouched. Only the first returned image is used.
        if (resultCode == 1004) {
            if (data != null && requestCode == 256) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() != 0) {
                    ImagePicker.getInstance().getImageLoader().displayImage(currentActivity, images.get(0).path, imgImages[selectedImageIndex], 0, 0);
                    // Setting the tag routes the next click on this slot to the preview branch and
                    // records the slot index that branch parses.
                    imgImages[selectedImageIndex].setTag(images.get(0).path + "##" + selectedImageIndex);
                    imageFiles[selectedImageIndex] = new File(images.get(0).path);
                }
            }
        } else if (resultCode == 1005) {//preview back
            if (data != null && requestCode == 257) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null && images.size() != 0) {
                    ImagePicker.getInstance().getImageLoader().displayImage(currentActivity, images.get(0).path,  imgImages[selectedImageIndex], 0, 0);
                    imgImages[selectedImageIndex].setTag(images.get(0).path + "##" + selectedImageIndex);
                    imageFiles[selectedImageIndex] = new File(images.get(0).path);
                } else {
                    // An empty list returned from the preview clears the drawable, tag and file
                    // together. The slot is then treated as empty again: the next click offers
                    // picking, and submission is blocked until it is refilled.
                    imgImages[selectedImageIndex].setImageDrawable(null);
                    imgImages[selectedImageIndex].setTag(null);
                    imageFiles[selectedImageIndex] = null;
                }
            }
        }
    }

    private void submitRelease() {
        // Arguments are passed by position, so their order must match the AddLeaseCarRequest
        // constructor. carType is sent as a string, while rentType is sent as an int.
        AddLeaseCarRequest addLeaseCarRequest = new AddLeaseCarRequest(currentActivity, new ResponseCallback<CodeDTO>() {
            @Override
            public void onSuccess(CodeDTO codeDTO) {
                // The event is posted before finish so that listeners learn of the new listing
                // while this screen closes.
                EventBus.getDefault().post(new ReleaseSuccessEvent());
                showToast("发布成功");
                finish();
            }
        }, imageFiles, rentType, brandName, description, vin, plateNumber, vehicleModel, purchaseYear, vehicleColor, seatCount, "" + carType,
                deposit, rentPrice, minRentDays, maxRentDays, rentFlag, syxChecks, fjxChecks, contactPhone, availableDate, remark);
        retrofit.execute(addLeaseCarRequest, new CodeMap());
    }
}
