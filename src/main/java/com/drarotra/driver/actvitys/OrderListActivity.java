/*
 * Builds a five-tab order list from a ViewPager, with one fragment per order state, and a
 * MagicIndicator tab strip whose labels come from the parallel titles list. setLayout inflates the
 * layout and finds both views. onCreate, after super.onCreate, fills titles and fragments,
 * attaches the pager adapter, builds the navigator and binds indicator and pager, so swipes and
 * tab taps stay in step. The toolbar's right-hand button opens the after-sale list.
 */
package com.drarotra.driver.actvitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.adpters.FragmentTabAdapter;
import com.drarotra.driver.fragments.order.OrderListFragment;
import com.drarotra.driver.fragments.order.OrderListFragment2;
import com.drarotra.driver.fragments.order.OrderStatusListFragment;
import com.drarotra.driver.fragments.order.PendingPaymentFragment;
import com.drarotra.driver.fragments.order.PendingReceiptFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OrderListActivity extends BaseActivity {
    /**
     * onCreate dereferences viewPager and magicIndicator right after super.onCreate returns, so
     * this method must have been called by then.
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_order_list);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
    }

    ViewPager viewPager;
    MagicIndicator magicIndicator;
    /**
     * Parallel lists: the tab at index i is labelled titles[i] and shows fragments[i], so both
     * must be changed together and kept the same length.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("商城订单");
        setSkipButton("售后", false);

        // Labels in the same order as the fragments added below: all, awaiting payment, awaiting
        // shipment, awaiting receipt, awaiting review.
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");

        fragments.add(new OrderListFragment());
        fragments.add(new PendingPaymentFragment());
        fragments.add(new OrderListFragment2());
        fragments.add(new PendingReceiptFragment());
        fragments.add(new OrderStatusListFragment());
        // The pager's page count comes from the fragment list, while the tab count comes from
        // titles.
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five tabs evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE makes the underline as wide as the whole tab, and its green
                // matches the selected title colour.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(Color.parseColor("#7abc12"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView commonPagerTitleView =
                        new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                // The title fades between grey and green as the pager scrolls toward or away from
                // its page.
                commonPagerTitleView.setNormalColor(Color.parseColor("#8e8e8e"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#7abc12"));
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setTextSize(16);
                commonPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the listener can capture it; a tap jumps the pager to
                        // that page, and the helper binding then moves the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Dividers are placed between titles only; the container still needs a divider drawable
        // for any to be drawn.
        commonNavigator.getTitleContainer().setShowDividers(
                LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards the pager's scroll and selection events to the indicator; without this the
        // highlight would not follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @OnClick(R.id.page_skip_button)
    public void onViewClicked(View view) {
        // Only the skip button, labelled after-sale, is bound to this handler, so there is a
        // single case.
        switch (view.getId()) {
            case R.id.page_skip_button:
                startActivity(new Intent(OrderListActivity.this, AfterSaleListActivity.class));
                break;
        }
    }
}
