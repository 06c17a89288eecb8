/*
 * Shows the user's coupons, filtered by a status fixed when the fragment is created. newInstance
 * stores the status in the arguments, initData reads it back and then wires the refresh layout and
 * the adapter. A pull-to-refresh, also started once by autoRefresh, asks the view model for page 1
 * with the session token and the status. CouponCallback then ends the refresh and fills the
 * adapter.
 */
package app.coupon.ui;

import android.os.Bundle;

import com.drarotra.core.ui.BaseFragment;
import com.drarotra.wallet.ui.adapter.CouponAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.module.base.util.UserSession;
import app.modules.wallet.R;
import app.wallet.databinding.SwipeRecyclerBinding;
import app.viewmodel3.CouponViewModel;

public class CouponFragment extends BaseFragment<SwipeRecyclerBinding, CouponViewModel> {

    /**
     * Coupon filter sent with every request; read from the "status" argument.
     */
    private int status;

    CouponAdapter adapter;


    /**
     * CouponCallback calls this on both success and error, so the refresh indicator is ended
     * whatever the outcome.
     */
    final void stopRefreshing() {
        binding.refreshLayout.finishRefresh();//结束刷新
        binding.refreshLayout.finishLoadMore();//停止加载更多
    }

    /**
     * Each call gets a new LiveData from the view model and observes it with this fragment as
     * lifecycle owner, so the callback runs only while the fragment is active.
     */
    private void loadCoupons(int currentPage) {
        viewModel.getCoupons(UserSession.getInstance().getToken(), status, currentPage)
                .observe(this, response -> response.handle(new CouponCallback(this)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initData() {
        readArguments();
        setupViews();
    }


    private void readArguments() {
        // Needs the arguments Bundle from newInstance; without it getArguments() returns null and
        // this line throws.
        status = getArguments().getInt("status");
    }

    private void setupAdapter() {
        adapter = new CouponAdapter(null);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupRefresh() {
        // Only page 1 is ever requested, so load-more paging is switched off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.autoRefresh();
        // 刷新时重新加载第一页
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCoupons(1);
            }
        });
    }

    private void setupViews() {
        setupRefresh();
        setupAdapter();
    }

    public static CouponFragment newInstance(int status) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }
}
