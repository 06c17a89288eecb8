/*
 * Lists the driver's recharge records with pull-to-refresh. onCreate sets up a SuperAdapter that
 * renders rows directly from rechargeList, installs the refresh header and footer, and loads once.
 * Each later refresh calls loadRecords again, and its callback replaces the list contents and
 * notifies the adapter.
 */
package com.drarotra.driver.actvitys;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.RechargeDTO;
import com.drarotra.driver.WDUnit.http.dto.RechargeListDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.RechargeListRequest;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;

import app.module.base.util.UserSession;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/recharge/rechargeRecord")
public class RechargeRecordListActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Owned by the activity and read by the adapter by position, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<RechargeDTO> rechargeList = new ArrayList<>();
    private SuperAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButton(null);
        setTitleText("充值记录");
        adapter = new SuperAdapter(currentActivity,rechargeList, R.layout.item_recharge_record) {
            @Override
            protected void setWidget(BaseViewHolder helper, int position) {
                // Each row shows the payment type text, the time, and the amount with a plus sign
                // in front; for example, money 50 shows as +50.
                RechargeDTO item = rechargeList.get(position);
                helper
                        .setText(R.id.tv_pay_type, item.getPay_type_desc())
                        .setText(R.id.tv_time, item.getAdd_time())
                        .setText(R.id.tv_money, "+" + item.getMoney());
            }
        };
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(currentActivity));

        srl.setRefreshHeader(new ClassicsHeader(currentActivity));
        srl.setRefreshFooter(new ClassicsFooter(currentActivity));

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // the whole list comes in one request, so there is nothing more to load
                srl.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRecords();
            }
        });
        // Loads the records once on creation; after that, loads come only from a pull to refresh.
        loadRecords();
    }

    private void loadRecords() {
        srl.refreshDrawableState();
        // The request carries the session id, and setShowDialog(false) stops it from showing its
        // own dialog.
        StationRequest request = new RechargeListRequest(
                currentActivity,
                new ResponseCallback<RechargeListDTO>() {
                    @Override
                    public void onSuccess(RechargeListDTO data) {
                        srl.finishRefresh();
                        // The list is cleared before it is filled, so a refresh never doubles
                        // rows; a status other than 1 leaves it empty and shows the server's
                        // message.
                        rechargeList.clear();

                        if(data.getStatus() == 1){
                            rechargeList.addAll(data.getList());
                        }else {
                            showToast(data.getData().getMessage());
                        }
                        // Notified in both branches, so an emptied list also clears the screen.
                        adapter.notifyDataSetChanged();
                    }
                },UserSession.getInstance().getSessionId());
        request.setShowDialog(false);
        retrofit.execute(request,new CodeMap());
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_recharge_record_list);
    }
}
