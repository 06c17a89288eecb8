/*
 * Shows one store product. On creation it fetches the product detail from the server, then fills
 * an image banner, three tabbed fragments and six index-aligned lists that describe each colour
 * variant. Tapping the buy button opens a bottom popup where the user picks a variant and a
 * quantity. From there the user either adds it to the cart through a second background request or
 * goes to order confirmation with the chosen product number and count. A successful add plays a
 * curved animation that carries the variant picture to the cart icon in the popup. A share button
 * opens a one-key share sheet whose result callbacks are routed to the UI thread through a
 * handler.
 */
package com.drarotra.driver.actvitys;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.drarotra.driver.R;
import com.drarotra.driver.adpters.FragmentTabAdapter;
import com.drarotra.driver.adpters.ColorAdapter2;
import com.drarotra.driver.adpters.OnAddressItemClickListener;
import com.drarotra.driver.fragments.carstore.CarDetailFragment;
import com.drarotra.driver.fragments.carstore.CarStoreDetailFragment;
import com.drarotra.driver.fragments.carstore.CommentFragment;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.CarStoreMode;
import com.drarotra.driver.shop.ShopCartActivity;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.library.base.image.ImageLoader2;
import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the banner's image loader, the share SDK's result listener and the handler that receives
 * those results on the UI thread.
 */
