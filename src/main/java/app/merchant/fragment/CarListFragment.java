/*
 * Shows the merchant's cars of one bicycle type, read from the "type" argument, in a
 * pull-to-refresh list. The list is fetched on every onResume and on each pull, and
 * BicycleListCallback fills the adapter. The item buttons either delete a car, after which
 * CarDeleteCallback triggers a refresh, or open the publish or detail screen with the car id. The
 * empty view's publish button runs the parent MerchantIndexFragment's auth check, so this fragment
 * must be hosted as that fragment's child.
 */
package app.merchant.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarotra.core.ui.BaseFragment;
import com.drarotra.merchant.domain.response.BicycleResponse;
import com.drarotra.merchant.ui.adapter.MerchantAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.module.base.util.UserSession;
import app.merchant.databinding.LayoutIds;
import app.merchant.databinding.ResourceIds;
import app.databinding2.BaseRefreshBinding;
import app.viewmodel2.BicycleViewModel;

public class CarListFragment extends BaseFragment<BaseRefreshBinding, BicycleViewModel> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bicycle type id sent with the query; the all-types page is created with 0.
     */
    private int type;
    /**
     * Package-visible so that BicycleListCallback can replace its rows.
     */
    MerchantAdapter adapter;

    private void deleteCar(int carId) {
        viewModel.deleteProduct(UserSession.getInstance().getToken(), carId).observe(this, resource -> {
            resource.handle(new CarDeleteCallback(this));
        });
    }

    /**
     * Called by BicycleListCallback on both success and failure.
     */
    final void finishRefresh() {
        binding.refreshLayout.finishRefresh();
    }

    private void loadCars() {
        viewModel.getBicycle(UserSession.getInstance().getToken(), type).observe(this, resource -> {
            resource.handle(new BicycleListCallback(this));
        });
    }

    private void readArguments() {
        // getArguments() returns null for an instance not created through newInstance, so this
        // would throw.
        type = getArguments().getInt("type");
    }

    private void setupAdapter() {
        // Starts with no rows; the empty view set below shows until BicycleListCallback supplies
        // data.
        adapter = new MerchantAdapter(LayoutIds.merchant_item_merchant_car, null);

        View emptyView = LayoutInflater.from(context).inflate(LayoutIds.merchant_layout_car_empty, null);
        // The cast requires the parent to be a MerchantIndexFragment. Publishing from an empty
        // list then runs the same auth, deposit and publish chain as the index's publish action.
        emptyView.findViewById(ResourceIds.publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MerchantIndexFragment) getParentFragment()).checkAuth();
            }
        });
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    private void setupRefresh() {
        // Only pull-to-refresh is used, and every load fetches the whole list with no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCars();
            }
        });
    }


    private void initViews() {
        setupAdapter();
        setupRefresh();
    }

    /**
     * The type goes into the arguments bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static CarListFragment newInstance(int type) {
        CarListFragment carListFragment = new CarListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        carListFragment.setArguments(bundle);
        return carListFragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.merchant_fragment_merchant;
    }

    @Override
    protected void initData() {
        readArguments();
        initViews();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BicycleResponse.ListBean item = (BicycleResponse.ListBean) adapter.getItem(position);
        int id = view.getId();
        // The delete request is sent at once, without confirmation. The row goes away only after
        // the refresh that CarDeleteCallback starts.
        if (id == ResourceIds.item_car_delete) {
            deleteCar(item.getId());
        } else if (id == ResourceIds.item_car_edit) {
            //编辑商品
            ARouter.getInstance()
                    .build("/merchant/publish")
                    .withInt("proId", item.getId())
                    .navigation();
        } else if (id == ResourceIds.content) {
            //商品详情
            ARouter.getInstance()
                    .build("/merchant/goodsDetail")
                    .withInt("proId", item.getId())
                    .navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means cars edited or published on other screens appear when the user
        // returns.
        loadCars();
    }
}
