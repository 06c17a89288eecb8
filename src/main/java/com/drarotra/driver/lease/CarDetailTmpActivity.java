/*
 * Shows a product's detail screen. onCreate reads pro_no, car_id and a serialized CarStoreMode
 * from the launching Intent, registers the WeChat and Mob sharing SDKs, starts DetailTask and
 * opens a loading dialog. DetailTask fetches the product in the background, then on completion
 * fills the banner's picture list and the parallel color lists and builds a three-tab ViewPager
 * driven by a MagicIndicator. Share outcomes reach this class through the PlatformActionListener
 * callbacks, which forward Messages to handleMessage via UIHandler. Both the confirm button and a
 * RESULT_OK result for request 1 open CarLeasePayActivity.
 */
package com.drarotra.driver.lease;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.adpters.FragmentTabAdapter;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.fragments.carstore.CarDetailFragment;
import com.drarotra.driver.fragments.carstore.CarStoreDetailFragment;
import com.drarotra.driver.fragments.carstore.CommentFragment;
import com.drarotra.driver.mode.CarStoreMode;
import com.drarotra.driver.ui.BaseAsyncTask;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.log.json.JsonHelper;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarDetailTmpActivity extends BaseActivity implements XBanner.XBannerAdapter, PlatformActionListener, Handler.Callback {
    @BindView(R.id.banner)
    XBanner banner;
    /**
     * Created and registered in onCreate; nothing else in this class reads it afterwards.
     */
    private IWXAPI wxApi;

    /**
     * Banner image URLs taken from the response's pic array; loadBanner indexes this list by
     * banner position, so it must be filled before the banner gets its adapter.
     */
    List<String> pictures = new ArrayList<>();
    /**
     * price and stock are copied as strings from the detail response in onPostExecute and stay
     * null until it succeeds.
     */
    public String price;
    public String stock;
    String proNo;
    /**
     * Assigned in showLoadingDialog at the end of onCreate and dismissed unconditionally in
     * onPostExecute, which relies on this field already being set.
     */
    private MaterialDialog loadingDialog;
    private DetailTask detailTask;

    private CarStoreMode carStore;
    ViewPager viewPager;
    MagicIndicator magicIndicator;

    /**
     * Filled in the same order as fragments, so tab title i always labels fragment i.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    int carId;
    String productId;
    String buyTypeStr;
    String buyType;

    /**
     * Each list is filled independently from its own response array, so entries line up by index
     * only as far as the server's arrays do.
     */
    public ArrayList<String> colors;
    public ArrayList<String> colorPics;
    public ArrayList<String> colorNames;
    public ArrayList<String> colorPrices;
    public ArrayList<String> colorStocks;
    public ArrayList<String> proNos;

    /**
     * Non-cancellable, so the user cannot back out of the dialog while the detail request runs;
     * only onPostExecute closes it.
     */
    private void showLoadingDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("请稍候");
        builder.content("加载中..");
        builder.progress(true, 0);
        builder.cancelable(false);
        loadingDialog = builder.show();
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_lease_detail_tmp);
        viewPager = findViewById(R.id.view_pager);
        magicIndicator = findViewById(R.id.magic_indicator);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what == 1, sent by onError, produces a toast; onCancel sends what == 0, and
        // onComplete leaves what at its default 0, so neither reaches this branch.
        if (msg.what == 1) {
            showToast("分享失败");
        }

        return false;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The banner supplies an ImageView for each page; the image at the same position in
        // pictures is loaded into it, cropped to fill.
        ImageView ivImage = (ImageView) view;
        ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this)
                .load(pictures.get(position))
                .into(ivImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 moves on to the payment screen; other
        // results are ignored.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            startActivity(new Intent(currentActivity, CarLeasePayActivity.class));

        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // handleMessage ignores what == 0, so the cancel toast is shown directly below instead.
        Message msg = new Message();
        msg.what = 0;
        // 发送消息
        UIHandler.sendMessage(msg, this);
        showToast("取消分享");

    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        // Bound through the generated view binding to both buttons; the view id decides between
        // going to payment and closing this screen.
        switch (view.getId()) {
            case R.id.tv_confirm:
                startActivity(new Intent(currentActivity, CarLeasePayActivity.class));
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        // what stays at its default 0 here, so handleMessage shows nothing for a completed share.
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        // 发送消息
        UIHandler.sendMessage(msg, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pro_no and car_id become the pro_no and pro_id parameters of DetailTask's request;
        // car_id falls back to -1 when absent.
        proNo = getIntent().getStringExtra("pro_no");
        carId = getIntent().getIntExtra("car_id", -1);
        int isGlassess = getIntent().getIntExtra("isGlassess", -1);
        carStore = (CarStoreMode) getIntent().getSerializableExtra("car_detail");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");//向微信注册Appid
        MobSDK.submitPolicyGrantResult(true, null);//同意领取敏感信息

        // The request starts before the dialog is shown; onPostExecute dismisses loadingDialog,
        // which showLoadingDialog assigns at the end of this method.
        detailTask = new DetailTask();
        detailTask.execute();

        ArrayList<String> buyTypes = new ArrayList<>();

        colors = new ArrayList<>();
        colorPics = new ArrayList<>();
        colorNames = new ArrayList<>();
        colorPrices = new ArrayList<>();
        colorStocks = new ArrayList<>();
        proNos = new ArrayList<>();


        setTitleText("商品详情");
        setBackButton(null);
        showLoadingDialog();
    }

    /**
     * Posts the session id, product id and product number to the detail endpoint off the UI
     * thread, then builds the banner, the color lists and the tab pager from the response in
     * onPostExecute.
     */
    public class DetailTask extends BaseAsyncTask<String, Void, JSONObject> {

        /**
         * Stays empty unless the request throws; onPostExecute shows it whenever the result is
         * null.
         */
        private String errorMessage = "";

        public DetailTask() {
            super(CarDetailTmpActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject requestParams = new JSONObject();
                // The request body is a set of keyN/valueN pairs naming each parameter and its
                // value; accumulate on a key that is not yet present stores the value just as put
                // does.
                requestParams.put("key1", "session_id");
                requestParams.accumulate("value1", UserSession.getInstance().getSessionId());
                requestParams.put("key2", "pro_id");
                requestParams.accumulate("value2", carId);
                requestParams.put("key3", "pro_no");
                requestParams.accumulate("value3", proNo);

                String params11 = UserSession.getInstance().getSessionId() + "~~~~" + proNo;
                JSONObject json = DriverApiClient.post("mall-product/get-product-detail", requestParams, false);
                return json;
            } catch (Exception e) {
                errorMessage = "暂无网络，请检测网络连接";
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            loadingDialog.dismiss();
            if (result == null) {
                showError(errorMessage);
                return;
            }
            // Only status 1 fills the screen; any other status leaves the tabs and banner empty,
            // with the dialog already dismissed.
            if (result.optInt("status") == 1) {
                JsonHelper.process(result);
                JSONObject jsonObject = result.optJSONObject("list");
                buyTypeStr = jsonObject.optString("buy_type_str");
                buyType = jsonObject.optString("buy_type");

                stock = jsonObject.optString("stock");
                price = jsonObject.optString("price");
                JSONArray janarr = jsonObject.optJSONArray("pic");
                // Each entry is cast to String; a failure reading one entry is logged and skipped,
                // so the banner gets the rest.
                for (int i = 0; i < janarr.length(); i++) {
                    try {
                        pictures.add((String) janarr.get(i));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Data is set before the adapter so that loadBanner finds every position already
                // present in pictures.
                banner.setData(pictures, null);//设置数据
                banner.setmAdapter(CarDetailTmpActivity.this);
                productId = jsonObject.optString("id");
                // Each color array sits in its own try, so a missing key only leaves that list
                // empty and the following arrays are still read.
                try {
                    JSONArray colorsArray = jsonObject.getJSONArray("color");
                    for (int i = 0; i < colorsArray.length(); i++) {
                        // Concatenating with an empty string turns numeric entries into text, so
                        // each list holds strings whatever JSON type the server sends.
                        colors.add(colorsArray.get(i) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray colorPicsArray = jsonObject.getJSONArray("color_pic");
                    String kk = String.valueOf(colorPicsArray);
                    for (int i = 0; i < colorPicsArray.length(); i++) {
                        colorPics.add(colorPicsArray.get(i) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray colorPicsArray = jsonObject.getJSONArray("color_name");
                    for (int i = 0; i < colorPicsArray.length(); i++) {
                        String name = (String) colorPicsArray.get(i);
                        colorNames.add((String) colorPicsArray.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray colorPicsArray = jsonObject.getJSONArray("color_price");
                    for (int i = 0; i < colorPicsArray.length(); i++) {
                        colorPrices.add(colorPicsArray.get(i) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray colorPicsArray = jsonObject.getJSONArray("color_stock");
                    for (int i = 0; i < colorPicsArray.length(); i++) {
                        colorStocks.add(colorPicsArray.get(i) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    JSONArray colorPicsArray = jsonObject.getJSONArray("pro_no");
                    for (int i = 0; i < colorPicsArray.length(); i++) {
                        proNos.add(colorPicsArray.get(i) + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                tabTitles.add("简介");
                tabTitles.add("详情");
                tabTitles.add("评论");

                fragments.add(new CarStoreDetailFragment());
                fragments.add(new CarDetailFragment());
                fragments.add(new CommentFragment());

                // Fragment order must match tabTitles: brief, details, comments.
                viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));

                CommonNavigator commonNavigator = new CommonNavigator(getApplication());
                // Adjust mode spreads the three titles across the full indicator width instead of
                // letting them scroll.
                commonNavigator.setAdjustMode(true);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return tabTitles == null ? 0 : tabTitles.size();
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        // MODE_MATCH_EDGE makes the underline as wide as the whole tab.
                        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                        indicator.setColors(Color.parseColor("#7abc12"));
                        return indicator;
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                        titleView.setNormalColor(Color.parseColor("#8e8e8e"));
                        titleView.setSelectedColor(Color.parseColor("#7abc12"));
                        titleView.setText(tabTitles.get(index));
                        titleView.setTextSize(16);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Tapping a title jumps the pager to the page with the same index.
                        titleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewPager.setCurrentItem(index);
                            }
                        });

                        return titleView;
                    }


                });
                magicIndicator.setNavigator(commonNavigator);
                LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
                titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

                // Binding makes swipes in the pager move the indicator, complementing the title
                // clicks that move the pager.
                ViewPagerHelper.bind(magicIndicator, viewPager);
            }
        }
    }

    @OnClick({R.id.page_skip_img})
    public void onViewClicked() {
        // Shares carStore from the launching Intent, using its title as both title and text, its
        // small picture as the image and a link built from its id; this activity receives the
        // result callbacks.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(carStore.getTitle());
        oks.setTitleUrl("http://api.example/driverApi/news/get-news-page?news_id=" + carStore.getId()); // 设置标题的网络链接
        oks.setText(carStore.getTitle());
        oks.setImageUrl(carStore.getSmall_pic());
        oks.setUrl("http://api.example/driverApi/news/get-news-page?news_id=" + carStore.getId());
        oks.setCallback(this);
        oks.show(MobSDK.getContext());
    }


}
