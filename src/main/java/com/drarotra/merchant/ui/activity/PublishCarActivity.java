/*
 * Collects the specification of an electric two-wheeler to publish or edit and hands it on to an
 * image-upload screen. initView2 reads proId from the intent to choose between a new product (0)
 * and editing an existing one, whose detail is then shown by fillDetail; the type, color and
 * delivery option lists are always requested with parameter 0. The type picker and the two
 * multi-select bottom dialogs write display names to the views and ids to fields, while the fold
 * and pedal radio groups write straight into goods. next checks every field in order, copies the
 * values into goods and navigates with goods and proId.
 */
package com.drarotra.merchant.ui.activity;

import android.animation.Animator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.merchant.domain.bean.GoodsBean;
import com.drarotra.merchant.domain.response.BicycleDetailResponse;
import com.drarotra.merchant.domain.response.BicycleParaResponse;
import com.drarotra.merchant.ui.adapter.ColorAdapter;

import app.merchant.databinding.LayoutIds;
import app.merchant.databinding.ResourceIds;
import app.databinding2.PublishCarBinding;
import app.viewmodel2.PublishViewModel;
import app.module.base.util.UserSession;
import app.modules.base.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;

/**
 * 发布产品（电动车）
 */
@Route(path = "/merchant/publish")
public class PublishCarActivity extends BaseActivity<PublishCarBinding, PublishViewModel> {

    /**
     * Option lists for the type picker and the color and delivery dialogs; showBicycleTypePicker
     * does nothing while bicycleTypes is null.
     */
    List<BicycleParaResponse.Params.BicycleType> bicycleTypes, colorTypes, distributionTypes;
    private ColorAdapter colorAdapter, distributionAdapter;
    /**
     * Joined selections, with names separated by "/" and ids by ","; only the id strings reach
     * goods in next, and the names are used only for display.
     */
    private String colorNames, colorIds, distributionNames, distributionIds;
    /**
     * Product being edited, read from the intent extra "proId"; 0 means a new product, and next
     * passes the value on unchanged.
     */
    private int proId;
    /**
     * Id of the chosen type, set by the picker or by fillDetail; it stays 0 until one of them
     * runs.
     */
    private int bicycleTypeId;
    /**
     * Built up across the screen: the radio-group listeners set the fold and pedal flags, and next
     * sets everything else just before navigating.
     */
    private GoodsBean goods = new GoodsBean();

