/*
 * Shows a paged, pull-to-refresh list of stations under three tabs: nearest, cheapest, and a
 * filter popup. Every refresh or load-more goes through loadStations, which sends the page,
 * sortOrder, filterValues and the app's current coordinates. The reply either replaces (loadType
 * 0) or appends to (loadType 1) the shared stations list that the adapter draws. Tab clicks set
 * sortOrder and call srl.autoRefresh, whose refresh listener resets page to 1. The filter popup
 * stores its values and then replays a click on the first tab. Each row opens either station
 * details or a navigation dialog, which reads the static destination coordinates set just before
 * it opens.
 */
package com.drarotra.driver.actvitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.StationDTO;
import com.drarotra.driver.WDUnit.http.dto.StationListDTO;
import com.drarotra.driver.WDUnit.http.map.PrepaidMap;
import com.drarotra.driver.WDUnit.http.request.FindStationRequest;
import com.drarotra.driver.WDUnit.unit.StationFiltrateWindow;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.utils.MapUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/station")
public class StationList extends BaseActivity {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindViews({R.id.rdo_1, R.id.rdo_2, R.id.rdo_3})
    RadioButton[] rdos;

    @BindView(R.id.v)
    View filterAnchor;
    private StationFiltrateWindow filtrateWindow;

    @BindViews({R.id.view_rdo1, R.id.view_rdo2, R.id.view_rdo3})
    View[] viewRdos;
    private int currentTab = 0;//2为筛选

    private SuperAdapter adapter;

    /**
     * 1-based page sent with each request. Refresh resets it to 1 and load-more increments it
     * before the request, so after two load-mores the request asks for page 3.
     */
    private int page = 1;
    /**
     * Set by the refresh/load-more listener just before loadStations and read later in the
     * response callback to choose between replacing and appending.
     */
    private int loadType = 0;//0 刷新，1加载更多

    /**
     * Four values from the filter popup. The callback replaces the whole array by reference, and
     * loadStations sends them in the order 0, 1, 3, 2.
     */
    private int[] filterValues = new int[]{0, 0, 0, 0};
    /**
     * The same list instance is handed to the adapter and read directly in setWidget, so it is
     * changed in place with clear and addAll rather than reassigned.
     */
    private List<StationDTO> stations = new ArrayList<>();

    /**
     * Sent with every request; the first tab sets "nearest" and the second sets "cheap".
     */
    private String sortOrder = "nearest";


    @Override
    public void setLayout() {
        setContentView(R.layout.station_seacher);
    }

    /**
     * Paints all three radios in the normal colour and then the chosen one in the accent colour,
     * so exactly one is highlighted; index must be 0..2.
     */
    private void highlightRadio(int index) {
        for (RadioButton radioButton : rdos) {
            radioButton.setTextColor(Color.parseColor("#101010"));
        }
        rdos[index].setTextColor(Color.parseColor("#70C99F"));
    }

    // 选中左右移动
    public void selectTab(int seletct) {
        // Re-selecting the current tab would hide and then re-animate the same indicator, so it
        // returns early.
        if (seletct == currentTab) {
            return;
        }
        viewRdos[currentTab].setVisibility(View.INVISIBLE);
        // Moving to a higher index slides the new indicator in from the left; moving lower slides
        // it in from the right.
        if (seletct > currentTab) {
            viewRdos[seletct].setVisibility(View.VISIBLE);
            viewRdos[seletct].setAnimation(AnimationUtils.makeInAnimation(currentActivity, true));
        } else if (seletct < currentTab) {
            viewRdos[seletct].setVisibility(View.VISIBLE);
            viewRdos[seletct].setAnimation(AnimationUtils.makeInAnimation(currentActivity, false));
        }
        currentTab = seletct;
    }

    /**
     * Builds one request from the current page, sort order, filters and app location. When the
     * reply arrives, it ends the refresh or load-more animation on srl and updates stations. It
     * always notifies the adapter, including on a non-success status.
     */
    private void loadStations() {
        StationRequest request = new FindStationRequest(currentActivity, new ResponseCallback<StationListDTO>() {
            @Override
            public void onSuccess(StationListDTO response) {
                if (response.getStatus() == 1) {
                    if (loadType == 0) {
                        srl.finishRefresh();
                        // Cleared only on refresh and only after a reply, so old rows stay visible
                        // until page 1 arrives and then are replaced.
                        stations.clear();
                    } else {
                        srl.finishLoadMore(true);
                    }
                    stations.addAll(response.getList());
                } else {
                    if (loadType == 0) {
                        srl.finishRefresh();
                        // A failed refresh leaves the list empty rather than keeping the previous
                        // results.
                        stations.clear();
                    } else {
                        // A non-success status during load-more ends paging with the no-more-data
                        // footer. page keeps its incremented value until the next refresh.
                        srl.finishLoadMoreWithNoMoreData();
                    }
                    showToast(response.getInfo());
                }
                adapter.notifyDataSetChanged();
            }
        }, filterValues[0], filterValues[1],
                filterValues[3], filterValues[2], ChargeApp.getLongitude(),
                ChargeApp.getLatitude(), sortOrder, page);
        // The request runs without its own dialog; the srl header and footer are the only progress
        // shown.
        request.setShowDialog(false);
        retrofit.execute(request, new PrepaidMap());
    }

