/*
 * Lets the user pick a store and returns it to the caller. loadStores fetches the store list on
 * create and on each pull-down, replaces storeList's contents and notifies the adapter that shares
 * that list. Tapping a row puts the store object in the "dto" extra, sets result code 10102 and
 * finishes, so only a caller that started this activity for a result receives it.
 */
package com.drarotra.driver.lease;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.http.dto.GetStoreListDTO;
import com.drarotra.driver.WDUnit.http.dto.StoreListDTO;
import com.drarotra.driver.WDUnit.http.map.CodeMap;
import com.drarotra.driver.WDUnit.http.request.GetStoreListRequest;
import com.drarotra.driver.WDUnit.unit.SuperAdapter;
import com.drarotra.driver.actvitys.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.sunrun.retrofit.http.base.ResponseCallback;
import com.sunrun.retrofit.http.base.StationRequest;

import java.util.ArrayList;
import java.util.List;

public class StoreListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private SuperAdapter adapter;

    /**
     * Shared with the adapter, so loadStores changes it in place instead of reassigning it.
     */
    private List<StoreListDTO> storeList;

    private void loadStores() {
        srl.refreshDrawableState();

        // This request is built without a session token.
        StationRequest request = new GetStoreListRequest(currentActivity, new ResponseCallback<GetStoreListDTO>() {
            @Override
            public void onSuccess(GetStoreListDTO dto) {

                srl.finishRefresh();

                storeList.clear();
                // Each reply replaces all rows, so a pull-down does not duplicate stores.
                storeList.addAll(dto.getList());

                adapter.notifyDataSetChanged();
            }
        });

        request.setShowDialog(false);

        retrofit.execute(request, new CodeMap());
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_store_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Created before the adapter, which receives this same list.
        storeList = new ArrayList<>();


        adapter = new SuperAdapter(currentActivity, storeList, R.layout.item_store_list) {
            @Override
            protected void setWidget(SuperAdapter.BaseViewHolder carAdapter, int position) {
                // dto is captured per row, so the click returns the store that was shown at that
                // position when the row was bound.
                StoreListDTO dto = storeList.get(position);

                carAdapter.setText(R.id.tv_store_name, dto.getStore_name())
                        .setText(R.id.tv_store_address, dto.getAddress())
                        .setClickListner(R.id.ll_item, view -> {
                            // hand the chosen store back to the caller
                            Intent intent = new Intent();

                            // Passing the object as an extra requires StoreListDTO to be
                            // Serializable or Parcelable.
                            intent.putExtra("dto",dto);

                            // The result must be set before finish so that it is delivered as the
                            // activity closes.
                            setResult(10102, intent);
                            finish();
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
                // Load-more ends immediately with no more data, so there is no paging.
                srl.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadStores();
            }
        });

        loadStores();
    }
}
