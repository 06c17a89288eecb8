/*
 * Shows the lease vehicles of one store, passed in through the intent, in a pull-to-refresh list
 * and reloads them whenever a filter changes. Three header tabs open one shared pull-down window.
 * When it closes, its selected positions become sort, price and seat values and labels, and the
 * list is fetched again. The side bar's letter choice and a pull-down refresh also trigger a
 * fetch. Every fetch sends the current filter fields with the store number and replaces the whole
 * list, and tapping a row opens the detail screen for that vehicle.
 */
package com.drarotra.driver.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.CarTypeListDTO;
import com.drarotra.driver.WDUnit.http.dto.LeaseCarDTO;
import com.drarotra.driver.WDUnit.http.dto.StoreListDTO;
import com.drarotra.driver.WDUnit.http.map.PrepaidMap;
import com.drarotra.driver.WDUnit.http.request.GetCarTypeListRequest;
import com.drarotra.driver.WDUnit.unit.HintSideBar;
import com.drarotra.driver.WDUnit.unit.PullDownWindow;
import com.drarotra.driver.WDUnit.unit.SideBar;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.drarotra.driver.actvitys.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sunrun.retrofit.http.base.ResponseCallback;

import app.modules.base.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 电动车租赁列表
 */
public class CarLeaseListActivity extends BaseActivity implements SideBar.OnChooseLetterChangedListener {
    /**
     * These view fields are assigned by CarLeaseListActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.hintSideBar)
    HintSideBar hintSideBar;
    private SuperAdapter carAdapter;
    /**
     * Backing list shared with carAdapter; it is cleared and refilled in place on each load so the
     * adapter keeps the same reference.
     */
    private List<LeaseCarDTO> carList = new ArrayList<>();
    /**
     * Sent as the first request argument; updateFilterLabels sets it to the sort index plus one,
     * so it starts at 1 and ranges from 1 to 3.
     */
    private int pageNo = 1;

    /**
     * Maps the three tab containers to the tab the pull-down window opens on: sort 0, price 1,
     * other 2. Any other id returns without showing the window.
     */
    @OnClick({R.id.ll_sort, R.id.ll_price, R.id.ll_other})
    void click(View view) {
        int pos = 0;
        switch (view.getId()) {
            case R.id.ll_other:
                pos = 2;
                break;
            case R.id.ll_price:
                pos = 1;
                break;
            case R.id.ll_sort:
                pos = 0;
                break;
            default:
                return;
        }
        showFilterWindow(pos);
    }

    /**
     * Created on first use and then reused, so its selected positions persist between openings.
     */
    private PullDownWindow filterWindow;

    /**
     * Filter values sent with every load; 0 for both price bounds and 0 seats are what the initial
     * state and the unlimited options use.
     */
    private int minPrice = 0;
    private int maxPrice = 0;
    private int seatCount = 0;
    /**
     * Letter from the side bar; starts empty, and the all-entry is mapped back to empty.
     */
    private String chosenLetter = "";
    /**
     * Vehicle type from the intent extra "type", 0 when absent; it does not change while the
     * screen is open.
     */
    private int vehicleType;

    /**
     * Store from the intent extra "dto"; it must be present, since onCreate shows its name and
     * every load sends its number.
     */
    private StoreListDTO storeInfo;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_lease_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 选中字母改变监听事件
        hintSideBar.setOnChooseLetterChangedListener(this);

        setBackButton(null);
        setTitleText("选择车型");
        storeInfo = (StoreListDTO) getIntent().getSerializableExtra("dto");
        vehicleType = getIntent().getIntExtra("type", 0);
        tvStoreName.setText(storeInfo.getStore_name());

