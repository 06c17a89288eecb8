/*
 * Shows the details page for one car product, lets the user pick a colour variant and quantity,
 * and then add it to the cart or go on to order confirmation. onCreate reads the car id and
 * product number from the intent, wires the RecyclerView adapters to their backing lists, then
 * requests the details. The success callback stores the DTO and bindDetails fills the views and
 * appends to those same lists, plus the parallel colour lists the purchase popup reads by
 * position. The popup's add button runs AddToCartTask, whose success result starts flyToCart using
 * views the popup last assigned. initAdapters must run before the request, because bindDetails
 * calls notifyDataSetChanged on the adapters.
 */
package com.drarotra.driver.elecar;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.EleCarDetailsDTO;
import com.drarotra.driver.WDUnit.http.dto.EleCarDetailsResponseDTO;
import com.drarotra.driver.WDUnit.http.dto.RecommendCar;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.GetCarDetailsRequest;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.actvitys.ConfirmOrderActivity;
import com.drarotra.driver.adpters.ColorAdapter2;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.shop.ShopCartActivity;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.utils.MapUtils;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.stx.xhb.xbanner.XBanner;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;
import app.modules.base.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 车辆详情
 */
public class EleCarDetailsActivity extends BaseActivity implements XBanner.XBannerAdapter {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_mortgage)
    TextView tvMortgage;
    /**
     * tv1 to tv6 receive the spec values set in bindDetails, and the tvX and tvY pairs take label
     * and value text chosen by the product type.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_x1)
    TextView tvX1;
    @BindView(R.id.tv_x2)
    TextView tvX2;
    @BindView(R.id.tv_x3)
    TextView tvX3;
    @BindView(R.id.tv_y1)
    TextView tvY1;
    @BindView(R.id.tv_y2)
    TextView tvY2;
    @BindView(R.id.tv_y3)
    TextView tvY3;
    @BindView(R.id.tv_check_phone)
    TextView tvCheckPhone;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_check_remark)
    TextView tvCheckRemark;
    @BindView(R.id.rv_syx)
    RecyclerView rvSyx;
    @BindView(R.id.rv_fjx)
    RecyclerView rvFjx;
    @BindView(R.id.tv_jqx)
    TextView tvJqx;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    /**
     * Left visible only when the product type is 4; bindDetails hides it for every other type.
     */
    @BindView(R.id.ll_paty4)
    LinearLayout ll_paty4;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    /**
     * Each adapter's setWidget reads the outer list field by position, so these fields must keep
     * pointing at the list objects given to the adapters; bindDetails only appends to them and
     * then notifies.
     */
    private SuperAdapter insuranceAdapter, additionAdapter, imageAdapter, likeAdapter;
    private List<String> bannerPics = new ArrayList<>(), insuranceRemarks = new ArrayList<>(), insuranceAdditions = new ArrayList<>(), detailPics = new ArrayList<>();
    private List<RecommendCar> favoriteCars = new ArrayList<>();
    /**
     * Start empty rather than null so the isEmpty checks in onViewClicked work before the details
     * have loaded.
     */
    private String storePhone = "", servicePhone = "";
    /**
     * Set from the "car_id" extra, which falls back to -1 when absent, and sent both in the
     * details request and as the cart's pro_id.
     */
    private int carId;
    /**
     * Kept after loading so the details screen opened from tv_details can receive it; it stays
     * null until the request succeeds.
     */
    private EleCarDetailsDTO carDetails;
    /**
     * The selected fields hold the current colour variant in the popup, copied from the parallel
     * colour lists at one shared index.
     */
    private String selectedColorPic;
    private String selectedColorName;
    private String selectedPrice;
    private String selectedStock;
    private String selectedProNo;
    private String buyTypeStr;
    /**
     * Replaced by a new task on every add-to-cart click.
     */
    private AddToCartTask cartTask;
    /**
     * Image shown for the selected colour in the popup; after a successful cart add, flyToCart
     * copies its drawable.
     */
    private ImageView colorPicView;
    private TextView tvNum;
    private String proNo;
    String storeId;
    String buyType;
    /**
     * cartImageView and rootLayout are reassigned each time showPurchasePopup runs, so flyToCart
     * works against the popup most recently opened.
     */
    private ImageView cartImageView;
    private RelativeLayout rootLayout;
    /**
     * Held in a field because the update listener reads it on every frame; each flyToCart call
     * replaces it.
     */
    private PathMeasure pathMeasure;
    /**
     * Reused buffer that getPosTan fills with the x and y of the current point on the curve.
     */
    private float[] cartAnimPos = new float[2];

    /**
     * Static, set by the store address click and read later when the navigation dialog's buttons
     * call mapNaviListener.
     */
    private static double latitude;
    private static double longitude;
    //地图导航点击事件
    View.OnClickListener mapNaviListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The localnavi button opens NaviActivity with "lat" and "lng" extras, the gaode
            // button hands the same coordinates to MapUtils, and any other id, such as cancel,
            // does nothing here.
            if (view.getId() == R.id.localnavi) { //地图导航
                Intent intent = new Intent(currentActivity, NaviActivity.class);
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                currentActivity.startActivity(intent);
            } else if (view.getId() == R.id.gaode) { //高德导航
                MapUtils.openGaodeNavi(currentActivity, latitude, longitude);
            }
        }
    };

    /**
     * Draws a 100 by 100 copy of the given image in rootLayout and moves it along a quadratic
     * curve from the image's centre to the cart icon over one second. Example: image at window
     * (40, 300), 80 by 80, parent at (0, 200) gives start (80, 140). A cart at (600, 250) that is
     * 90 wide gives end (630, 50) and control point (355, 140).
     */
    private void flyToCart(ImageView view) {
        //执行动画的图片
        final ImageView goods = new ImageView(this);
        goods.setImageDrawable(view.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        //添加view到动画层
        rootLayout.addView(goods, params);
        //父布局的坐标
        int[] parentLocation = new int[2];
        // All three positions are window coordinates, so subtracting the parent's position turns
        // them into offsets inside rootLayout.
        rootLayout.getLocationInWindow(parentLocation);
        //得到商品图片的坐标
        int startLoc[] = new int[2];
        view.getLocationInWindow(startLoc);
        //得到购物车图片的坐标
        int endLoc[] = new int[2];
        cartImageView.getLocationInWindow(endLoc);
        //起始点：商品起始点-父布局起始点+该商品图片的一半
        float startX = startLoc[0] - parentLocation[0] + view.getWidth() / 2;
        float startY = startLoc[1] - parentLocation[1] + view.getHeight() / 2;
        //终点：购物车起始点-父布局起始点+购物车图片宽度的1/3
        float toX = endLoc[0] - parentLocation[0] + cartImageView.getWidth() / 3;
        // Only the horizontal end position adds a fraction of the cart's size; vertically the
        // curve ends at the cart's top edge.
        float toY = endLoc[1] - parentLocation[1];
        //开始绘制贝塞尔曲线
        Path path = new Path();
        //移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY);
        //二次贝塞尔曲线，控制点取起点与终点水平方向的中点
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        //pathMeasure用来计算贝塞尔曲线的长度和曲线上各点的坐标，
        // 如果是true，path会形成一个闭环
        pathMeasure = new PathMeasure(path, false);
        //属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // With the linear interpolator, the copy covers equal lengths of the curve in equal time,
        // about pathLength / 1000 per millisecond.
        valueAnimator.setDuration(1000);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a distance along the curve, from 0 up to its full length.
                float value = (Float) animation.getAnimatedValue();
                // 获取当前距离对应的坐标点，填充到cartAnimPos
                pathMeasure.getPosTan(value, cartAnimPos, null);
                // 映射获取到的坐标值
                goods.setTranslationX(cartAnimPos[0]);
                // The copy has no layout rules, so it sits at the parent's top-left and
                // translating it by the curve point places it at that point.
                goods.setTranslationY(cartAnimPos[1]);
            }
        });
        // 开始执行属性动画
        valueAnimator.start();
        // 动画监听
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //将动画图从动画层移除
                rootLayout.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Sends the session id, car id and product number; only a successful response is handled here,
     * and it both stores the DTO and binds it to the views.
     */
    private void loadCarDetails() {
        GetCarDetailsRequest request = new GetCarDetailsRequest(currentActivity, new ResponseCallback<EleCarDetailsResponseDTO>() {
            @Override
            public void onSuccess(EleCarDetailsResponseDTO dto) {
                carDetails = dto.getList();
                bindDetails(carDetails);
            }
        }, UserSession.getInstance().getSessionId(), carId, proNo);
        // CodeMap is passed to the request executor with the request.
        retrofit.execute(request, new CodeMap());
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_elecar_details);
    }

    /**
     * XBanner calls this for each page; position indexes bannerPics, the same list given to
     * banner.setData in bindDetails.
     */
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(bannerPics.get(position)).into(imageView);
    }

    /**
     * Creates the four list adapters over the empty field lists and gives each RecyclerView its
     * layout manager; rows appear once bindDetails appends data and notifies.
     */
    private void initAdapters() {
        insuranceAdapter = new SuperAdapter(currentActivity, insuranceRemarks, R.layout.item_list_1) {
            @Override
            protected void setWidget(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv_name, insuranceRemarks.get(position));
            }
        };
        rvSyx.setAdapter(insuranceAdapter);
        additionAdapter = new SuperAdapter(currentActivity, insuranceAdditions, R.layout.item_list_1) {
            @Override
            protected void setWidget(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv_name, insuranceAdditions.get(position));
            }
        };
        rvSyx.setAdapter(insuranceAdapter);
        rvFjx.setAdapter(additionAdapter);
        // Both text lists lay out in three columns, so seven entries fill rows of 3, 3 and 1.
        rvSyx.setLayoutManager(new GridLayoutManager(currentActivity, 3));
        rvFjx.setLayoutManager(new GridLayoutManager(currentActivity, 3));
        imageAdapter = new SuperAdapter(currentActivity, detailPics, R.layout.item_car_images) {
            @Override
            protected void setWidget(BaseViewHolder holder, int position) {
                holder.loadUrlImage(R.id.iv, detailPics.get(position));
            }
        };
        rvImages.setAdapter(imageAdapter);
        likeAdapter = new SuperAdapter(currentActivity, favoriteCars, R.layout.item_car_like) {
            @Override
            protected void setWidget(BaseViewHolder holder, int position) {
                RecommendCar car = favoriteCars.get(position);
                // Tapping a recommended car opens another instance of this activity with that
                // car's "pro_no" and "car_id", stacking a new details page on this one.
                holder.setText(R.id.title, car.getTitle()).loadUrlImage(R.id.small_pic, car.getSmall_pic()).setClickListner(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(currentActivity, EleCarDetailsActivity.class);
                        intent.putExtra("pro_no", car.getPro_no());
                        intent.putExtra("car_id", car.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        rvCar.setAdapter(likeAdapter);
        rvImages.setLayoutManager(new LinearLayoutManager(currentActivity));
        // Recommended cars scroll horizontally, while detail pictures stack vertically.
        rvCar.setLayoutManager(new LinearLayoutManager(currentActivity, RecyclerView.HORIZONTAL, false));
    }

    /**
     * Called once per successful response; it appends to the shared lists rather than replacing
     * them, then notifies each adapter and hands the banner its pictures.
     */
    private void bindDetails(EleCarDetailsDTO details) {
        // Type 4 shows date fields for registration, inspection and compulsory insurance and keeps
        // ll_paty4. Every other type hides that section and shows brand, factory date and battery
        // warranty years instead.
        if (details.getProd_type() == 4) {
            tvX1.setText("上牌时间");
            tvX2.setText("年检到期时间");
            tvX3.setText("交强险到期时间");
            tvY1.setText(details.getLicense_start_time());
            tvY2.setText(details.getCheckup_end_time());
            tvY3.setText(details.getJqx_end_time());
        } else {
            ll_paty4.setVisibility(View.GONE);
            tvX1.setText("品牌");
            tvX2.setText("出厂日期");
            tvX3.setText("电池质保（年）");
            tvY1.setText(details.getFactory());
            tvY2.setText(details.getFactory_time());
            tvY3.setText(details.getBattery_guarantee_year());
        }
        //一个店铺 -  一款车 - 多个颜色
        storeId = details.getStore_msg().getId() + "";
        buyType = details.getBuy_type() + "";
        buyTypeStr = details.getBuy_type_str();
        // The colour lists are read by a shared position in showPurchasePopup, so entry i of each
        // is taken to describe the same variant.
        colors.addAll(details.getColor());
        colorNames.addAll(details.getColor_name());
        colorStocks.addAll(details.getColor_stock());
        colorPics.addAll(details.getColor_pic());
        colorPics.addAll(details.getColor_pic());
        colorPrices.addAll(details.getColor_price());
        colorProNos.addAll(details.getPro_no());

        storePhone = details.getStore_msg().getTel();
        servicePhone = details.getService_phone();
        tvTitle.setText(details.getTitle());
        // The price is shown after the prefix from PriceFormatter, while the old price gets a
        // strike-through flag OR-ed onto its existing paint flags.
        tvPrice.setText(PriceFormatter.getPricePrefix() + details.getPrice());
        tvOldPrice.setText("原价：" + details.getOriginal_price());
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvStoreName.setText(details.getStore_msg().getStore_name());
        tvStoreAddress.setText(details.getStore_msg().getAddress());
        // The click reads the store's coordinates at tap time into the static fields that
        // mapNaviListener uses, then opens the bottom dialog with the address as its message.
        tvStoreAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                latitude = details.getStore_msg().getLatitude();
                longitude = details.getStore_msg().getLongitude();
                String address = "将导航至: " + details.getStore_msg().getAddress();
                showNaviDialog(address);
            }
        });
        tvCarNumber.setText("编号：" + details.getPro_no());
        tvMortgage.setText(details.getRemark());
        tv1.setText(details.getFactory_gone());
        tv2.setText(details.getBattery_life());
        // Two battery time fields shown in one view, joined by a slash.
        tv3.setText(details.getBattery_kc_time() + "/" + details.getBattery_mc_time());
        tv4.setText(details.getSeats_num());
        tv5.setText(details.getTrunk_volume());
        tv6.setText(details.getMax_speed());
        tvDescription.setText("车辆描述：" + details.getDescription());
        tvCheckPhone.setText(details.getCheck_phone());
        tvDistribution.setText(details.getService_express());
        tv01.setText(details.getService_remark());
        tv02.setText(details.getService_auth());
        tvPersonName.setText(details.getCheck_username());
        tvCheckRemark.setText(details.getCheck_remark());
        // An insurance_paid value of 0 shows the "none" text; any other value shows "yes".
        tvJqx.setText(details.getInsurance_paid() == 0 ? "无" : "有");
        // Each list is appended and its adapter notified right away, so these rows show without
        // waiting for the rest of the binding.
        insuranceRemarks.addAll(details.getInsurance_remark());
        insuranceAdapter.notifyDataSetChanged();
        insuranceAdditions.addAll(details.getInsurance_addition());
        additionAdapter.notifyDataSetChanged();
        detailPics.addAll(details.getDetail_pic());
        imageAdapter.notifyDataSetChanged();
        favoriteCars.addAll(details.getFav());
        likeAdapter.notifyDataSetChanged();
        bannerPics.addAll(details.getPic());
        // The banner keeps this list and this activity as its adapter, so loadBanner serves each
        // page from bannerPics.
        banner.setData(bannerPics, null);
        banner.setmAdapter(this);
    }

    /**
     * Rebuilt as single-element lists on every purchase click and sent as intent extras to
     * ConfirmOrderActivity.
     */
    ArrayList<String> selectedNums = new ArrayList<>();
    ArrayList<String> selectedProNos = new ArrayList<>();

    /**
     * Builds a new popup each time it is opened. It selects colour index 0, shows that variant's
     * picture, price and stock, and wires the colour list, quantity buttons, cart icon,
     * add-to-cart and purchase buttons. The popup reuses the activity fields, so its quantity and
     * selection persist between openings.
     */
    private void showPurchasePopup() {
        final PopupWindow popWindow = new PopupWindow();
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_car_shop, null, false);
        popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setContentView(contentView);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        // Anchored to the banner view's window and placed at the bottom of the screen.
        popWindow.showAtLocation((View) findViewById(R.id.banner), Gravity.BOTTOM, 0, 0);

        colorPicView = contentView.findViewById(R.id.color_pic);
        // The first colour picture is taken only when the list is non-empty.
        if (colorPics.size() > 0) selectedColorPic = colorPics.get(0);
        TextView selectedMsg = contentView.findViewById(R.id.selected_msg);
        TextView tvStock = contentView.findViewById(R.id.stock);
        TextView tvPrice = contentView.findViewById(R.id.price);
        tvNum = contentView.findViewById(R.id.tv_num);
        // quantity is an activity field, so a reopened popup shows the last chosen count rather
        // than 1.
        tvNum.setText(String.valueOf(quantity));
        cartImageView = contentView.findViewById(R.id.cart);
        rootLayout = contentView.findViewById(R.id.mRootRl);
        RecyclerView rvColors = contentView.findViewById(R.id.listview);
        // The cart icon closes the popup and opens the shopping cart screen.
        contentView.findViewById(R.id.cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                Intent intent = new Intent(contentView.getContext(), ShopCartActivity.class);
                startActivity(intent);
            }
        });

        ColorAdapter2 colorAdapter = new ColorAdapter2(colors, (Activity) contentView.getContext());
        // Each opening resets the selection to the first variant; if a list is empty the previous
        // value, which is null before any, is kept.
        if (colorPics.size() > 0) selectedColorPic = colorPics.get(0);
        if (colorNames.size() > 0) selectedColorName = colorNames.get(0);
        if (colorPrices.size() > 0) selectedPrice = colorPrices.get(0);
        if (colorStocks.size() > 0) selectedStock = colorStocks.get(0);
        if (colorProNos.size() > 0) selectedProNo = colorProNos.get(0);
        ImageLoader2.getInstance().loadImage(contentView.getContext(),
                selectedColorPic, colorPicView, contentView.getContext().getResources().getDrawable(R.drawable.yatulogo));
        // The summary joins the colour name and buy type text with " + ".
        selectedMsg.setText(selectedColorName + " + " + buyTypeStr);
        tvPrice.setText("¥ " + selectedPrice);
        tvStock.setText("库存：" + selectedStock);
        colorAdapter.setListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // One tapped position indexes all five parallel lists, so every list needs an
                // entry at that position.
                colorAdapter.setSelectedIndex(pos);
                selectedColorPic = colorPics.get(pos);
                selectedColorName = colorNames.get(pos);
                selectedPrice = colorPrices.get(pos);
                selectedStock = colorStocks.get(pos);
                selectedProNo = colorProNos.get(pos);
                ImageLoader2.getInstance().loadImage(contentView.getContext(),
                        selectedColorPic, colorPicView, contentView.getContext().getResources().getDrawable(R.drawable.yatulogo));
                selectedMsg.setText(selectedColorName + " + " + buyTypeStr);
                tvPrice.setText("¥ " + selectedPrice);
                tvStock.setText("库存：" + selectedStock);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(contentView.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvColors.setLayoutManager(layoutManager);
        rvColors.setAdapter(colorAdapter);
        contentView.findViewById(R.id.add_car_shop_cart)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new task is created per click; it reads carId, quantity,
                        // selectedProNo, storeId and buyType when it runs.
                        cartTask = new AddToCartTask();
                        cartTask.execute();
                    }
                });
        contentView.findViewById(R.id.tv_num)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        contentView.findViewById(R.id.iv_increase)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plus button has no upper limit; the minus button below stops at 1.
                        quantity++;
                        tvNum.setText(String.valueOf(quantity));
                    }
                });
        contentView.findViewById(R.id.iv_deincrease)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (quantity > 1) {
                            quantity--;
                            tvNum.setText(String.valueOf(quantity));
                        }
                    }
                });
        contentView.findViewById(R.id.purchase)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Purchase skips the cart: it sends flag 1 plus one-element lists holding
                        // the quantity and the selected product number to ConfirmOrderActivity.
                        popWindow.dismiss();
                        selectedNums.clear();
                        selectedProNos.clear();
                        selectedNums.add(String.valueOf(quantity));
                        selectedProNos.add(selectedProNo);
                        Intent intent = new Intent(EleCarDetailsActivity.this, ConfirmOrderActivity.class);
                        intent.putExtra("flag", 1);
                        intent.putExtra("selectedPro_numList", selectedNums);
                        intent.putExtra("selectedPro_noList", selectedProNos);
                        startActivity(intent);
                    }
                });
        contentView.findViewById(R.id.iv_fork)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button only dismisses the popup; the chosen quantity and
                        // variant stay in the fields.
                        popWindow.dismiss();
                    }
                });
    }

    /**
     * Parallel colour variant lists filled by bindDetails; colors feeds ColorAdapter2 and the
     * others supply the selected picture, name, price, stock and product number.
     */
    public ArrayList<String> colorPics = new ArrayList<>();
    /**
     * Starts at 1 and never drops below 1, because the minus button only decrements while it is
     * above 1.
     */
    private int quantity = 1;
    private ArrayList<String> colors = new ArrayList<>();
    public ArrayList<String> colorNames = new ArrayList<>();
    public ArrayList<String> colorPrices = new ArrayList<>();
    public ArrayList<String> colorStocks = new ArrayList<>();
    public ArrayList<String> colorProNos = new ArrayList<>();

    /**
     * Handles the page's fixed buttons, which ButterKnife binds through the listed ids.
     */
    @OnClick({R.id.iv_back, R.id.ll_consult_now, R.id.btn_buy, R.id.iv_call_phone,
            R.id.tv_details})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_call_phone:
                // An empty number or a missing CALL_PHONE grant only shows a toast and returns; no
                // permission request is made here.
                if (storePhone.isEmpty()) {
                    showToast("号码为空无法拨打");
                    return;
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    showToast("请添加打电话权限");
                    return;
                }
                // ACTION_CALL dials right away instead of opening the dialler, which is why the
                // permission is checked first.
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + storePhone));
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_consult_now:
                if (servicePhone.isEmpty()) {
                    showToast("空号码无法拨打");
                    return;
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    showToast("请添加打电话权限");
                    return;
                }
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone));
                startActivity(intent);
                break;
            case R.id.btn_buy:
                showPurchasePopup();
                break;
            case R.id.tv_details:
                // carDetails is null if this is tapped before the details request succeeds.
                intent = new Intent(currentActivity, CarDetailsInfoActivity.class);
                intent.putExtra("dto", carDetails);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before loadCarDetails, which sends them in the request.
        proNo = getIntent().getStringExtra("pro_no");
        carId = getIntent().getIntExtra("car_id", -1);
        // Adapters come before the request so the success callback's notifyDataSetChanged calls
        // have adapters to act on.
        initAdapters();
        loadCarDetails();
    }

    /**
     * All three dialog buttons share mapNaviListener, which tells them apart by view id.
     */
    private void showNaviDialog(String message) {
        BottomDialog dialog = new BottomDialog(currentActivity);
        dialog.setLayout(R.layout.bottom_navi_dialog);
        dialog.setClickListener(R.id.localnavi,mapNaviListener);
        dialog.setClickListener(R.id.gaode,mapNaviListener);
        dialog.setClickListener(R.id.cancel,mapNaviListener);
        dialog.show(message);
    }

    /**
     * Posts the current selection to the add-to-cart endpoint off the main thread. On status 1 it
     * shows a message and runs flyToCart; a null result shows errorMessage.
     */
    public class AddToCartTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public AddToCartTask() {
            super(EleCarDetailsActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                //加入购物车
                JSONObject postData = new JSONObject();
                postData.put("key1", "session_id");
                postData.accumulate("value1", UserSession.getInstance().getSessionId());
                postData.put("key2", "pro_id");
                postData.accumulate("value2", carId);
                postData.put("key3", "num");
                postData.accumulate("value3", quantity);
                postData.put("key4", "pro_no");
                postData.accumulate("value4", selectedProNo);
                postData.put("key5", "store_id");
                postData.accumulate("value5", storeId);
                postData.put("key6", "buy_type");
                postData.accumulate("value6", buyType);
                return DriverApiClient.post("mall-product/add-shop-cart", postData, false);
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject results) {
            super.onPostExecute(results);
            // A non-null result whose status is not 1 shows nothing.
            if (results == null) {
                showMessage(errorMessage);
            } else {
                int status = results.optInt("status");
                if (status == 1) {
                    showMessage("添加成功");
                    // The animation starts from the popup's colour image, so it needs the popup
                    // views assigned by showPurchasePopup.
                    flyToCart(colorPicView);
                }
            }
        }
    }
}
