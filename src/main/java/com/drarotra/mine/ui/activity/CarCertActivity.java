/*
 * Runs the owner-certification form: the user fills seven photo slots through a gallery picker
 * with cropping, then picks plate colour and vehicle type and types plate number, size and load.
 * CarCertActions is bound as the layout presenter and handles the clicks. pickImage records which
 * slot is being filled in imageType, then opens the picker with request code 188. onActivityResult
 * sends the cropped path to the matching field and preview. Submission runs only after
 * validateForm passes, and the response goes to CertCallback.
 */
package com.drarotra.mine.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drarotra.core.ui.BaseActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.modules.common.util.ImageEngine;
import app.module.base.util.UserSession;
import app.databinding3.LayoutIds;
import app.databinding4.CarCertBinding;
import mine.viewmodel.AuthSubmitViewModel;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 认证车
 */
@Route(path = "/cert/car")
public class CarCertActivity extends BaseActivity<CarCertBinding, AuthSubmitViewModel> {

    /**
     * Built once in initPictureSelector and reused for every pick, so pickImage depends on
     * initView2 having run first.
     */
    private PictureSelectionModel pictureSelectionModel;

    /**
     * 当前选择的图片位置(1-7)
     */
    private int imageType;
    /**
     * 车辆照片
     */
    private String vehiclePhotoPath;
    /**
     * 身份证正面照
     */
    private String idCardFrontPath;

    /**
     * 身份证反面照
     */
    private String idCardBackPath;

    /**
     * 驾驶证正本
     */
    private String drivingLicenseFrontPath;

    /**
     * 驾驶证副本
     */
    private String drivingLicenseBackPath;

    /**
     * 行驶证正本
     */
    private String travelLicenseFrontPath;

    /**
     * 行驶证副本
     */
    private String travelLicenseBackPath;
    /**
     * 车牌颜色
     */
    private String[] plateColorOptions = {"蓝色车牌", "黄色车牌", "新能源车牌"};

    /**
     * 车型
     */
    private String[] vehicleTypeOptions = {"小型面包", "中型面包", "小型货车", "中型货车"};

    @Override
    protected int getLayoutId() {
        return LayoutIds.activity_car_cert;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("车主认证");
    }

    /**
     * An inner (non-static) class, so its handlers read and write the activity's fields and
     * binding directly; initView2 installs an instance as the binding presenter.
     */
    public class CarCertActions {
        public void doNothing() {
        }

