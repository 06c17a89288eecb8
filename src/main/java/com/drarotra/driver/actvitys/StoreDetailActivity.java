/*
 * Shows a store's detail screen: a header filled from the server and a two-page pager with a tab
 * strip above it. setLayout inflates the layout, looks up the pager and indicator directly, and
 * builds the tabs from two parallel lists, titles and fragments. onCreate reads the "store_id"
 * intent extra and starts StoreDetailTask. That task posts the id in the background and, on a
 * status-1 reply, fills the bound header views: name, number, image and hot button. The header
 * fields are bound by annotation, while the pager and indicator are not.
 */
package com.drarotra.driver.actvitys;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.FragmentTabAdapter;
import com.drarotra.driver.fragments.store.StoreIntroFragment;
import com.drarotra.driver.fragments.store.StoreListFragment;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.BaseAsyncTask;

import common.library.base.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONObject;

public class StoreDetailActivity extends BaseActivity {
    @BindView(R.id.iv_store)
    ImageView iv_store;

    @BindView(R.id.store_name)
    TextView store_name;

    @BindView(R.id.store_no)
    TextView store_no;

    @BindView(R.id.btn_hot)
    Button btn_hot;

    /**
     * Not annotated for binding; assigned by findViewById in setLayout.
     */
    ViewPager viewPager;

    MagicIndicator magicIndicator;

    /**
     * Entry i labels page i of fragments. Both lists must keep the same length and order, because
     * getTitleView reads titles.get(index) and a click selects pager page index.
     */
    List<String> titles = new ArrayList<>();

    List<Fragment> fragments = new ArrayList<>();

    /**
     * Set in onCreate before the task starts, since doInBackground reads this field rather than a
     * task parameter.
     */
    String storeId;

    private StoreDetailTask detailTask;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_store_detail);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);

        titles.add("全部商品");
        titles.add("店铺简介");

        fragments.add(new StoreListFragment());
        fragments.add(new StoreIntroFragment());

        // The adapter's pages come from the fragments list in the order added: the list page
        // first, then the intro page.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        final CommonNavigator commonNavigator = new CommonNavigator(this.getApplication());
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is initialised at declaration, so this returns 2 after setLayout has
                // filled it.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE makes the underline as wide as the selected title view.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                linePagerIndicator.setColors(Color.parseColor("#7abc12"));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView colorTransitionPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#8e8e8e"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#7abc12"));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(16f);
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured, so each title jumps to its own page:
                        // tapping the second title shows StoreIntroFragment.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Turns on dividers between titles only, not at the ends of the container.
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Links pager scrolling and selection to the indicator, so swiping moves the underline. It
        // follows setNavigator so that a navigator is in place to receive the events.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("店铺详情");
        setBackButton(null);

        // Returns null when the intent carries no "store_id" extra.
        storeId = getIntent().getStringExtra("store_id");

        detailTask = new StoreDetailTask();
        detailTask.execute();
    }

    public class StoreDetailTask extends BaseAsyncTask<String, Void, JSONObject> {
        private String errorMsg = "";

        public StoreDetailTask() {
            super(StoreDetailActivity.this, null);
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                JSONObject data = new JSONObject();
                // Parameters go as numbered pairs: "keyN" holds the parameter name and "valueN"
                // its value, the same scheme the other tasks use.
                data.put("key1", "store_id");
                data.accumulate("value1", storeId);

                JSONObject result = DriverApiClient.post("mall-store/get-store-detail", data, false);

                return result;
            } catch (Exception e) {
                // Any exception, including a JSON build failure, sets this network message, and
                // null is returned.
                errorMsg = "暂无网络，请检测网络连接";
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);

            // A null result only comes from the catch above, so errorMsg has already been set.
            if (result == null) {
                showMessage(errorMsg);
                return;
            }

            int statusCode = result.optInt("status");
            // Only status 1 updates the header; any other status leaves it unchanged and shows no
            // message.
            if (statusCode == 1) {
                // Here "list" holds a single object of store fields, not an array.
                JSONObject list = result.optJSONObject("list");

                store_name.setText(list.optString("store_name"));
                store_no.setText("店铺编号：" + list.optString("store_no"));

                // The yatulogo drawable is passed as the placeholder image for the store picture.
                ImageLoader2.getInstance().loadImage(
                        StoreDetailActivity.this,
                        list.optString("store_img"),
                        iv_store,
                        getResources().getDrawable(R.drawable.yatulogo),
                        60,
                        60
                );

                // Shown only for the exact string "1". A missing key gives "" from optString, so
                // the button keeps the visibility set in the layout.
                if (list.optString("is_hot").equals("1")) {
                    btn_hot.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