    /**
     * Bottom dialog for choosing several delivery types; it works like showColorDialog but uses
     * distributionAdapter, distributionTypes and the distribution fields.
     */
    private void showDistributionDialog() {
        DialogLayer layer = AnyLayer.dialog(this);
        layer.contentView(LayoutIds.merchant_layout_dis_select);
        layer.backgroundDimDefault();
        layer.gravity(Gravity.BOTTOM);
        layer.contentAnimator(new per.goweii.anylayer.Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View view) {
                return AnimatorHelper.createZoomAlphaInAnim(view);
            }

            @Override
            public Animator createOutAnimator(View view) {
                return AnimatorHelper.createZoomAlphaOutAnim(view);
            }
        });
        layer.bindData(new per.goweii.anylayer.Layer.DataBinder() {
            @Override
            public void bindData(per.goweii.anylayer.Layer holder) {
                RecyclerView recyclerView = holder.getView(ResourceIds.recycler);
                recyclerView.setAdapter(distributionAdapter);
                distributionAdapter.setNewData(distributionTypes);
                distributionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<BicycleParaResponse.Params.BicycleType> beans = adapter.getData();
                        // Each tap flips the checked flag on the adapter's bean and resets the
                        // same list to redraw it; the confirm handler later reads these flags.
                        beans.get(position).setChecked(!beans.get(position).isChecked());
                        distributionAdapter.setNewData(beans);
                    }
                });
            }
        });
        layer.onClick(new per.goweii.anylayer.Layer.OnClickListener() {
            @Override
            public void onClick(per.goweii.anylayer.Layer holder, View v) {
                holder.dismiss();
                StringBuilder nameSb = new StringBuilder(), idSb = new StringBuilder();
                List<BicycleParaResponse.Params.BicycleType> beans = distributionAdapter.getData();
                for (BicycleParaResponse.Params.BicycleType b : beans) {
                    if (b.isChecked()) {
                        nameSb.append(b.getName()).append("/");
                        idSb.append(b.getId()).append(",");
                    }
                }

                // If nothing is checked, the previous distributionNames, distributionIds and
                // displayed text are kept; otherwise the trailing separator is cut from each
                // builder.
                if (!TextUtils.isEmpty(nameSb)) {
                    distributionNames = nameSb.substring(0, nameSb.length() - 1);
                    distributionIds = idSb.substring(0, idSb.length() - 1);
                    binding.distributionView.setText(distributionNames);
                }
            }
        }, ResourceIds.confirm);
        layer.show();
    }

    /**
     * Shows a loaded product for editing. Color and delivery ids are joined the same way as in the
     * dialogs and their names shown, but colorNames and distributionNames are not set here. Only
     * the first bicycle_type entry is used, for both the displayed name and bicycleTypeId. Price
     * and fee pass through PriceFormatter. An is_fold or is_pedal of 1 checks the yes button and
     * any other value checks the no button; these choices reach goods only through the radio-group
     * listeners from setupDefaults.
     */
    final void fillDetail(BicycleDetailResponse.Detail detail) {
        List<BicycleDetailResponse.Detail.BicycleType> bicycleType, colorType, distributionType;
        bicycleType = detail.getBicycle_type();
        colorType = detail.getColor_name();
        distributionType = detail.getDistribution_type();
        StringBuilder nameSb, idSb;
        if (colorType != null && colorType.size() > 0) {
            nameSb = new StringBuilder();
            idSb = new StringBuilder();
            for (BicycleDetailResponse.Detail.BicycleType b : colorType) {
                nameSb.append(b.getName()).append("/");
                idSb.append(b.getId()).append(",");
            }
            colorIds = idSb.substring(0, idSb.length() - 1);
            binding.colorsView.setText(nameSb.substring(0, nameSb.length() - 1));
        }
        if (distributionType != null && distributionType.size() > 0) {
            nameSb = new StringBuilder();
            idSb = new StringBuilder();
            for (BicycleDetailResponse.Detail.BicycleType b : distributionType) {
                nameSb.append(b.getName()).append("/");
                idSb.append(b.getId()).append(",");
            }
            distributionIds = idSb.substring(0, idSb.length() - 1);
            binding.distributionView.setText(nameSb.substring(0, nameSb.length() - 1));
        }

        binding.bicycleTypeView.setText(bicycleType.get(0).getName());
        binding.brandInput.setText(detail.getBrand());
        binding.modelInput.setText(detail.getModel());
        binding.priceInput.setText(PriceFormatter.format(detail.getPrice()));
        binding.feeInput.setText(PriceFormatter.format(detail.getFee()));
        binding.batteryCapacityInput.setText(detail.getBattery_capacity());
        binding.batteryTypeInput.setText(detail.getBattery_type());
        binding.voltageInput.setText(detail.getVoltage());
        binding.enduranceInput.setText(detail.getEndurance());
        binding.maxSpeedInput.setText(detail.getMax_speed());

        (detail.getIs_fold() == 1 ? binding.rbFoldTrue : binding.rbFoldFalse).setChecked(true);
        (detail.getIs_pedal() == 1 ? binding.rbPedalTrue : binding.rbPedalFalse).setChecked(true);

        bicycleTypeId = bicycleType.get(0).getId();
    }

    /**
     * Single-column picker over the type names. Because bicycleTypeList is built from bicycleTypes
     * in the same order, options1 is an index into bicycleTypes: picking the third row stores the
     * name and id of bicycleTypes.get(2).
     */
    private void showBicycleTypePicker() {
        if (bicycleTypes == null) {
            return;
        }
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String bicycleType = bicycleTypes.get(options1).getName();
                bicycleTypeId = bicycleTypes.get(options1).getId();
                binding.bicycleTypeView.setText(bicycleType);
            }
        });
        pickerBuilder.setTitleText("请选择类型");
        pickerBuilder.setSubmitColor(Color.GRAY);
        pickerBuilder.setCancelColor(Color.GRAY);
        pickerBuilder.setContentTextSize(18);
        com.bigkoo.pickerview.view.OptionsPickerView picker = pickerBuilder.build();
        List<String> bicycleTypeList = new ArrayList<>();
        for (BicycleParaResponse.Params.BicycleType b : bicycleTypes) {
            bicycleTypeList.add(b.getName());
        }
        picker.setPicker(bicycleTypeList);
        picker.show();
    }

    /**
     * Both dialog adapters start with no data; each dialog supplies its list when it is shown.
     */
    private void initView() {
        colorAdapter = new ColorAdapter(LayoutIds.merchant_item_color_select, null);
        distributionAdapter = new ColorAdapter(LayoutIds.merchant_item_color_select, null);

        setupDefaults();
    }

    private void loadParams(int proId) {
        // Each emitted response is handed to PublishCarParaCallback, which receives this activity.
        viewModel.getBicyclePara(proId).observe(this, response -> response.handle(new PublishCarParaCallback(this)));
    }

    private void loadDetail() {
        // Requests the product's detail with the session token and proId; PublishCarDetailCallback
        // handles each response.
        viewModel.getBicycleDetail(UserSession.getInstance().getToken(), proId).observe(this, r -> r.handle(new PublishCarDetailCallback(this)));
    }

    private void loadDefaultParams() {
        // Option lists are requested with 0 in both new and edit mode.
        loadParams(0);
    }

    private void initProductMode() {
        proId = getIntent().getIntExtra("proId", 0);

        // A non-zero proId switches to edit mode: the button reads 去修改图片 and the existing detail
        // is loaded. Otherwise the button reads 去上传图片.
        if (proId != 0) {
            binding.nextButton.setText("去修改图片");
            //加载详情数据
            loadDetail();
        } else {
            binding.nextButton.setText("去上传图片");
        }
    }

    /**
     * Both groups start on yes and goods is set to match by hand, because the group listeners are
     * attached after these setChecked calls and so do not see them.
     */
    private void setupDefaults() {
        binding.rbFoldTrue.setChecked(true);
        binding.rbPedalTrue.setChecked(true);

        goods.setFold(true);
        goods.setPedal(true);

        binding.rgFold.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the yes button counts as no.
                if (checkedId == ResourceIds.rb_is_fold_true) {
                    goods.setFold(true);
                } else {
                    goods.setFold(false);
                }
            }
        });

        binding.rgPedal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == ResourceIds.rb_is_pedal_true) {
                    goods.setPedal(true);
                } else {
                    goods.setPedal(false);
                }
            }
        });
    }

    /**
     * Bottom dialog that lists colorTypes for multi-select; tapping the confirm view dismisses it
     * and turns the checked beans into colorNames and colorIds.
     */
    private void showColorDialog() {
        DialogLayer layer = AnyLayer.dialog(this);
        layer.contentView(LayoutIds.merchant_layout_color_select);
        layer.backgroundDimDefault();
        layer.gravity(Gravity.BOTTOM);
        layer.contentAnimator(new per.goweii.anylayer.Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View view) {
                return AnimatorHelper.createZoomAlphaInAnim(view);
            }

            @Override
            public Animator createOutAnimator(View view) {
                return AnimatorHelper.createZoomAlphaOutAnim(view);
            }
        });
        layer.bindData(new per.goweii.anylayer.Layer.DataBinder() {
            @Override
            public void bindData(per.goweii.anylayer.Layer holder) {
                RecyclerView recyclerView = holder.getView(ResourceIds.recycler);
                recyclerView.setAdapter(colorAdapter);
                colorAdapter.setNewData(colorTypes);
                colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<BicycleParaResponse.Params.BicycleType> beans = adapter.getData();
                        // Toggling leaves earlier checks in place, so several colors can be chosen
                        // together.
                        beans.get(position).setChecked(!beans.get(position).isChecked());
                        colorAdapter.setNewData(beans);
                    }
                });
            }
        });
        layer.onClick(new per.goweii.anylayer.Layer.OnClickListener() {
            @Override
            public void onClick(per.goweii.anylayer.Layer holder, View v) {
                holder.dismiss();
                StringBuilder nameSb = new StringBuilder(), idSb = new StringBuilder();
                List<BicycleParaResponse.Params.BicycleType> beans = colorAdapter.getData();
                for (BicycleParaResponse.Params.BicycleType b : beans) {
                    if (b.isChecked()) {
                        nameSb.append(b.getName()).append("/");
                        idSb.append(b.getId()).append(",");
                    }
                }

                // If nothing is checked, confirming leaves the earlier selection and text as they
                // were. Otherwise, checking A (id 3) and B (id 7) builds "A/B/" and "3,7,", and
                // dropping the last character gives "A/B" and "3,7".
                if (!TextUtils.isEmpty(nameSb)) {
                    colorNames = nameSb.substring(0, nameSb.length() - 1);
                    colorIds = idSb.substring(0, idSb.length() - 1);
                    binding.colorsView.setText(colorNames);
                }
            }
        }, ResourceIds.confirm);
        layer.show();
    }

    @Override
    protected void initView2() {
        // Exposes PublishCarActions to the layout binding as its click handlers.
        binding.setCallbacks(new PublishCarActions());

        // Edit mode is decided and the detail requested first, then the option lists are requested
        // and the adapters and radio defaults set up.
        initProductMode();
        loadDefaultParams();
        initView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("发布二轮电动车");
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.merchant_activity_publish_car;
    }

    /**
     * Handlers called from the layout: three open the choosers, and next checks the form and moves
     * on.
     */
    public class PublishCarActions {

        //选择类型
        public void chooseType() {
            showBicycleTypePicker();
        }

        //选择颜色
        public void chooseColor() {
            showColorDialog();
        }

        //选择配送
        public void chooseDistribution() {
            showDistributionDialog();
        }

        //下一步: 获取图片
        public void next() {
            // Type, color and delivery are checked by their displayed text, while goods receives
            // bicycleTypeId, colorIds and distributionIds.
            String type = binding.bicycleTypeView.getText().toString();
            String color = binding.colorsView.getText().toString();
            String distribution = binding.distributionView.getText().toString();
            String brand = binding.brandInput.getText().toString().trim();
            String model = binding.modelInput.getText().toString().trim();
            String price = binding.priceInput.getText().toString().trim();
            String fee = binding.feeInput.getText().toString().trim();
            String batteryCapacity = binding.batteryCapacityInput.getText().toString().trim();
            String batteryType = binding.batteryTypeInput.getText().toString().trim();
            String voltage = binding.voltageInput.getText().toString().trim();
            String endurance = binding.enduranceInput.getText().toString().trim();
            String maxSpeed = binding.maxSpeedInput.getText().toString().trim();

            // Fields are checked top to bottom and only the first empty one is reported. Typed
            // input is trimmed first, so a field holding only spaces counts as empty.
            if (TextUtils.isEmpty(type)) {
                showToast("请选择类型");
            } else if (TextUtils.isEmpty(color)) {
                showToast("请选择颜色");
            } else if (TextUtils.isEmpty(distribution)) {
                showToast("请选择配送方式");
            } else if (TextUtils.isEmpty(brand)) {
                showToast("请输入品牌");
            } else if (TextUtils.isEmpty(model)) {
                showToast("请输入车辆型号");
            } else if (TextUtils.isEmpty(price)) {
                showToast("请输入车辆价格");
            } else if (TextUtils.isEmpty(fee)) {
                showToast("请输入物流价格");
            } else if (TextUtils.isEmpty(batteryCapacity)) {
                showToast("请输入电池容量");
            } else if (TextUtils.isEmpty(batteryType)) {
                showToast("请输入电池类型");
            } else if (TextUtils.isEmpty(voltage)) {
                showToast("请输入电池电压");
            } else if (TextUtils.isEmpty(endurance)) {
                showToast("请输入续航里程");
            } else if (TextUtils.isEmpty(maxSpeed)) {
                showToast("请输入最高时速");
            } else {
                // numbers are parsed only once every field is known to be filled in
                goods.setBicycleType(bicycleTypeId);
                goods.setColorName(colorIds);
                goods.setDistributionType(distributionIds);
                goods.setBrand(brand);
                goods.setModel(model);
                // Double.parseDouble turns text such as "12.5" into 12.5 and throws
                // NumberFormatException for text that is not a number.
                goods.setPrice(Double.parseDouble(price));
                goods.setFee(Double.parseDouble(fee));
                goods.setBatteryCapacity(Double.parseDouble(batteryCapacity));
                goods.setBatteryType(batteryType);
                goods.setVoltage(Double.parseDouble(voltage));
                goods.setEndurance(Double.parseDouble(endurance));
                goods.setMaxSpeed(Double.parseDouble(maxSpeed));

                // The image screen receives goods as a Parcelable along with proId, which is 0 for
                // a new product.
                ARouter.getInstance().build("/merchant/publishImg")
                        .withParcelable("goods", goods)
                        .withInt("proId", proId)
                        .navigation();
            }
        }
    }
}
