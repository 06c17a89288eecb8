/*
 * Lists electric cars of one product type, filtered by sort order, price band, seat count, a typed
 * keyword and a side-bar letter. Every filter change calls loadCarList, which replaces the whole
 * list with the server's answer. The shared fields pageNo, minPrice, maxPrice, seatFilter, keyword
 * and letter feed each request. A single PullDownWindow collects the three dropdown choices, and
 * when it closes, updateFilterLabels turns the chosen positions into those fields before the
 * reload. The publish button checks the user's store status and opens a join or release screen
 * depending on that status and prodType.
 */
package com.drarotra.driver.elecar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.EleCarDTO;
import com.drarotra.driver.WDUnit.http.dto.EleCarListDTO;
import com.drarotra.driver.WDUnit.http.dto.GetStoreDTO;
import com.drarotra.driver.WDUnit.http.map.PrepaidMap;
import com.drarotra.driver.WDUnit.http.request.GetCarFilterListRequest;
import com.drarotra.driver.WDUnit.http.request.GetMyStoreRequest;
import com.drarotra.driver.WDUnit.unit.HintSideBar;
import com.drarotra.driver.WDUnit.unit.PullDownWindow;
import com.drarotra.driver.WDUnit.unit.SideBar;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.mode.CarStoreMode;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;

