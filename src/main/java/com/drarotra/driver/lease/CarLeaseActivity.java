/*
 * Shows the car-rental home screen: a three-tab selector for the lease term, a banner of three
 * bundled drawables, and a list of recommended cars fetched from the server for the chosen term. A
 * tab tap sets leaseMonths and rentLabel, moves the tab indicator and reloads the list. The
 * adapter reads the shared recommendCars list and rentLabel each time it binds a row. A tap on the
 * release layout asks the server for the user's store status and opens the matching join or
 * release screen, and a ReleaseSuccessEvent on the EventBus refreshes the list. onCreate builds
 * the adapter before the first load, because the load callback notifies it.
 */
package com.drarotra.driver.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.event.ReleaseSuccessEvent;
import com.drarotra.driver.WDUnit.http.dto.GetStoreDTO;
import com.drarotra.driver.WDUnit.http.dto.LeaseCarDTO;
import com.drarotra.driver.WDUnit.http.dto.RecommendCarListDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.map.PrepaidMap;
import com.drarotra.driver.WDUnit.http.request.GetMyStoreRequest;
import com.drarotra.driver.WDUnit.http.request.GetRecommendCarListRequest;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.actvitys.choosecity.util.DensityUtils;
import com.drarotra.driver.widgets.decoration.SpaceItemDecoration;
import com.stx.xhb.xbanner.XBanner;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;