        public void showVehicleTypePicker() {
            // A new picker is built on each call; options1 is an index into vehicleTypeOptions
            // because the list is built from that same array, so choosing the third entry gives
            // options1 = 2 and shows "小型货车".
            OptionsPickerView optionsPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    binding.carType.setText(vehicleTypeOptions[options1]);
                }
            }).build();
            // Only a first-level list is set, so option2 and options3 in the listener carry no
            // meaning here.
            optionsPicker.setPicker(Arrays.asList(vehicleTypeOptions));
            optionsPicker.show();
        }

        public void showPlateColorPicker() {
            OptionsPickerView optionsPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Same indexing as the vehicle-type picker: options1 indexes
                    // plateColorOptions, for example 1 shows "黄色车牌".
                    binding.plateTypeText.setText(plateColorOptions[options1]);
                }
            }).build();
            optionsPicker.setPicker(Arrays.asList(plateColorOptions));
            optionsPicker.show();
        }

        /**
         * 提交
         */
        public void onSubmitClick() {
            // When validation fails, validateForm has already shown the reason, so nothing more is
            // done here.
            if (validateForm()) {
                submit();
            }
        }

        public void pickImage(int type) {
            // The picker result later comes back with only the request code, so the target slot
            // must be remembered here; starting a second pick before the first returns overwrites
            // it.
            imageType = type;
            // The request code 188 must match the case in onActivityResult, or the picked image is
            // ignored.
            pictureSelectionModel.forResult(188);
        }
    }

    /**
     * Runs only after validateForm returns true, so all seven paths are non-empty. Plate number,
     * length and weight are trimmed the same way the validator trims them; the picker-set texts
     * are read as they are.
     */
    private void submit() {
        String plateType = binding.plateTypeText.getText().toString();
        String carNo = binding.carNo.getText().toString().trim();
        String carType = binding.carType.getText().toString();
        String length = binding.lengthInput.getText().toString().trim();
        String weight = binding.weightInput.getText().toString().trim();

        // The File arguments are given in slot order 1 to 7 (vehicle, ID front and back, driving
        // licence, travel licence), which must match submitAuth's parameter order. The observer is
        // tied to this activity's lifecycle, and each emitted response is handled by a new
        // CertCallback.
        viewModel.submitAuth(UserSession.getInstance().getUserId(), binding.cityText.getText().toString(),
                new File(vehiclePhotoPath),
                new File(idCardFrontPath),
                new File(idCardBackPath),
                new File(drivingLicenseFrontPath),
                new File(drivingLicenseBackPath),
                new File(travelLicenseFrontPath),
                new File(travelLicenseBackPath),
                plateType, carNo, carType, length, weight)
                .observe(this, response -> response.handle(new CertCallback(this)));
    }

    /**
     * Checks run in a fixed order and stop at the first gap, so only one message is shown. For
     * example, with every photo set but a plate number of only spaces, the trimmed text is empty
     * and the toast reads "请输入车牌号". True is returned only when all twelve checks pass.
     */
    private boolean validateForm() {
        String message = "";
        if (TextUtils.isEmpty(vehiclePhotoPath)) {
            message = "请上传车辆照片";
        } else if (TextUtils.isEmpty(idCardFrontPath)) {
            message = "请上传身份证正面照";
        } else if (TextUtils.isEmpty(idCardBackPath)) {
            message = "请上传身份证反面照";
        } else if (TextUtils.isEmpty(drivingLicenseFrontPath)) {
            message = "请上传驾驶证正本";
        } else if (TextUtils.isEmpty(drivingLicenseBackPath)) {
            message = "请上传驾驶证副本";
        } else if (TextUtils.isEmpty(travelLicenseFrontPath)) {
            message = "请上传行驶证正本";
        } else if (TextUtils.isEmpty(travelLicenseBackPath)) {
            message = "请上传行驶证副本";
        } else if (TextUtils.isEmpty(binding.plateTypeText.getText().toString())) {
            message = "请选择车牌类型";
        } else if (TextUtils.isEmpty(binding.carNo.getText().toString().trim())) {
            message = "请输入车牌号";
        } else if (TextUtils.isEmpty(binding.carType.getText().toString())) {
            message = "请选择车辆类型";
        } else if (TextUtils.isEmpty(binding.lengthInput.getText().toString().trim())) {
            message = "请输入车厢长宽高";
        } else if (TextUtils.isEmpty(binding.weightInput.getText().toString().trim())) {
            message = "请输入最大载重量";
        } else {
            return true;
        }
        // Reached only from a failing branch, each of which sets a non-empty message.
        showToast(message);
        return false;
    }

    private void initView() {
    }

    private void initPictureSelector() {
        // Single-selection mode (1) with cropping on; cropping matters because onActivityResult
        // reads getCutPath, the cropped file, rather than the original.
        pictureSelectionModel = com.luck.picture.lib.PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .imageEngine(ImageEngine.getInstance())
                .isEnableCrop(true)
                .isDragFrame(true)
                .freeStyleCropEnabled(true)
                .rotateEnabled(false);
    }

    @Override
    protected void initView2() {
        // The presenter is set before the selector is built. Both must be in place before the user
        // can trigger pickImage.
        binding.setPresenter(new CarCertActions());
        initView();
        initPictureSelector();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the stored path and the preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only the first entry is read, which fits the single-selection mode set in
                    // initPictureSelector.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The cropped path is used both for the preview and, later, as the uploaded
                    // file.
                    String localPath = selectList.get(0).getCutPath();
                    ImageView imageView;
                    // Maps the slot saved by pickImage to its field and preview. For example,
                    // pickImage(4) fills drivingLicenseFrontPath and licenseFrontImg.
                    switch (imageType) {
                        case 1:
                            imageView = binding.carImg;
                            vehiclePhotoPath = localPath;
                            break;
                        case 2:
                            imageView = binding.cardFrontImg;
                            idCardFrontPath = localPath;
                            break;
                        case 3:
                            imageView = binding.cardReverseImg;
                            idCardBackPath = localPath;
                            break;
                        case 4:
                            imageView = binding.licenseFrontImg;
                            drivingLicenseFrontPath = localPath;
                            break;
                        case 5:
                            imageView = binding.licenseReverseImg;
                            drivingLicenseBackPath = localPath;
                            break;
                        case 6:
                            imageView = binding.driverFrontImg;
                            travelLicenseFrontPath = localPath;
                            break;
                        case 7:
                            imageView = binding.driverReverseImg;
                            travelLicenseBackPath = localPath;
                            break;
                        default:
                            // An unknown slot returns before imageView is used, which also lets
                            // the compiler accept imageView as definitely assigned below.
                            return;
                    }
                    // The preview is loaded straight from the local file path, parsed as a URI.
                    imageView.setImageURI(Uri.parse(localPath));
                    break;
            }
        }
    }
}
