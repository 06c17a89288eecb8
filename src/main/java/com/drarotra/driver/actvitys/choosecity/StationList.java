/*
 * Shows a paged, pull-to-refresh list of stations fetched from the server, with three tabs: sort
 * by nearest, sort by cheap, and a filter popup. A tab click sets the sort key and triggers the
 * refresh layout. The layout's refresh and load-more callbacks set the page and mode before
 * loadStations sends a request. Its success callback clears or appends to the shared list that the
 * adapter renders. Tapping a row's navigation button copies that row's coordinates into static
 * fields, which the bottom dialog's listener later reads; tapping the row itself opens a detail
 * screen.
 */
package com.drarotra.driver.actvitys.choosecity;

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

import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.StationDTO;
import com.drarotra.driver.WDUnit.http.dto.StationListDTO;
import com.drarotra.driver.WDUnit.http.map.PrepaidMap;
import com.drarotra.driver.WDUnit.http.request.FindStationRequest;
import com.drarotra.driver.WDUnit.unit.StationFiltrateWindow;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.drarotra.driver.actvitys.BaseActivity;
import com.drarotra.driver.actvitys.Seacher;
import com.drarotra.driver.actvitys.StationDetail;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.ui.BottomDialog;
import com.drarotra.driver.utils.MapUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sunrun.retrofit.http.base.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class StationList extends BaseActivity {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindViews({R.id.rdo_1, R.id.rdo_2, R.id.rdo_3})
    RadioButton[] rdos;
    @BindViews({R.id.view_rdo1, R.id.view_rdo2, R.id.view_rdo3})
    View[] viewRdos;
    @BindView(R.id.v)
    View v;
    private SuperAdapter adapter;
    /**
     * Index of the selected tab, 0 to 2. It indexes viewRdos and rdos, so a value outside that
     * range would throw there.
     */
    private int which = 0;
    /**
     * Page sent with the next request. It is reset to 1 on refresh and incremented before each
     * load-more.
     */
    private int page = 1;
    /**
     * 0 means the pending request is a refresh that replaces the list, 1 means a load-more that
     * appends. It is read when the response arrives, not when the request is sent.
     */
    private int mode = 0;//刷新模式
    /**
     * Replaced wholesale by the filter popup's result. loadStations reads indexes 0 to 3, so any
     * replacement array needs at least four entries.
     */
    private int[] filterCondition = new int[]{0, 0, 0, 0};//筛选条件

    /**
     * Backing rows for the adapter; setWidget reads them by position, so the list is changed in
     * place rather than reassigned.
     */
    private List<StationDTO> list = new ArrayList<>();
    /**
     * Sort key sent to the server. Only the first and second tabs set it; the filter tab reaches
     * it through a replayed first-tab click.
     */
    private String order = "nearest";
    /**
     * Static, so the coordinates picked by one row's navigation tap are shared by every instance
     * until the next tap. navListener reads them.
     */
    private static double lat;
    private static double lng;
    private StationFiltrateWindow filterWindow;

    @Override
    public void setLayout() {
        setContentView(R.layout.station_seacher);
    }

    /**
     * Hides the old tab's indicator and shows the new one. The slide-in flag is true when moving
     * to a higher index and false when moving lower; for example, going from 0 to 2 passes true.
     * Choosing the current tab returns early, so the indicator is not animated again.
     */
    public void selectTab(int which) {
        if (which == this.which) {
            return;
        }
        viewRdos[this.which].setVisibility(View.INVISIBLE);
        if (which > this.which) {
            viewRdos[which].setVisibility(View.VISIBLE);
            viewRdos[which].setAnimation(AnimationUtils.makeInAnimation(currentActivity, true));
        } else if (which < this.which) {
            viewRdos[which].setVisibility(View.VISIBLE);
            viewRdos[which].setAnimation(AnimationUtils.makeInAnimation(currentActivity, false));
        }
        this.which = which;
    }

    @OnClick({R.id.rdo_1, R.id.rdo_2, R.id.rdo_3, R.id.seacher, R.id.tv_cancel})
    void onClick(View view) {
        // An open filter popup is closed first, so it never stays over the list after another
        // control is tapped.
        if (filterWindow != null) {
            filterWindow.dismiss();
        }
        switch (view.getId()) {
            case R.id.rdo_1:
                order = "nearest";
                selectTab(0);
                // autoRefresh fires onRefresh, which resets page to 1 and reloads with the new
                // order.
                srl.autoRefresh();
                updateRdosColor(0);
                break;
            case R.id.rdo_2:
                order = "cheap";
                selectTab(1);
                srl.autoRefresh();
                updateRdosColor(1);
                break;
            case R.id.rdo_3:
                // This tab does not reload by itself; the popup's callback later does so through
                // the first tab.
                selectTab(2);
                showFilterWindow();
                updateRdosColor(2);
                break;
            case R.id.seacher:
                startActivity(new Intent(this, Seacher.class));
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void updateRdosColor(int which) {
        // Every tab is reset to the plain colour before one is highlighted, so only the chosen tab
        // stays coloured.
        for (RadioButton rdo : rdos) {
            rdo.setTextColor(Color.parseColor("#101010"));
        }
        rdos[which].setTextColor(Color.parseColor("#70C99F"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        // Each row binds from list by position, and both click listeners capture that row's
        // StationDTO.
        adapter = new SuperAdapter(currentActivity, list, R.layout.item_station) {
            @Override
            protected void setWidget(BaseViewHolder holder, int pos) {
                StationDTO m = StationList.this.list.get(pos);
                holder.setText(R.id.title, m.getName()).
                        setText(R.id.dis, MapUtils.formatDistance(m.getDistince()) + "km")
                        .setText(R.id.dushu, m.getPrice())
                        .setText(R.id.address, m.getAddress())
                        .setText(R.id.tv_free, "空闲" + m.getFree_count())
                        .setText(R.id.tv_all, "/共" + m.getTotal_count())
                        .loadUrlImage(R.id.img, m.getImage())
                        .setClickListner(R.id.navi, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Stored in the static fields because the dialog's shared
                                // navListener has no reference to the row.
                                lat = m.getLatitude();
                                lng = m.getLongitude();
                                showNaviDialog("将导航至: " + m.getName());
                            }
                        }).setClickListner(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(currentActivity, StationDetail.class);
                        intent.putExtra("id", m.getId());
                        intent.putExtra("lat", m.getLatitude());
                        intent.putExtra("lng", m.getLongitude());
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
                // The page is advanced before the request; onSuccess uses mode to choose append
                // over replace.
                mode = 1;
                page++;
                loadStations();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mode = 0;
                page = 1;
                loadStations();
            }
        });
        // Starts the first load through the same onRefresh path, with page 1.
        srl.autoRefresh();
    }

    private void loadStations() {
        // Sends the current filter values (indexes 0, 1, 3, 2 in that order), the location from
        // ChargeApp, the order and the page. Only onSuccess is handled here.
        FindStationRequest r = new FindStationRequest(currentActivity, new ResponseCallback<StationListDTO>() {
            @Override
            public void onSuccess(StationListDTO dto) {
                // Status 1 means success. A refresh clears and then refills the list, while a
                // load-more appends; for example, page 3 with 10 items grows a 20-row list to 30.
                if (dto.getStatus() == 1) {
                    if (mode == 0) {
                        srl.finishRefresh();
                        list.clear();
                    } else {
                        srl.finishLoadMore(true);
                    }
                    list.addAll(dto.getList());
                } else {
                    // Any other status empties the list on refresh, or tells the footer there is
                    // no more data on load-more, and then shows the server's message.
                    if (mode == 0) {
                        srl.finishRefresh();
                        list.clear();
                    } else {
                        srl.finishLoadMoreWithNoMoreData();
                    }
                    showToast(dto.getInfo());
                }
                // Runs on every branch, so the view matches list after a clear or an append.
                adapter.notifyDataSetChanged();
            }
        }, filterCondition[0], filterCondition[1], filterCondition[3], filterCondition[2], ChargeApp.getLongitude(), ChargeApp.getLatitude(), order, page);
        // Turns off the request's own progress dialog; the refresh header and footer show progress
        // here instead.
        r.setShowDialog(false);
        retrofit.execute(r, new PrepaidMap());
    }

    private void showFilterWindow() {
        if (filterWindow == null) {
            // Created once and reused. The callback stores the chosen filters and replays a
            // first-tab click, which dismisses the popup, sets order to nearest, selects tab 0 and
            // refreshes from page 1.
            filterWindow = new StationFiltrateWindow(currentActivity, new StationFiltrateWindow.Callback() {
                @Override
                public void back(int[] selecteds) {
                    filterCondition = selecteds;
                    onClick(rdos[0]);
                }
            });
            filterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        // Drops down anchored under the view v.
        filterWindow.showAsDropDown(v);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed, so the popup window does not outlive it.
        if (filterWindow != null) {
            filterWindow.dismiss();
            filterWindow = null;
        }
        super.onDestroy();
    }


    View.OnClickListener navListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the two navigation ids act here; cancel and any other id do nothing in this
            // listener.
            if (v.getId() == R.id.localnavi) {
                Intent naviIntent = new Intent(currentActivity, NaviActivity.class);
                naviIntent.putExtra("lat", lat);
                naviIntent.putExtra("lng", lng);
                currentActivity.startActivity(naviIntent);
            } else if (v.getId() == R.id.gaode) {
                MapUtils.openGaodeNavi(currentActivity, lat, lng);
            }
        }
    };

    private void showNaviDialog(String title) {
        // A new dialog is built on each call, and all three buttons share navListener.
        BottomDialog dialog = new BottomDialog(currentActivity);
        dialog.setLayout(R.layout.bottom_navi_dialog);
        dialog.setClickListener(R.id.localnavi, navListener);
        dialog.setClickListener(R.id.gaode, navListener);
        dialog.setClickListener(R.id.cancel, navListener);
        dialog.show(title);
    }
}