public class CarDetailActivity extends BaseActivity implements XBanner.XBannerAdapter,
        PlatformActionListener, Handler.Callback {

    /**
     * Bound by the view-binding class; its pages come from pictures once the detail request
     * succeeds.
     */
    @BindView(R.id.banner)
    XBanner banner;

    ViewPager viewPager;
    MagicIndicator magicIndicator;
    /**
     * Banner image URLs in display order; loadBanner reads them by position.
     */
    List<String> pictures = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private ProductDetailTask detailTask;
    /**
     * Taken from the launching intent and sent with both server requests; carId is -1 when the
     * extra is absent.
     */
    String proNo;
    int carId;
    /**
     * Set from the detail response; storeId is later sent as the store id of the add-cart request.
     */
    public String price;
    public String stock;
    public String storeId;
    /**
     * Passed in by the launching intent; the share action reads its title, id and small picture.
     */
    private CarStoreMode carDetail;
    private IWXAPI wxApi;


    /**
     * Filled from the detail response, one entry per colour variant. The popup reads the same
     * index from each of these six lists, so index i of every list describes the same variant.
     */
    public ArrayList<String> colors;
    public ArrayList<String> colorPics;
    public ArrayList<String> colorNames;
    public ArrayList<String> colorPrices;
    public ArrayList<String> colorStocks;
    public ArrayList<String> proNos;

    private AddCartTask addCartTask;
    /**
     * buyTypeStr is shown in the popup's selection text, and buyType is sent with the add-cart
     * request.
     */
    String buyTypeStr;
    String buyType;
    /**
     * Kept as a field, so the count chosen in one popup carries over when the popup is opened
     * again; starts at 1.
     */
    private int quantity = 1;
    TextView numText;
    /**
     * Measures the curve built by the latest fly animation; the update listener samples it on each
     * frame.
     */
    private PathMeasure pathMeasure;

    /**
     * cartView and rootLayout are assigned each time the popup is built, and the fly animation
     * needs both, so it only works after showCarSpecPopup has run.
     */
    ImageView cartView;
    ImageView colorPicView;
    /**
     * Values of the variant currently picked in the popup; selectedProNo is what add-cart and
     * purchase send.
     */
    String selectedColorPic;
    String selectedColorName;
    String selectedPrice;
    String selectedStock;
    String selectedProNo;
    RelativeLayout rootLayout;

    private MaterialDialog loadingDialog;
    /**
     * Single-entry lists handed to order confirmation; both are cleared before each use.
     */
    ArrayList<String> selectedNums = new ArrayList<>();
    ArrayList<String> selectedNos = new ArrayList<>();
    /**
     * Reused buffer for the x and y that PathMeasure.getPosTan writes on each frame.
     */
    private float[] posTan = new float[2];


    /**
     * Copies the picture of imageView into a temporary 100 by 100 view inside rootLayout, moves it
     * along a quadratic curve to the cart icon over one second, then removes it. All coordinates
     * are converted from window space to rootLayout space by subtracting the parent's window
     * location.
     */
    private void startFlyAnimation(final ImageView imageView) {

        final ImageView flyView = new ImageView(this);
        flyView.setImageDrawable(imageView.getDrawable());

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(100, 100);

        // Added without layout rules, so its layout position is the parent's top-left corner and
        // the translations set below act as absolute positions within rootLayout.
        rootLayout.addView(flyView, param);

        int[] parentLocation = new int[2];

        rootLayout.getLocationInWindow(parentLocation);


        // Example: with rootLayout at window (0, 300) and the picture at (40, 400), 200 px wide
        // and tall, the start point is (40 + 100, 100 + 100) = (140, 200). The widths are halved
        // with integer division.
        int startLoc[] = new int[2];
        imageView.getLocationInWindow(startLoc);

        //购物车的位置
        int endLoc[] = new int[2];
        // The end point aims at one third of the cart's width from its left edge, and at its top
        // edge rather than its centre.
        cartView.getLocationInWindow(endLoc);

        //起点：起点ImageView中心相对父布局的x轴偏移量
        float startX = startLoc[0] - parentLocation[0] + imageView.getWidth() / 2;
        //起点：起点ImageView中心相对父布局的y轴偏移量
        float startY = startLoc[1] - parentLocation[1] + imageView.getHeight() / 2;

        //终点：购物车相对父布局的x轴偏移量
        float endX = endLoc[0] - parentLocation[0] + cartView.getWidth() / 3;
        //终点：购物车相对父布局的y轴偏移量
        float endY = endLoc[1] - parentLocation[1];

        //开始绘制贝塞尔曲线
        Path path = new Path();
        //移动到起始点（贝塞尔曲线的起点）
        path.moveTo(startX, startY);
        //使用二阶贝塞尔曲线，控制点的x取起点与终点x的中点
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        //pathMeasure用来计算贝塞尔曲线的曲线长度和曲线上各点的坐标，
        // 如果是true，path会形成一个闭环
        pathMeasure = new PathMeasure(path, false);

        //属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // A fixed one-second duration with linear timing gives constant speed along the curve, so
        // a longer path is flown faster.
        valueAnimator.setDuration(1000);
        // 匀速线性插值器
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当前插值，即沿曲线走过的长度
                float value = (Float) animation.getAnimatedValue();
                // 根据走过的长度计算曲线上当前点的坐标，填充到posTan
                pathMeasure.getPosTan(value, posTan, null);

                // 移动的商品图片（动画图片）的坐标设置为该中间点的坐标
                flyView.setTranslationX(posTan[0]);
                flyView.setTranslationY(posTan[1]);
            }
        });

        // Only the end callback does work: removing flyView there stops rootLayout from keeping
        // one extra view per successful add.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rootLayout.removeView(flyView);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Inflates the screen and caches the pager and tab indicator that the detail task fills once
     * data arrives.
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_detail);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the intent extras, sets up the WeChat API and share consent, and starts the detail
        // request. It also shows a loading dialog that the request's result handler dismisses.
        super.onCreate(savedInstanceState);


        proNo = getIntent().getStringExtra("pro_no");
        carId = getIntent().getIntExtra("car_id", -1);
        getIntent().getIntExtra("isGlassess", -1);
        carDetail = (CarStoreMode) getIntent().getSerializableExtra("car_detail");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Reports privacy-policy consent as granted to MobSDK before any share action runs.
        MobSDK.submitPolicyGrantResult(true,null);
        detailTask = new ProductDetailTask();
        // Runs in the background; its result handler fills the variant lists created below and
        // dismisses the loading dialog.
        detailTask.execute();

        ArrayList<String> selectedColors = new ArrayList<>();
        colors = new ArrayList<>();
        colorPics = new ArrayList<>();
        colorNames = new ArrayList<>();
        colorPrices = new ArrayList<>();
        colorStocks = new ArrayList<>();
        proNos = new ArrayList<>();
        setTitleText("商品详情");
        setBackButton(null);
        initLoadingDialog();


    }

    /**
     * The dialog cannot be dismissed by the user; ProductDetailTask.onPostExecute closes it on
     * both success and failure.
     */
    private void initLoadingDialog() {
        MaterialDialog.Builder d = new MaterialDialog.Builder(this);
        d.title("请稍候");
        d.content("加载中..");
        d.progress(true, 0);
        d.cancelable(false);
        loadingDialog = d.show();
    }

    /**
     * Builds a fresh popup on each call, pinned to the bottom of the window, and wires its variant
     * list, quantity stepper, add-to-cart, buy and close controls. Index 0 of the variant lists is
     * read unconditionally, so the lists must not be empty; onBtnClick checks colorPics before
     * calling.
     */
    private void showCarSpecPopup() {
        PopupWindow popupWindow = new PopupWindow();
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_car_shop, null, false);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving a full-width popup sized to its
        // content.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-2);
        popupWindow.setContentView(dialogView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The banner only serves as the anchor view; Gravity.BOTTOM with zero offsets places the
        // popup at the bottom edge of the window.
        popupWindow.showAtLocation((View) findViewById(R.id.banner), Gravity.BOTTOM, 0, 0);

        colorPicView = dialogView.findViewById(R.id.color_pic);
        selectedColorPic = colorPics.get(0);
        TextView selectedMsg = dialogView.findViewById(R.id.selected_msg);//色彩分类（颜色）+购车
        TextView stockTV = dialogView.findViewById(R.id.stock);
        TextView priceTV = dialogView.findViewById(R.id.price);
        numText = dialogView.findViewById(R.id.tv_num);
        numText.setText(String.valueOf(quantity));
        // Stored in fields so a later successful add can animate into this popup's cart icon.
        cartView = (ImageView) dialogView.findViewById(R.id.cart);
        rootLayout = (RelativeLayout) dialogView.findViewById(R.id.mRootRl);
        RecyclerView listView = dialogView.findViewById(R.id.listview);

        // The cart icon closes the popup and opens the shopping cart screen.
        dialogView.findViewById(R.id.cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(dialogView.getContext(), ShopCartActivity.class);
                startActivity(intent);

            }
        });
        ColorAdapter2 adapter = new ColorAdapter2(colors, (Activity) dialogView.getContext());

        // Every popup opens on the first variant, whatever was picked last time.
        selectedColorPic = colorPics.get(0);
        selectedColorName = colorNames.get(0);
        selectedPrice = colorPrices.get(0);
        selectedStock = colorStocks.get(0);
        selectedProNo = proNos.get(0);
        ImageLoader2.getInstance().loadImage(dialogView.getContext(), selectedColorPic, colorPicView, dialogView.getContext().getResources().getDrawable(R.drawable.yatulogo));
        selectedMsg.setText(selectedColorName + " + " + buyTypeStr);

        priceTV.setText("¥ " + selectedPrice);
        stockTV.setText("库存：" + selectedStock);

        // Selecting a variant reads the same position from each parallel list and refreshes the
        // picture, label, price and stock. The quantity is left unchanged.
        adapter.setListener(new OnAddressItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setSelectedIndex(position);
                selectedColorPic = colorPics.get(position);
                selectedColorName = colorNames.get(position);
                selectedPrice = colorPrices.get(position);
                selectedStock = colorStocks.get(position);
                selectedProNo = proNos.get(position);
                ImageLoader2.getInstance().loadImage(dialogView.getContext(), selectedColorPic,
                        colorPicView, dialogView.getContext().getResources().getDrawable(R.drawable.yatulogo));
                selectedMsg.setText(selectedColorName + " + " + buyTypeStr);

                priceTV.setText("¥ " + selectedPrice);
                stockTV.setText("库存：" + selectedStock);


            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(dialogView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(adapter);


        // Sends the add request with the current quantity and variant; the popup stays open, so
        // the fly animation can play inside it.
        dialogView.findViewById(R.id.add_car_shop_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCartTask = new AddCartTask();
                addCartTask.execute();

            }
        });

        dialogView.findViewById(R.id.tv_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each tap adds one; numText mirrors the field.
        dialogView.findViewById(R.id.iv_increase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity++;
                numText.setText(String.valueOf(quantity));

            }
        });

        // Decrement stops at 1, so the quantity never drops below one.
        dialogView.findViewById(R.id.iv_deincrease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity > 1) {
                    quantity--;
                    numText.setText(String.valueOf(quantity));
                }


            }
        });

        // Buys only the current variant. Both lists are rebuilt to hold one entry each, so
        // ConfirmOrderActivity receives a single product number and its count alongside flag 1.
        dialogView.findViewById(R.id.purchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                selectedNums.clear();
                selectedNos.clear();
                selectedNums.add(String.valueOf(quantity));
                selectedNos.add(selectedProNo);
                Intent intent = new Intent(CarDetailActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("selectedPro_numList", selectedNums);
                intent.putExtra("selectedPro_noList", selectedNos);
                startActivity(intent);
            }
        });

        dialogView.findViewById(R.id.iv_fork).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }


    /**
     * Runs for the messages posted by the share callbacks: what 1, from onError, shows a failure
     * toast, and what 0 does nothing. onComplete leaves what at 0, so a completed share also lands
     * in the empty case. The method returns false in every case.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                break;
            case 1:
                showToast("分享失败");
                break;
        }
        return false;
    }

    /**
     * Called by the banner for each page; position indexes pictures, which holds the same URLs
     * passed through setData.
     */
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(pictures.get(position)).into(imageView);
    }

    /**
     * Ignores taps until the detail request has filled the variant pictures, so the popup is not
     * built before they exist.
     */
    @OnClick(R.id.btn_buy)
    public void onBtnClick() {
        if (colorPics.isEmpty()) {
            return;
        }
        showCarSpecPopup();
    }

    /**
     * Each share callback posts a Message through UIHandler to this activity's handleMessage; a
     * cancel also shows its toast directly.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);

        showToast("取消分享");
    }

    /**
     * arg1, arg2 and obj carry the result, but what stays at its default of 0.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Fetches the product detail in the background, then turns it into banner pictures, the
     * variant lists and the three tabs.
     */
    public class ProductDetailTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public ProductDetailTask() {

            super(CarDetailActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... arg0) {
            try {
                // The request body uses numbered pairs: keyN names a parameter and valueN holds
                // its value. accumulate on a name not yet present behaves like put.
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("key1", "session_id");
                jsonObj.accumulate("value1", UserSession.getInstance().getSessionId());
                jsonObj.put("key2", "pro_id");
                jsonObj.accumulate("value2", carId);
                jsonObj.put("key3", "pro_no");
                jsonObj.accumulate("value3", proNo);
                String sign = UserSession.getInstance().getSessionId() + "~~~~" + proNo;
                // Returns the parsed response; any exception on the way yields null, with the
                // no-network message stored for onPostExecute.
                return DriverApiClient.post("mall-product/get-product-detail", jsonObj, false);

            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";

                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // Dismissed before the result is examined, so it closes on failure too. A null result
            // shows the stored error, and a status other than 1 leaves the screen without data.
            loadingDialog.dismiss();
            if (result == null) {
                showMessage(errorMessage);
                return;
            }

            int status = result.optInt("status");

            if (status == 1) {
                JSONObject detailObj = result.optJSONObject("list");
                buyTypeStr = detailObj.optString("buy_type_str");
                buyType = detailObj.optString("buy_type");
                stock = detailObj.optString("stock");
                price = detailObj.optString("price");
                JSONArray picArray = detailObj.optJSONArray("pic");

                for (int i = 0; i < picArray.length(); i++) {
                    try {
                        pictures.add((String) picArray.get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Hands the URL list to the banner and makes this activity its image loader.
                banner.setData(pictures, null);
                banner.setmAdapter(CarDetailActivity.this);

                storeId = detailObj.optString("id");
                // Each variant array is parsed in its own try block, so a missing or malformed
                // array leaves only that list short while the others still fill.
                try {
                    JSONArray colorArray = detailObj.getJSONArray("color");
                    for (int i = 0; i < colorArray.length(); i++) {
                        colors.add(colorArray.get(i) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray colorArray = detailObj.getJSONArray("color_pic");
                    String aaa = String.valueOf(colorArray);
                    for (int i = 0; i < colorArray.length(); i++) {
                        colorPics.add(colorArray.get(i) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray colorArray = detailObj.getJSONArray("color_name");
                    for (int i = 0; i < colorArray.length(); i++) {
                        String color = (String) colorArray.get(i);
                        colorNames.add((String) colorArray.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray colorArray = detailObj.getJSONArray("color_price");
                    for (int i = 0; i < colorArray.length(); i++) {
                        // String concatenation turns each element into text, so a JSON number such
                        // as 199.5 is stored as "199.5".
                        colorPrices.add(colorArray.get(i) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray colorArray = detailObj.getJSONArray("color_stock");
                    for (int i = 0; i < colorArray.length(); i++) {
                        colorStocks.add(colorArray.get(i) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray colorArray = detailObj.getJSONArray("pro_no");
                    for (int i = 0; i < colorArray.length(); i++) {
                        proNos.add(colorArray.get(i) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Titles and fragments are added in matching order, so the pager shows fragment i
                // under tabTitles i.
                tabTitles.add("简介");
                tabTitles.add("详情");
                tabTitles.add("评论");

                fragments.add(new CarStoreDetailFragment());
                fragments.add(new CarDetailFragment());
                fragments.add(new CommentFragment());
                viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
                // Adjust mode spreads the three titles evenly across the indicator's width.
                CommonNavigator commonNavigator = new CommonNavigator(getApplication());
                commonNavigator.setAdjustMode(true);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return (tabTitles == null) ? 0 : tabTitles.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        // MODE_MATCH_EDGE makes the underline as wide as the title cell.
                        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                        indicator.setColors(Color.parseColor("#7abc12"));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setNormalColor(Color.parseColor("#8e8e8e"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#7abc12"));
                        simplePagerTitleView.setText(tabTitles.get(index));
                        simplePagerTitleView.setTextSize(16);
                        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Tapping a title switches the pager to that page.
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                viewPager.setCurrentItem(index);
                            }
                        });
                        return simplePagerTitleView;
                    }
                });
                magicIndicator.setNavigator(commonNavigator);
                LinearLayout titleContainer = commonNavigator.getTitleContainer();
                titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                // Binds the indicator so it follows pager scrolling and page changes.
                ViewPagerHelper.bind(magicIndicator, viewPager);


            }
        }

    }


    /**
     * Posts the chosen variant and quantity to the cart endpoint. On status 1 it plays the fly
     * animation from the popup's variant picture to its cart icon.
     */
    public class AddCartTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMessage = "";

        public AddCartTask() {
            super(CarDetailActivity.this, null);
        }


        @Override
        protected JSONObject doInBackground(String... arg0) {
            try {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("key1", "session_id");
                jsonObj.accumulate("value1", UserSession.getInstance().getSessionId());
                jsonObj.put("key2", "pro_id");
                jsonObj.accumulate("value2", carId);
                jsonObj.put("key3", "num");
                jsonObj.accumulate("value3", quantity);
                jsonObj.put("key4", "pro_no");
                jsonObj.accumulate("value4", selectedProNo);
                jsonObj.put("key5", "store_id");
                jsonObj.accumulate("value5", storeId);
                jsonObj.put("key6", "buy_type");
                jsonObj.accumulate("value6", buyType);

                return DriverApiClient.post("mall-product/add-shop-cart", jsonObj, false);

            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";

                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result == null) {
                showMessage(errorMessage);
                return;
            }

            int status = result.optInt("status");

            // Any status other than 1 counts as failure, and no animation plays.
            if (status == 1) {
                showMessage("添加成功");
                // colorPicView, cartView and rootLayout belong to the most recently built popup.
                startFlyAnimation(colorPicView);

            } else {
                showMessage("添加失败");
            }
        }

    }

    /**
     * Shares using carDetail from the launching intent, so the screen must be opened with the
     * car_detail extra for this button. Results come back through the PlatformActionListener
     * methods above.
     */
    @OnClick(R.id.page_skip_img)
    public void onViewClicked() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(carDetail.getTitle());
        // The title link and the page link both point at the same news page, keyed by carDetail's
        // id.
        oks.setTitleUrl("http://api.example/driverApi/news/get-news-page?news_id=" + carDetail.getId());
        oks.setText(carDetail.getTitle());
        oks.setImageUrl(carDetail.getSmall_pic());
        oks.setUrl("http://api.example/driverApi/news/get-news-page?news_id=" + carDetail.getId());
        oks.setCallback(this);
        // 显示分享界面
        oks.show(MobSDK.getContext());
    }


}