        // Row binder: shows the title, the original price and the daily price with the currency
        // prefix, and loads the small picture. A row tap opens CarLeaseDetailActivity with the
        // picture URL and product number.
        carAdapter = new SuperAdapter(currentActivity, carList, R.layout.item_electricity_car) {
            @Override
            protected void setWidget(BaseViewHolder holder, int position) {
                final LeaseCarDTO car = carList.get(position);
                holder.setText(R.id.tv_describe, car.getTitle())
                        .setText(R.id.tv_original_price, PriceFormatter.getPricePrefix() + car.getOriginal_price())
                        .setText(R.id.tv_prince, PriceFormatter.getPricePrefix() + car.getPrice() + "/天")
                        .loadUrlImage(R.id.iv_car_store, car.getSmall_pic())
                        .setClickListner(R.id.cl_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(currentActivity, CarLeaseDetailActivity.class);
                                intent.putExtra("pic", car.getSmall_pic());
                                intent.putExtra("pro_no", car.getPro_no());
                                startActivity(intent);
                            }
                        });
            }
        };
        listview.setAdapter(carAdapter);
        listview.setLayoutManager(new LinearLayoutManager(currentActivity));

        srl.setRefreshHeader(new ClassicsHeader(currentActivity));
        srl.setRefreshFooter(new ClassicsFooter(currentActivity));
        // Refresh refetches with the current filters; load-more ends at once with no more data, so
        // rows are never appended.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                srl.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCarList();
            }
        });

        // Initial load with default filters: pageNo 1, no price or seat filter, empty letter.
        loadCarList();
    }

    /**
     * Fetches vehicles for the current filters and store. On success the old rows are cleared
     * first, so a status other than 1 leaves an empty list and shows the server's message.
     */
    private void loadCarList() {
        srl.refreshDrawableState();
        GetCarTypeListRequest carRequest = new GetCarTypeListRequest(currentActivity, new ResponseCallback<CarTypeListDTO>() {
            @Override
            public void onSuccess(CarTypeListDTO dto) {
                // Ends the refresh animation whether or not the load came from a pull.
                srl.finishRefresh();
                carList.clear();
                if (dto.getStatus() == 1) {
                    carList.addAll(dto.getList());
                } else {
                    showToast(dto.getInfo());
                }
                carAdapter.notifyDataSetChanged();
            }
        }, pageNo, minPrice, maxPrice, seatCount, vehicleType, chosenLetter, storeInfo.getStore_no());
        // Runs without the request's dialog.
        carRequest.setShowDialog(false);
        retrofit.execute(carRequest, new PrepaidMap());
    }

    /**
     * Shows the shared window at the top of llParent, opened on the given tab, and dims the screen
     * to half alpha. The dismiss listener is set once at creation; it restores full alpha, reads
     * the choices and reloads, so every close triggers a fetch even when nothing changed.
     */
    private void showFilterWindow(int position) {
        if (filterWindow == null) {
            filterWindow = new PullDownWindow(currentActivity, "车辆租赁", position, 2);
            filterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1);
                    updateFilterLabels();
                    loadCarList();
                }
            });
        } else {
            filterWindow.setOpenPosition(position);
        }
        filterWindow.showAtLocation(llParent, Gravity.TOP, 0, 0);
        setWindowAlpha(0.5f);
    }


    /**
     * Reads the window's three selected positions (sort, price, seats) and sets both the label
     * text and the request fields. An index outside the listed cases keeps the previous value and
     * label.
     */
    private void updateFilterLabels() {
        int[] positions = filterWindow.getPositions();
        // The sort index travels in pageNo: for example, price high to low at index 2 gives pageNo
        // 3.
        pageNo = positions[0] + 1;
        switch (positions[0]) {
            case 0:
                tvSort.setText("按品牌排序");
                break;
            case 1:
                tvSort.setText("按价格从低到高");
                break;
            case 2:
                tvSort.setText("按价格从高到底");
                break;
        }

        // Price bands in yuan. A maxPrice of 0 pairs with both the no-limit option and the
        // open-ended top option; for example, index 5 sends min 150 and max 0.
        switch (positions[1]) {
            case 0:
                minPrice = 0;
                maxPrice = 0;
                tvPrice.setText("价格不限");

                break;

            case 1:
                minPrice = 0;
                maxPrice = 30;
                tvPrice.setText("30元以下");

                break;

            case 2:
                minPrice = 30;
                maxPrice = 60;
                tvPrice.setText("30-60");

                break;

            case 3:
                minPrice = 60;
                maxPrice = 100;
                tvPrice.setText("60-100");

                break;

            case 4:
                minPrice = 100;
                maxPrice = 150;
                tvPrice.setText("100-150");
                break;

            case 5:
                minPrice = 150;
                maxPrice = 0;
                tvPrice.setText("150以上");
                break;
        }

        // Seat options; the more-than-7-seats option sends 100.
        switch (positions[2]) {
            case 0:
                seatCount = 0;
                tvOther.setText("不限");
                break;

            case 1:
                seatCount = 2;
                tvOther.setText("2座");
                break;

            case 2:
                seatCount = 4;
                tvOther.setText("4座");
                break;

            case 3:
                seatCount = 5;
                tvOther.setText("5座");
                break;

            case 4:
                seatCount = 7;
                tvOther.setText("7座");
                break;

            case 5:
                seatCount = 100;
                tvOther.setText("7座以上");
                break;
        }

    }

    @Override
    public void onNoChooseLetter() {
    }

    /**
     * The side bar's all-entry becomes the empty string, matching the initial no-letter state.
     * Every choice reloads the list and keeps the other filters.
     */
    @Override
    public void onChooseLetter(String letter) {
        if (letter.equals("全部"))
            letter = "";
        chosenLetter = letter;
        loadCarList();
    }
}
