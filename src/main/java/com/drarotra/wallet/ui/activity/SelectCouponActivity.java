/*
 * Lets the user pick a coupon for an order and returns the choice to the caller. The couponId and
 * money extras are read first, then the list and pull-to-refresh are set up; each onResume and
 * each pull reloads page 1, and CouponListCallback marks the current coupon and fills the adapter.
 * Tapping an item toggles it, unchecks all others and finishes with a result describing the
 * selection.
 */
package com.drarotra.wallet.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.wallet.domain.bean.CouponBean;
import com.drarotra.wallet.ui.adapter.CouponAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.module.base.util.UserSession;
import app.module.wallet.LayoutRes;
import app.wallet.databinding.RecyclerBinding;
import app.viewmodel3.CouponViewModel;

import java.util.List;

@Route(path = "/coupon/choose")
public class SelectCouponActivity extends BaseActivity<RecyclerBinding, CouponViewModel> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Package-private so CouponListCallback can fill it with each response.
     */
    CouponAdapter adapter;

    private double money = 0;

    /**
     * Coupon already chosen by the caller, 0 when the extra is absent; CouponListCallback checks
     * the coupon whose id matches it.
     */
    int couponId;

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_select_coupon;
    }

    @Override
    protected void initView2() {
        readIntentExtras();
        initView();
    }

    private void readIntentExtras() {
        this.couponId = getIntent().getIntExtra("couponId", 0);
        this.money = getIntent().getDoubleExtra("money", 0);
    }

    private void setupRefresh() {
        // Load-more is off, so only pull-to-refresh and onResume trigger loads, and every load
        // asks for page 1.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCoupons( 1);
            }
        });
    }

    final void stopRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    private void initView() {
        setupList();
        setupRefresh();
    }

    private void setupList() {
        adapter = new CouponAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void loadCoupons(int pageNum) {
        // Passes the fixed arguments 1 and 50 alongside the order money and page number; money is
        // whatever the caller sent, 0 if absent.
        viewModel.getCouponsByOrder(UserSession.getInstance().getToken(),1,money, pageNum,50)
                .observe(this, resource -> resource.handle(new CouponListCallback(this)));
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("优惠券");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CouponBean> couponBeans = adapter.getData();
        CouponBean couponBean = couponBeans.get(position);
        for (int i =0; i < couponBeans.size(); i++) {
            if(i == position){
                // Tapping the coupon that is already checked unchecks it, so every coupon ends
                // unchecked.
                couponBean.setChecked(!couponBean.isChecked());
            }else {
                couponBeans.get(i).setChecked(false);
            }
        }
        this.adapter.setNewData(couponBeans);
        Intent data = new Intent();
        int resultCode = 777;
        // Result 888 carries the id, value and type of the checked coupon; 777 with an empty
        // intent means no coupon is checked after the tap.
        if(couponBean.isChecked()){
            data.putExtra("coupon_id", couponBean.getId());
            data.putExtra("coupon_value", couponBean.getValue());
            data.putExtra("coupon_type", couponBean.getType());
            resultCode = 888;
        }
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCoupons(1);
    }
}