import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/carLease")
public class CarLeaseActivity extends BaseActivity implements XBanner.XBannerAdapter {
    /**
     * Index of the tab whose indicator is visible, from 0 to 2. It starts at 0, which matches the
     * initial leaseMonths of 1.
     */
    private int currentTab = 0;
    /**
     * The element order gives the tab index: rdo_1 is 0, rdo_2 is 1 and rdo_3 is 2.
     */
    @BindViews({R.id.rdo_1, R.id.rdo_2, R.id.rdo_3})
    RadioButton[] rdos;
    /**
     * The indicator views, indexed the same way as rdos. Only the entry at currentTab is expected
     * to be visible.
     */
    @BindViews({R.id.view_rdo1, R.id.view_rdo2, R.id.view_rdo3})
    View[] viewRdos;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    private SuperAdapter adapter;
    /**
     * Backing list shared with the adapter. It is refilled in place and never reassigned, so the
     * adapter keeps seeing the same object.
     */
    private List<LeaseCarDTO> recommendCars = new ArrayList<>();
    /**
     * Sent as the term with each list request. Minus one, it is also the tab index. Only check
     * sets it, to 1, 2 or 3.
     */
    private int leaseMonths = 1;
    /**
     * Suffix added to every row's price. check changes it before reloading, so rows rebound by
     * notifyDataSetChanged show the new text.
     */
    private String rentLabel = "（1个月起租）";

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_lease);
    }

    /**
     * Moves the indicator from currentTab to pos. Selecting the current tab returns early, so the
     * visible indicator is neither hidden nor animated again.
     */
    public void setCurrentTab(int pos) {
        if (pos == currentTab) {
            return;
        }
        // Hides the old indicator first, so that only one indicator stays visible after the
        // switch.
        viewRdos[currentTab].setVisibility(View.INVISIBLE);
        // The slide direction follows the move: going to a higher index slides in from the left
        // (true), and going to a lower index slides in from the right.
        if (pos > currentTab) {
            viewRdos[pos].setVisibility(View.VISIBLE);
            viewRdos[pos].setAnimation(AnimationUtils.makeInAnimation(currentActivity, true));
        } else if (pos < currentTab) {
            viewRdos[pos].setVisibility(View.VISIBLE);
            viewRdos[pos].setAnimation(AnimationUtils.makeInAnimation(currentActivity, false));
        }
        currentTab = pos;
    }

    /**
     * Bound to the three radio buttons. For example, tapping rdo_3 sets leaseMonths to 3 and an
     * empty label, selects tab 2, and requests the list for term 3.
     */
    @OnClick
    void check(View view) {
        switch (view.getId()) {
            case R.id.rdo_1:
                leaseMonths = 1;
                rentLabel = "（1个月起租）";
                break;
            case R.id.rdo_2:
                leaseMonths = 2;
                rentLabel = "（6个月起租）";
                break;
            case R.id.rdo_3:
                leaseMonths = 3;
                rentLabel = "";
                break;
        }
        // leaseMonths is always 1 to 3 at this point, so leaseMonths - 1 is a valid index into
        // viewRdos.
        setCurrentTab(leaseMonths - 1);
        loadRecommendCars();
    }

    /**
     * Requests recommended cars for the current leaseMonths. Only a successful response replaces
     * the list, so on failure the old rows stay. If two loads overlap, the response that arrives
     * last decides the list.
     */
    private void loadRecommendCars() {
        StationRequest request = new GetRecommendCarListRequest(currentActivity, new ResponseCallback<RecommendCarListDTO>() {
            @Override
            public void onSuccess(RecommendCarListDTO dto) {
                // Clear-and-add keeps the list object the adapter holds. Assigning a new list
                // would leave the adapter showing stale data.
                recommendCars.clear();
                recommendCars.addAll(dto.getList());
                adapter.notifyDataSetChanged();
            }
        }, leaseMonths);
        // Turns off the request's dialog flag for this background refresh.
        request.setShowDialog(false);
        retrofit.execute(request, new CodeMap());
    }

    private void initRecommendList() {
        // The rows keep a fixed size, and nested scrolling is turned off for this list.
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setNestedScrollingEnabled(false);
        rvRecommend.setLayoutManager(new LinearLayoutManager(currentActivity));
        // Adds a 10dp spacing value, converted to pixels for the device density, between items.
        rvRecommend.addItemDecoration(new SpaceItemDecoration(1, 1, DensityUtils.dp2px(currentActivity, 10.0F), 0));
        adapter = new SuperAdapter(currentActivity, recommendCars, R.layout.item_car_lease_recommend) {
            @Override
            protected void setWidget(BaseViewHolder holder, int position) {
                LeaseCarDTO car = recommendCars.get(position);
                // Builds the price line from the price, the per-day unit and the current
                // rentLabel. For example, a price of 199 on tab 0 reads "199/天（1个月起租）". The
                // explain line joins range in km with the seat count.
                holder.setText(R.id.tv_price, car.getPrice() + "/天" + rentLabel)
                        .setText(R.id.tv_car_name, car.getTitle())
                        .setText(R.id.tv_explain, "续航" + car.getBattery_life() + "km  " + car.getSeats_num() + "座")
                        .loadUrlImage(R.id.iv, car.getSmall_pic())
                        .setClickListner(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen with the small picture and pro_no.
                                // CarLeaseDetailActivity reads pro_no to load its data.
                                Intent intent = new Intent(CarLeaseActivity.this, CarLeaseDetailActivity.class);
                                intent.putExtra("pic", car.getSmall_pic());
                                intent.putExtra("pro_no", car.getPro_no());
                                startActivity(intent);
                            }
                        });
            }
        };
        rvRecommend.setAdapter(adapter);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the release layout is handled here. The tab buttons go to check instead.
            case R.id.layout_release:
                checkReleaseStatus();
                break;
        }
    }

    /**
     * 检查入驻状态
     */
    private void checkReleaseStatus() {
        GetMyStoreRequest request = new GetMyStoreRequest(currentActivity, new ResponseCallback<GetStoreDTO>() {
            @Override
            public void onSuccess(GetStoreDTO dto) {
                // A non-zero inner code means the status lookup failed on the server side, so the
                // server's message is shown and no screen opens.
                if (dto.getData().getCode() != 0) {
                    showToast(dto.getData().getMessage());
                } else {
                    // Statuses 0, 1 and 4 open the join screen, 2 opens the release screen, and 3
                    // only shows a toast. Any other status does nothing.
                    switch (dto.getStatus()) {
                        case 0:
                        case 1:
                            startActivity(new Intent(currentActivity, CarLeaseJoinActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(currentActivity, CarLeaseReleaseActivity.class));
                            break;
                        case 3:
                            showToast("入驻押金退款中，无法操作");
                            break;
                        case 4:
                            startActivity(new Intent(currentActivity, CarLeaseJoinActivity.class));
                            break;
                    }
                }
            }
        }, UserSession.getInstance().getToken(), 2);
        retrofit.execute(request, new PrepaidMap());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ReleaseSuccessEvent reaches weixinPay
        // only while this screen exists.
        EventBus.getDefault().register(currentActivity);
        setBackButton(null);
        setTitleText("汽车租赁");
        // Must run before loadRecommendCars, because the load callback calls
        // adapter.notifyDataSetChanged.
        initRecommendList();
        loadRecommendCars();
        // The field initializer has already created bannerImages by the time onCreate runs, even
        // though it is declared lower in the class.
        bannerImages.add(R.drawable.d);
        bannerImages.add(R.drawable.e);
        bannerImages.add(R.drawable.f);
        // The banner gets the same list that loadBanner indexes, so every banner position maps to
        // one drawable.
        banner.setData(bannerImages, null);
        banner.setmAdapter(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(currentActivity);
    }

    /**
     * Drawable resource ids shown by the banner. They are filled once in onCreate.
     */
    private List<Integer> bannerImages = new ArrayList<>();

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // position indexes bannerImages directly, which matches the list size handed to setData.
        Glide.with(this).load(bannerImages.get(position)).into(imageView);
    }

    /**
     * Delivered on the main thread, so the reload and the adapter refresh happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinPay(ReleaseSuccessEvent event) {
        loadRecommendCars();
    }
}