    @OnClick({R.id.rdo_1, R.id.rdo_2, R.id.rdo_3, R.id.seacher, R.id.tv_cancel})
    void onClick(View v) {
        // Any bound click closes an open filter popup first, so switching tabs or leaving never
        // leaves it floating.
        if (null != filtrateWindow) {
            filtrateWindow.dismiss();
        }
        switch (v.getId()) {
            case R.id.rdo_1:
                sortOrder = "nearest";
                selectTab(0);
                srl.autoRefresh();
                highlightRadio(0);
                break;
            case R.id.rdo_2:
                sortOrder = "cheap";
                selectTab(1);
                srl.autoRefresh();
                highlightRadio(1);
                break;
            case R.id.rdo_3:
                // The filter tab does not refresh by itself; the refresh happens when the popup
                // reports values through its callback.
                selectTab(2);
                highlightRadio(2);
                showFiltrateWindow();
                break;
            case R.id.seacher:
                startActivity(new Intent(StationList.this, Seacher.class));
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Creates the popup once and reuses it. On confirm, the callback stores the values and replays
     * a click on the first tab. That dismisses the popup, sets sortOrder back to "nearest",
     * selects tab 0 and refreshes with the new filters.
     */
    private void showFiltrateWindow() {
        if (null == filtrateWindow) {
            filtrateWindow = new StationFiltrateWindow(currentActivity,
                    values -> {
                        filterValues = values;
                        onClick(rdos[0]);
                    });
            // Dismissing the popup leaves the filter tab selected and highlighted.
            filtrateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        filtrateWindow.showAsDropDown(filterAnchor);
    }

    // 导航目的地坐标
    private static double latitude;
    /**
     * Static, so every instance shares one destination. A row's navi click writes these values
     * just before showNaviDialog, and naviClickListener reads them.
     */
    private static double longitude;

    /**
     * Acts only on the localnavi and gaode ids; the cancel button also uses this listener but
     * matches neither branch, so nothing happens there.
     */
    View.OnClickListener naviClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.localnavi) {
                Intent intent = new Intent(StationList.this.currentActivity, NaviActivity.class);
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                StationList.this.currentActivity.startActivity(intent);
            } else if (v.getId() == R.id.gaode) {
                MapUtils.openGaodeNavi(StationList.this.currentActivity, latitude, longitude);
            }
        }
    };

    /**
     * A new dialog is built on each call, with one listener shared by all three buttons.
     */
    private void showNaviDialog(String name) {
        BottomDialog bottomDialog = new BottomDialog(StationList.this.currentActivity);
        bottomDialog.setLayout(R.layout.bottom_navi_dialog);
        bottomDialog.setClickListener(R.id.localnavi, naviClickListener);
        bottomDialog.setClickListener(R.id.gaode, naviClickListener);
        bottomDialog.setClickListener(R.id.cancel, naviClickListener);
        bottomDialog.show(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        // Each row binds a station's name, formatted distance with a "km" suffix, price, address,
        // free count, total and image. It also wires two click targets: navigation and details.
        adapter = new SuperAdapter(currentActivity, stations, R.layout.item_station) {
            @Override
            protected void setWidget(BaseViewHolder holder, int position) {
                StationDTO station = stations.get(position);
                holder.setText(R.id.title, station.getName())
                        .setText(R.id.dis, MapUtils.formatDistance(station.getDistince()) + "km")
                        .setText(R.id.dushu, station.getPrice())
                        .setText(R.id.address, station.getAddress())
                        .setText(R.id.tv_free, "空闲" + station.getFree_count() + "/共")
                        .setText(R.id.tv_all, String.valueOf(station.getTotal_count()))
                        .loadUrlImage(R.id.img, station.getImage())
                        .setClickListner(R.id.navi, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stored before the dialog opens because its listener reads these
                                // fields rather than the station.
                                latitude = station.getLatitude();
                                longitude = station.getLongitude();
                                String name = "将导航至: " + station.getName();
                                showNaviDialog(name);
                            }
                        })
                        .setClickListner(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Details receive the station id and its coordinates.
                                Intent intent = new Intent(StationList.this.currentActivity, StationDetail.class);
                                intent.putExtra("id", station.getId());
                                intent.putExtra("lat", station.getLatitude());
                                intent.putExtra("lng", station.getLongitude());
                                startActivity(intent);
                            }
                        });
            }
        };
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(currentActivity));

        srl.setRefreshHeader(new ClassicsHeader(currentActivity));
        srl.setRefreshFooter(new ClassicsFooter(currentActivity));
        // Both callbacks set loadType and page before loadStations, because the response callback
        // reads them to decide whether to clear or append.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadType = 1;
                page++;
                loadStations();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadType = 0;
                page = 1;
                loadStations();
            }
        });
        // First load goes through autoRefresh, so it takes the same onRefresh path as a manual
        // pull: page 1 and loadType 0.
        srl.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed and dropped before super.onDestroy so it does not outlive this
        // activity.
        if (null != filtrateWindow) {
            filtrateWindow.dismiss();
            filtrateWindow = null;
        }
        super.onDestroy();
    }
}