import app.module.base.util.UserSession;
import app.modules.base.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class EleCarClassifyListActivity extends BaseActivity implements SideBar.OnChooseLetterChangedListener {
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.hintSideBar)
    HintSideBar hintSideBar;
    private SuperAdapter adapter;
    /**
     * pageNo is overwritten by updateFilterLabels with the sort position plus one, so it carries
     * the sort choice. prodType stays -1 when the intent has no "prod_type" extra.
     */
    private int pageNo = 1, minPrice = 0, maxPrice = 0, seatFilter = 0, prodType;
    private PullDownWindow pullDownWindow;
    private List<EleCarDTO> carList = new ArrayList<>();
    /**
     * keyword stays null until the first text change. An empty letter means no letter filter.
     */
    private String keyword, letter = "";

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_ele_car_classify_list);
    }

    @OnTextChanged(value = R.id.et_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterChange(Editable editable) {
        // Each text edit sends a fresh request with the trimmed input.
        keyword = editable.toString().trim();
        loadCarList();
    }

    @OnClick({R.id.ll_back, R.id.ll_sort, R.id.ll_price, R.id.ll_other, R.id.ll_publish})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_sort:
                // 按顺序
                showFilterWindow(0);
                break;
            case R.id.ll_price:
                // 按价格
                showFilterWindow(1);
                break;
            case R.id.ll_other:
                // 按其它
                showFilterWindow(2);
                break;
            case R.id.ll_publish:
                // 发布
                checkStoreAndRelease();
                break;
        }
    }

    @Override
    public void onChooseLetter(String s) {
        // The side bar's "全部" entry maps to an empty letter, which clears the letter filter.
        letter = s.equals("全部") ? "" : s;
        loadCarList();
    }

    @Override
    public void onNoChooseLetter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hintSideBar.setOnChooseLetterChangedListener(this);
        // A missing extra gives -1, which is sent unchanged in requests and matches no case in
        // checkStoreAndRelease.
        prodType = getIntent().getIntExtra("prod_type", -1);
        adapter = new SuperAdapter(currentActivity, carList, R.layout.item_electricity_car) {
            @Override
            protected void setWidget(BaseViewHolder viewHolder, int position) {
                EleCarDTO car = carList.get(position);
                viewHolder.setText(R.id.tv_describe, car.getTitle())
                        .setText(R.id.tv_original_price, PriceFormatter.getPricePrefix() + car.getOriginal_price())
                        .setText(R.id.tv_prince, PriceFormatter.getPricePrefix() + car.getPrice())
                        .loadUrlImage(R.id.iv_car_store, car.getSmall_pic())
                        .setVisible(R.id.tv_xuhang_2, View.VISIBLE)
                        .setText(R.id.tv_xuhang, car.getBattery_life() + "km")
                        .setClickListner(R.id.cl_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The car id and number go both as plain extras and inside the
                                // serializable CarStoreMode under "car_detail".
                                Intent intent = new Intent(currentActivity, EleCarDetailsActivity.class);
                                intent.putExtra("car_id", car.getId());
                                intent.putExtra("pro_no", car.getPro_no());
                                CarStoreMode mode = new CarStoreMode(car.getSmall_pic(), car.getTitle(), car.getPrice(), car.getId(), car.getPro_no(), car.getOriginal_price());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("car_detail", mode);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
            }
        };
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(currentActivity));
        srl.setRefreshHeader(new ClassicsHeader(currentActivity));
        srl.setRefreshFooter(new ClassicsFooter(currentActivity));
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only stops the footer animation. No further page is fetched, so the
                // list only ever holds one response.
                srl.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads with the current filters.
                loadCarList();
            }
        });
        loadCarList();
    }

    private void loadCarList() {
        srl.refreshDrawableState();
        StationRequest request = new GetCarFilterListRequest(currentActivity, new ResponseCallback<EleCarListDTO>() {
            @Override
            public void onSuccess(EleCarListDTO eleCarListDTO) {
                // The header stops before the status check, so it also stops when the server
                // reports failure.
                srl.finishRefresh();
                // The list is cleared before the status check, so a status other than 1 empties
                // the list and shows the server's info text.
                carList.clear();
                if (eleCarListDTO.getStatus() == 1)
                    carList.addAll(eleCarListDTO.getList());
                else showToast(eleCarListDTO.getInfo());
                adapter.notifyDataSetChanged();
            }
        }, pageNo, minPrice, maxPrice, seatFilter, prodType, keyword, letter);
        // No loading dialog is shown, since this runs on every keystroke and every filter change.
        request.setShowDialog(false);
        retrofit.execute(request, new PrepaidMap());
    }

    private void checkStoreAndRelease() {
        GetMyStoreRequest request = new GetMyStoreRequest(currentActivity, new ResponseCallback<GetStoreDTO>() {
            @Override
            public void onSuccess(GetStoreDTO eleCarDTO) {
                // A non-zero data code ends the flow with the server's message before the store
                // status is looked at.
                if (eleCarDTO.getData().getCode() != 0) {
                    showToast(eleCarDTO.getData().getMessage());
                    return;
                }
                Intent intent;
                // Statuses 0, 1 and 4 lead to the join screen, 2 leads to a release screen chosen
                // by prodType, and 3 shows a refund notice. Any other status does nothing.
                switch (eleCarDTO.getStatus()) {
                    case 0:
                    case 1:
                    case 4:
                        intent = new Intent(currentActivity, EleCarJoinActivity.class);
                        intent.putExtra("prod_type", prodType);
                        startActivity(intent);
                        break;
                    case 2:
                        // Types 1 to 3 share one release screen and type 4 has its own. Any other
                        // prodType, including -1, opens nothing.
                        switch (prodType) {
                            case 1:
                            case 2:
                            case 3:
                                intent = new Intent(currentActivity, EleCarReleaseActivity.class);
                                intent.putExtra("prod_type", prodType);
                                startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(currentActivity, EleSecondCarReleaseActivity.class);
                                intent.putExtra("prod_type", prodType);
                                startActivity(intent);
                                break;
                        }
                        break;
                    case 3:
                        showToast("入驻押金退款中，无法操作");
                        break;
                }
            }
        }, UserSession.getInstance().getToken(), 1);
        retrofit.execute(request, new PrepaidMap());
    }

    private void showFilterWindow(int targetPosition) {
        // The window is built once and reused. Later calls only change which section opens, and
        // the dismiss listener is attached only at creation.
        if (pullDownWindow == null) {
            pullDownWindow = new PullDownWindow(currentActivity, "电动汽车", targetPosition, 1);
            pullDownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the dimming applied when the window is shown.
                    setWindowAlpha(1);
                    // Labels and fields are updated before the reload so the request carries the
                    // new choices.
                    updateFilterLabels();
                    loadCarList();
                }
            });
        } else {
            pullDownWindow.setOpenPosition(targetPosition);
        }
        pullDownWindow.showAtLocation(llParent, Gravity.TOP, 0, 0);
        // The background is dimmed while the window is open and restored in onDismiss.
        setWindowAlpha(0.5f);
    }

    private void updateFilterLabels() {
        // Index 0 holds the sort choice, 1 the price band and 2 the seat choice.
        int[] positions = pullDownWindow.getPositions();
        // For example, choosing high-to-low (position 2) sets pageNo to 3.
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
        // For example, position 2 gives minPrice 30 and maxPrice 60. Both "价格不限" and "150以上" leave
        // maxPrice at 0, so only minPrice (0 or 150) tells them apart.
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
        // A position outside 0 to 5 matches no case and leaves seatFilter and its label unchanged.
        switch (positions[2]) {
            case 0:
                seatFilter = 0;
                tvOther.setText("不限");
                break;
            case 1:
                seatFilter = 2;
                tvOther.setText("2座");
                break;
            case 2:
                seatFilter = 4;
                tvOther.setText("4座");
                break;
            case 3:
                seatFilter = 5;
                tvOther.setText("5座");
                break;
            case 4:
                seatFilter = 7;
                tvOther.setText("7座");
                break;
            case 5:
                seatFilter = 100;
                tvOther.setText("7座以上");
                break;
        }
    }
}
