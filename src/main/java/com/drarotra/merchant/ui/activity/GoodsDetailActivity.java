/*
 * Shows one product's detail. initView2 reads the product id from the intent, then sets up the
 * banner and the image list. Every onResume fetches the detail with the session token and that id
 * and passes each result to GoodsDetailCallback. The package-visible show methods fill the banner
 * with image URLs, the list adapter with image beans and the text views with specification fields.
 */
package com.drarotra.merchant.ui.activity;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.merchant.domain.bean.ImageBean;
import com.drarotra.merchant.domain.response.BicycleDetailResponse;
import com.drarotra.merchant.ui.adapter.GoodsDetailImgAdapter;
import com.youth.banner.loader.ImageLoader;

import app.module.base.util.UserSession;
import app.modules.base.util.PriceFormatter;
import app.merchant.databinding.LayoutIds;
import app.databinding2.CarFormBinding;
import app.viewmodel2.BicycleDetailViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/merchant/goodsDetail")
public class GoodsDetailActivity extends BaseActivity<CarFormBinding, BicycleDetailViewModel> {
    /**
     * Product id from the "proId" extra; 0 when the extra is absent, and it is sent to the request
     * unchanged.
     */
    private int proId;

    /**
     * Rebuilt on every showBannerImages call, so the banner gets a fresh list each time.
     */
    private List<String> picUrls;

    private GoodsDetailImgAdapter imgAdapter;

    private void loadGoodsDetail(){
        viewModel.getBicycleDetail(UserSession.getInstance().getToken(),proId)
                .observe(this, resource -> resource.handle(new GoodsDetailCallback(this)));
    }

    private void initBanner(){
        // The loader hands Glide whatever object sits in the banner's image list, which here are
        // URL strings.
        binding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        });
        binding.banner.setIndicatorGravity(6);
        binding.banner.setDelayTime(5000);
    }

    private void readProId() {
        proId = getIntent().getIntExtra("proId", 0);
    }

    private void setupAdapter() {
        // The adapter starts with null data and the field keeps it, so showImageList can later
        // swap in the beans with setNewData.
        GoodsDetailImgAdapter goodsDetailImgAdapter =
                imgAdapter = new GoodsDetailImgAdapter(LayoutIds.merchant_item_goods_detail_img,null);
        binding.recycler.setAdapter(goodsDetailImgAdapter);
    }

    /**
     * Copies only each bean's URL, so three beans give a three-entry list; start() then begins
     * playback over those images.
     */
    final void showBannerImages(List<ImageBean> images){

        picUrls = new ArrayList<>();
        for (ImageBean i:images){
            picUrls.add(i.getUrl());
        }

        binding.banner.setImages(picUrls);
        binding.banner.start();
    }

    final void showImageList(List<ImageBean> images){
        imgAdapter.setNewData(images);
    }

    String title;
    BicycleDetailResponse.Detail detail;
    /**
     * The title joins brand and model with no separator, so brand A and model B give AB; the
     * address joins address and address_detail the same way.
     */
    final void showBicycleDetail(BicycleDetailResponse.Detail d){
        binding.price.setText(PriceFormatter.format(d.getPrice()));
        binding.title.setText(d.getBrand()+d.getModel());
        binding.shopName.setText(d.getBusiness().getShop_name());
        binding.address.setText(d.getBusiness().getAddress()+d.getBusiness().getAddress_detail());
        binding.brand.setText("品牌:"+d.getBrand());
        binding.model.setText("型号:"+d.getModel());
        binding.endurance.setText("续航里程:"+d.getEndurance()+"km");
        binding.maxSpeed.setText("最高时速:"+d.getMax_speed()+"km/h");
        binding.batteryCapacity.setText("电池容量:"+d.getBattery_capacity());
        binding.batteryType.setText("电池类型:"+d.getBattery_type());
        binding.voltage.setText("电压:"+d.getVoltage()+"V");
        binding.authentication.setText("认证:"+d.getAuthentication());

        // An is_pedal or is_fold value of exactly 1 picks the supported label; any other value
        // picks the opposite.
        binding.pedal.setText("是否支持脚踏:"+(d.getIs_pedal() == 1?"支持脚踏":"不支持脚踏"));
        binding.fold.setText("是否可折叠:"+(d.getIs_fold() == 1?"可折叠":"不可折叠"));
        // Only the first bicycle type is read, so the list needs at least one entry; the plate and
        // license rows both come from is_driver_license, where 0 means not required and any other
        // value means required.
        binding.plateRequired.setText(d.getBicycle_type().get(0).getIs_driver_license() == 0?"不需要上牌":"需要上牌");
        binding.licenseRequired.setText(d.getBicycle_type().get(0).getIs_driver_license() == 0?"不需要驾驶证":"需要驾驶证");
        binding.insuranceRequired.setText(d.getBicycle_type().get(0).getIs_insurance() == 0?"不需要投保":"需要投保");
    }

    private void initView(){
        initBanner();
        setupAdapter();
    }

    @Override
    protected void initView2(){


        readProId();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume rather than once, so the data is requested again whenever the
        // screen returns to the foreground.
        loadGoodsDetail();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("商品详情");
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.merchant_activity_goods_detail;
    }
}
