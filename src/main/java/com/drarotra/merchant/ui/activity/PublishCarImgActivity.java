/*
 * Second step of publishing an electric two-wheeler: the merchant builds a main photo list and a
 * detail photo list, then submits them with the goods fields passed in from the previous screen. A
 * photo pick goes through TakePhoto (with a permission check in invoke), then Luban compression,
 * then viewModel.uploadImage, whose result is handed to PublishCarImgUploadCallback. When a
 * non-zero proId arrives, the existing detail is requested and showImages can fill both lists from
 * it. Submitting joins each list's paths with commas and calls viewModel.publish. The TakePhoto
 * instance is fed the activity's create, result, permission and save-state events.
 */
package com.drarotra.merchant.ui.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.merchant.domain.bean.GoodsBean;
import com.drarotra.merchant.domain.bean.ImageBean;
import com.drarotra.merchant.domain.response.BicycleDetailResponse;
import com.drarotra.merchant.ui.adapter.GoodsImgAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import app.module.base.util.UserSession;
import app.shop.merchant.R;
import app.databinding2.PublishCarImgBinding;
import app.viewmodel2.PublishViewModel;

import java.io.File;
import java.util.List;

import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.AnyLayer;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @desc 发布二轮电动车
 */
@Route(path = "/merchant/publishImg")
public class PublishCarImgActivity extends BaseActivity<PublishCarImgBinding, PublishViewModel> implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created lazily by getTakePhoto; onCreate, onActivityResult and onSaveInstanceState all reach
     * it through that getter, so they share one instance.
     */
    private TakePhoto takePhoto;
    /**
     * Held when a permission check answers WAIT, then handed back to PermissionManager in
     * onRequestPermissionsResult so the interrupted gallery pick can go on.
     */
    private InvokeParam pendingInvokeParam;

    private GoodsBean goods;
    /**
     * 0 when the "proId" extra is absent, and then no detail is loaded; publish receives the value
     * as is.
     */
    private int productId;
    GoodsImgAdapter mainPicAdapter;
    GoodsImgAdapter detailPicAdapter;
    /**
     * 1 for the first image type and 2 for the second, set by PublishHandler just before the
     * gallery opens and kept until the next choice.
     */
    int imageType;

    private void loadBicycleDetail() {
        // The observer is bound to this activity's lifecycle, and the detail callback receives the
        // activity itself.
        viewModel.getBicycleDetail(UserSession.getInstance().getToken(), productId)
                .observe(this, result -> result.handle(new PublishCarImgDetailCallback(this)));
    }

    private void openPhotoPicker() {
        TakePhoto mTakePhoto = getTakePhoto();
        mTakePhoto.onPickFromGallery();
    }

    private void loadDetailIfNeeded() {
        // A zero id means there is nothing to fetch, so the detail request is skipped.
        if (productId != 0) {
            loadBicycleDetail();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // goods supplies every non-image field that submitPublish sends.
        goods = intent.getParcelableExtra("goods");
        productId = intent.getIntExtra("proId", 0);
    }

    /**
     * Replaces the contents of both lists, rather than adding to them, with the detail's main and
     * detail pictures.
     */
    final void showImages(BicycleDetailResponse.Detail bicycleDetail) {
        mainPicAdapter.setNewData(bicycleDetail.getMain_pic());
        detailPicAdapter.setNewData(bicycleDetail.getDetail_pic());
    }

    /**
     * 展示发布成功后的弹窗
     */
    final void showPublishSuccess() {
        DialogLayer confirmDialog = AnyLayer.dialog(this);
        confirmDialog.contentView(R.layout.merchant_layout_publish_success);
        confirmDialog.backgroundDimDefault();
        confirmDialog.gravity(Gravity.CENTER);
        // Outside touches don't close the dialog, so it closes only through the confirm button.
        confirmDialog.cancelableOnTouchOutside(false);
        confirmDialog.contentAnimator(new per.goweii.anylayer.Layer.AnimatorCreator() {
            @Override
            public Animator createInAnimator(View view) {
                return per.goweii.anylayer.AnimatorHelper.createZoomAlphaInAnim(view);
            }

            @Override
            public Animator createOutAnimator(View view) {
                return per.goweii.anylayer.AnimatorHelper.createZoomAlphaOutAnim(view);
            }
        });
        confirmDialog.onClick(new per.goweii.anylayer.Layer.OnClickListener() {
            @Override
            public void onClick(per.goweii.anylayer.Layer dialog, View target) {
                // Dismisses the dialog first, then navigates to the /main/main route; this
                // activity is not finished here.
                dialog.dismiss();
                ARouter.getInstance()
                        .build("/main/main")
                        .navigation();
            }
        }, R.id.confirm);
        confirmDialog.show();
    }

    private void initView() {
        // Both adapters start with no data; submitPublish checks their data for null and empty
        // before sending.
        mainPicAdapter = new GoodsImgAdapter(R.layout.merchant_item_goods_img, null);
        detailPicAdapter = new GoodsImgAdapter(R.layout.merchant_item_goods_img, null);
        // A click on a registered child view of an item removes that item; later items shift down
        // one position.
        mainPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.remove(position);
            }
        });
        detailPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.remove(position);
            }
        });
        binding.mainRecycler.setAdapter(mainPicAdapter);
        binding.detailRecycler.setAdapter(detailPicAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.merchant_activity_publish_car_img;
    }

    @Override
    protected void initView2() {
        binding.setCallbacks(new PublishHandler());
        readIntentExtras();
        initView();
        // Order matters: initView must create the adapters before the detail load, since
        // showImages writes into them.
        loadDetailIfNeeded();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // this acts both as the InvokeListener that checks permissions and, through
            // TakePhotoImpl, as the listener for pick results.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The check is for the TakePhoto method about to run, taken from the InvokeParam.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        // WAIT means a permission request is under way; keeping the param lets the pick resume
        // once the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvokeParam = invokeParam;
        }
        return type;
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
        // The photo is compressed before upload. A compression error is reported to the user with
        // a toast.
        Luban.Builder builder = Luban.with(activity);
        builder.load(new File(result.getImage().getOriginalPath()));
        builder.setCompressListener(new ImgUploadHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Inside this lambda, this is the ImgUploadHandler instance, not the activity, so
                // the upload callback reaches the activity through outer.
                viewModel.uploadImage(file)
                        .observe(PublishCarImgActivity.this, result -> result.handle(new PublishCarImgUploadCallback(this)));
            }

            @Override
            public void onError(Throwable e) {
                showToast("图片压缩失败");
            }
        });
        builder.launch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the gallery result first, then the base class handles it as usual.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super so TakePhoto can restore its own state from savedInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the last WAIT param is kept, so only that pending call is resumed.
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                pendingInvokeParam,
                this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("发布二轮电动车");
    }

    public class PublishHandler {
        /**
         * PublishCallback receives this handler, and outer is its way back to the activity.
         */
        final PublishCarImgActivity outer = PublishCarImgActivity.this;

        public void onSelectFirstType() {
            imageType = 1;
            openPhotoPicker();
        }

        public void onSelectSecondType() {
            imageType = 2;
            openPhotoPicker();
        }

        public void submitPublish() {
            List<ImageBean> main = mainPicAdapter.getData();
            List<ImageBean> detail = detailPicAdapter.getData();
            StringBuilder mainPicBuilder = new StringBuilder();
            StringBuilder detailPicBuilder = new StringBuilder();
            // Both lists need at least one image; each empty case shows the same toast and stops
            // before anything is sent.
            if (main == null || main.size() == 0) {
                showToast("请上传照片");
                return;
            }
            if (detail == null || detail.size() == 0) {
                showToast("请上传照片");
                return;
            }
            // Every path gets a trailing comma, so paths a and b build "a,b,".
            for (ImageBean imageBean : main) {
                mainPicBuilder.append(imageBean.getPath());
                mainPicBuilder.append(",");
            }
            for (ImageBean imageBean : detail) {
                detailPicBuilder.append(imageBean.getPath());
                detailPicBuilder.append(",");
            }
            // Each substring drops the last comma, turning "a,b," into "a,b"; the checks above
            // guarantee each builder has at least one comma.
            viewModel
                    .publish(
                            UserSession.getInstance().getToken(),
                            productId,
                            goods.getBicycleType(),
                            goods.getColorName(),
                            goods.getDistributionType(),
                            goods.getBrand(),
                            goods.getModel(),
                            goods.getPrice(),
                            goods.getFee(),
                            goods.getBatteryCapacity(),
                            goods.getBatteryType(),
                            goods.getVoltage(),
                            goods.getEndurance(),
                            goods.getMaxSpeed(),
                            goods.isFold(),
                            goods.isPedal(),
                            mainPicBuilder.substring(0, mainPicBuilder.length() - 1),
                            detailPicBuilder.substring(0, detailPicBuilder.length() - 1)
                    )
                    .observe(PublishCarImgActivity.this, result -> result.handle(new PublishCallback(this)));
        }
    }

    /** Compression listener whose upload callback reaches back to this activity through outer. */
    abstract class ImgUploadHandler implements OnCompressListener {
        /**
         * Anonymous subclasses inherit outer, so a callback given the listener can get back to the
         * activity.
         */
        final PublishCarImgActivity outer = PublishCarImgActivity.this;
    }
}
