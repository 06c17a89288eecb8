/*
 * Store certification form: the merchant enters identity and shop fields, picks a region from a
 * three-level province, city and area picker, and chooses four photos. Region data is read from
 * the province_data.json asset and parsed once in initView2 into three parallel lists that
 * showRegionPicker hands to OptionsPickerView. Each photo button stores a photoType from 1 to 4
 * and opens the gallery. The picked image then goes through TakePhoto, Luban compression and
 * viewModel.uploadImage, with StoreCertImgUploadCallback handling the upload result. Submitting
 * checks seven text fields in order and calls certify with them and the four image URL fields.
 */
package com.drarotra.merchant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.driver.mode.JsonBean;
import com.drarotra.driver.actvitys.choosecity.util.AssetReader;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.module.base.util.UserSession;
import app.shop.merchant.R;
import app.databinding2.StoreCertificationBinding;
import app.viewmodel2.CertificationViewModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @desc 店铺认证
 */
@Route(path = "/merchant/storeCertification")
public class StoreCertificationActivity extends BaseActivity<StoreCertificationBinding, CertificationViewModel>
        implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created lazily by getTakePhoto, so result and save-state forwarding use the same instance.
     */
    private TakePhoto takePhoto;
    /**
     * Set when a permission check answers WAIT and passed back in onRequestPermissionsResult so
     * the pick can resume.
     */
    private InvokeParam pendingInvokeParam;
    /**
     * The four image URLs go to certify as they stand when the form is submitted; submit does not
     * check them.
     */
    String idCardFrontUrl;
    String idCardBackUrl;
    String licenseUrl;
    String storefrontUrl;
    /**
     * Parallel lists: provinces[i] has its city names in cities[i], and city j of that province
     * has its area names in areas[i][j].
     */
    private ArrayList<JsonBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * 1 ID card front, 2 ID card back, 3 business license, 4 storefront, set just before the
     * gallery opens.
     */
    int photoType;

    private void submitCertification(String name,
                                     String cardNumber,
                                     String phone,
                                     String shopName,
                                     String creditCode,
                                     String address,
                                     String addressDetail) {
        // Argument order differs from the parameters: license, storefront, ID front, ID back, then
        // card number before name.
        viewModel
                .certify(
                        UserSession.getInstance().getToken(),
                        licenseUrl,
                        storefrontUrl,
                        idCardFrontUrl,
                        idCardBackUrl,
                        cardNumber,
                        name,
                        phone,
                        shopName,
                        creditCode,
                        address,
                        addressDetail)
                .observe(this, result -> result.handle(new StoreCertificationCallback(this)));
    }

    private void openPhotoPicker() {
        TakePhoto mTakePhoto = getTakePhoto();
        mTakePhoto.onPickFromGallery();
    }

    private void loadRegionData() {
        // An asset the parser can't read yields an empty province list, and the loop below then
        // runs zero times.
        String areaJson = AssetReader.readAsset(this, "province_data.json");
        ArrayList<JsonBean> resultBean = parseRegionJson(areaJson);
        // provinces is replaced, while cities and areas are appended to, so the three lists stay
        // aligned only when this runs once, as initView2 does.
        provinces = resultBean;
        for (int i = 0; i < resultBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            for (int c = 0; c < resultBean.get(i).getCityList().size(); c++) {
                String cityName = resultBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> cityAreaList = new ArrayList<>();
                // A city with a null or empty area list gets a single "" entry, so the third
                // picker column always has index 0 to select.
                if (resultBean.get(i).getCityList().get(c).getArea() == null ||
                        resultBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // Example: province P with city C and no areas gives cities[i] = [C] and
                    // areas[i] = [[""]], and a selection yields the address "PC".
                    cityAreaList.add("");
                } else {
                    for (int d = 0; d < resultBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        cityAreaList.add(resultBean.get(i).getCityList().get(c).getArea().get(d));
                    }
                }
                provinceAreaList.add(cityAreaList);
            }
            cities.add(cityList);
            areas.add(provinceAreaList);
        }
    }

    /**
     * 展示选择地区的对话框
     */
    private void showRegionPicker() {
        OptionsPickerBuilder optionsPickerBuilder =
                new OptionsPickerBuilder(StoreCertificationActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The three indexes come from the same lists given to setPicker, so each
                        // lookup stays in range; the parts are joined with no separator.
                        String address = provinces.get(options1).getPickerViewText() +
                                cities.get(options1).get(options2) +
                                areas.get(options1).get(options2).get(options3);
                        binding.addressView.setText(address);
                    }
                });
        optionsPickerBuilder.setTitleText("请选择您所在的地区");
        optionsPickerBuilder.setDividerColor(0xFF888888);
        optionsPickerBuilder.setTextColorCenter(0xFF888888);
        optionsPickerBuilder.setContentTextSize(18);
        // Only the picker's own buttons close it; outside touches don't.
        optionsPickerBuilder.setOutSideCancelable(false);
        OptionsPickerView cityPicker = optionsPickerBuilder.build();
        // Passing all three lists gives linked columns, where the city and area options follow the
        // selected province and city.
        cityPicker.setPicker(provinces, cities, areas);
        cityPicker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.merchant_activity_store_certification;
    }

    @Override
    protected void initView2() {
        binding.setCallbacks(new CertificationHandler());
        // Region data is loaded here, before the user can open the picker.
        loadRegionData();
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed for the TakePhoto method about to run.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // this serves as the InvokeListener for permission checks and, through TakePhotoImpl,
            // as the listener for pick results.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeSuccess(TResult result) {
        // A result without an image is ignored, so nothing is compressed or uploaded.
        if (result.getImage() == null) {
            return;
        }
        Luban.Builder builder = Luban.with(activity);
        builder.load(new File(result.getImage().getOriginalPath()));
        builder.setCompressListener(new ImgUploadHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Inside this lambda, this is the ImgUploadHandler instance, so the upload
                // callback reaches the activity through outer.
                viewModel.uploadImage(file)
                        .observe(StoreCertificationActivity.this, result -> result.handle(new StoreCertImgUploadCallback(this)));
            }

            @Override
            public void onError(Throwable e) {
                showToast("图片压缩失败");
            }
        });
        builder.launch();
    }

    public ArrayList<JsonBean> parseRegionJson(String json) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // Each array element is turned back into a string and mapped to JsonBean by Gson; any
            // exception stops parsing but keeps the entries read before it.
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the gallery result before the base class does.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the call saved in pendingInvokeParam; only the last WAIT param is kept.
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                pendingInvokeParam,
                this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state into the same bundle before super does.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("店铺认证");
    }

    public class CertificationHandler {

        public void onSubmitClick() {
            // The five typed fields are trimmed; the two address values are read as entered.
            String name = binding.nameInput.getText().toString().trim();
            String cardNumber = binding.cardNumberInput.getText().toString().trim();
            String phone = binding.phoneInput.getText().toString().trim();
            String shopName = binding.shopNameInput.getText().toString().trim();
            String creditCode = binding.creditCodeInput.getText().toString().trim();
            String address = binding.addressView.getText().toString();
            String addressDetail = binding.addressDetailInput.getText().toString();
            // Fields are checked in form order, and the first empty one shows its own toast and
            // stops the submit.
            if (TextUtils.isEmpty(name)) {
                showToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(cardNumber)) {
                showToast("请输入身份证号");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(shopName)) {
                showToast("请输入店铺名称");
                return;
            }
            if (TextUtils.isEmpty(creditCode)) {
                showToast("请输入统一社会信用代码");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                showToast("请选择地址");
                return;
            }
            if (TextUtils.isEmpty(addressDetail)) {
                showToast("请输入详细地址");
                return;
            }
            submitCertification(
                    name,
                    cardNumber,
                    phone,
                    shopName,
                    creditCode,
                    address,
                    addressDetail
            );
        }

        public void onPickRegionClick() {
            showRegionPicker();
        }

        /**
         * Each photo button stores its photoType before the gallery opens, so the value reflects
         * the most recent button pressed.
         */
        public void onPickIdCardFront() {
            photoType = 1;
            openPhotoPicker();
        }

        public void onPickIdCardBack() {
            photoType = 2;
            openPhotoPicker();
        }

        public void onPickLicense() {
            photoType = 3;
            openPhotoPicker();
        }

        public void onPickStorefront() {
            photoType = 4;
            openPhotoPicker();
        }
    }

    /** Compression listener whose upload callback reaches back to this activity through outer. */
    abstract class ImgUploadHandler implements OnCompressListener {
        /**
         * Anonymous subclasses inherit outer, which the upload callback uses to reach the
         * activity.
         */
        final StoreCertificationActivity outer = StoreCertificationActivity.this;
    }
}
