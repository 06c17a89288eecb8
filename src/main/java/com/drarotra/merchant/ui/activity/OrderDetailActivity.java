/*
 * Shows one order. initView2 binds a SendGoodsAction handler, reads the order number and sets up
 * pull-to-refresh; both onResume and each pull request the detail, and the results go to
 * OrderDetailCallback. showDetail copies the product, address or business, prices and payment
 * fields into the views. It then switches on the order status to set the status label, action text
 * and control bar, and stores that status so SendGoodsAction navigates only for status 2.
 */
package com.drarotra.merchant.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.drarotra.core.ui.BaseActivity;
import com.drarotra.merchant.domain.response.OrderDetailResponse;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.modules.base.util.PriceFormatter;
import app.merchant.databinding.ColorRes;
import app.merchant.databinding.LayoutIds;
import app.databinding2.OrderDetailBinding;
import app.viewmodel2.OrderDetailViewModel;

@Route(path = "/merchant/orderDetail")
public class OrderDetailActivity extends BaseActivity<OrderDetailBinding, OrderDetailViewModel> {

    private String orderNo;
    /**
     * Last status set by showDetail; it is 0 before any reply, so the send-goods action does
     * nothing until a status-2 order has been shown.
     */
    private int status;

    final void finishRefresh() {
        binding.refreshLayout.finishRefresh();
    }

    private void loadOrderDetail() {
        viewModel.getOrderDetail(orderNo)
                .observe(this, resource -> resource.handle(new OrderDetailCallback(this)));
    }

    private void readOrderNo() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrderDetail();
            }
        });
    }

    /**
     * Expects non-null product, order and business, plus an address unless the business fallback
     * applies, and at least one entry in main_pic.
     */
    final void showDetail(OrderDetailResponse.Detail detail) {

        OrderDetailResponse.Detail.Product product = detail.getProduct();
        OrderDetailResponse.Detail.Order order = detail.getOrder();
        OrderDetailResponse.Detail.Address address = detail.getAddress();
        OrderDetailResponse.Detail.Business business = detail.getBusiness();

        status = order.getStatus();

        double totalPrice = order.getTotal_price();

        Glide.with(activity).load(product.getMain_pic().get(0).getUrl())
                .into(binding.carImage);

        binding.carTitle.setText(product.getTitle());

        // The price under the title shows unit_price, not total_price.
        binding.carPrice.setText(PriceFormatter.format(order.getUnit_price()));

        // With no address, the shop's address, name and contact fill the same three views.
        if (address != null) {
            binding.addressRegion.setText(address.getRegion());
            binding.addressAddress.setText(address.getAddress());
            binding.addressPhone.setText(address.getAddressee() + address.getPhone());

        } else {
            binding.addressRegion.setText(business.getAddress() + business.getAddress_detail());
            binding.addressAddress.setText(business.getShop_name());
            binding.addressPhone.setText(business.getTrue_name() + business.getMobile());
        }

        binding.orderNo.setText("订单编号:" + order.getOrder_no());

        binding.createTime.setText("订单时间:" + order.getCreated_at());

        binding.carColor.setText("颜色:" + order.getColor_name());


        binding.carNumber.setText("数量:" + order.getNum() + "台");

        binding.buyerMessage.setText("备注信息:" + order.getBuyer_msg());

        // money shows unit_price as is, with num not applied; num 2 and unit_price 100 still show
        // 100 here.
        binding.money.setText(PriceFormatter.format(order.getUnit_price()) + "元");

        // The fee row appears only when distribution_type contains the set substring; otherwise
        // GONE removes it so it takes no space.
        if (order.getDistribution_type().contains("物流")) {
            binding.logisticsFee.setText(PriceFormatter.format(order.getLogistics_fee()) + "元");
            binding.logisticsFeeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.logisticsFeeLayout.setVisibility(View.GONE);
        }

        // Uses the reply's total_price directly rather than adding up the figures above.
        binding.totalFee.setText(PriceFormatter.format(order.getTotal_price()) + "元");

        // Statuses outside 1 to 5 match no case, so the affected views keep their layout defaults
        // or the values from an earlier reply.
        switch (order.getStatus()) {

            // Hides the pay type and time; every other case turns them back on through
            // showPayInfo, which matters when a refresh changes the status.
            case 1:
                //待支付
                binding.controlLayout.setVisibility(View.GONE);

                binding.actionButton.setText("去支付");

                binding.status.setText("待支付");

                binding.payType.setVisibility(View.GONE);

                binding.payTime.setVisibility(View.GONE);

                break;

            // Only this case shows the control bar, matching the status-2 check in
            // SendGoodsAction.
            case 2:
                //待发货
                binding.controlLayout.setVisibility(View.VISIBLE);

                binding.actionButton.setText("去发货");

                binding.status.setText("等待卖家发货");

                showPayInfo(order);

                break;

            case 3:
                //已发货

                binding.controlLayout.setVisibility(View.GONE);

                binding.actionButton.setText("确认收货");

                binding.status.setText("待货主确认");

                showPayInfo(order);

                break;

            case 4:
                //已退款

                binding.controlLayout.setVisibility(View.GONE);

                binding.status.setText("已退款");

                // Only the refund case sets this background color, and no other case resets it, so
                // it stays after a later reply with another status.
                binding.status.setBackgroundColor(activity.getResources()
                        .getColor(ColorRes._E02020));

                showPayInfo(order);

                break;

            case 5:
                //已完成

                binding.controlLayout.setVisibility(View.GONE);

                binding.status.setText("完成");

                showPayInfo(order);

                break;
        }
    }

    /**
     * Makes both pay rows visible before filling them, undoing the GONE set for status 1; pay_type
     * 1 picks the first label and any other value the second.
     */
    private void showPayInfo(OrderDetailResponse.Detail.Order order) {
        binding.payType.setVisibility(View.VISIBLE);

        binding.payTime.setVisibility(View.VISIBLE);

        binding.payType.setText("支付方式:" + (order.getPay_type() == 1 ? "支付宝" : "微信"));

        binding.payTime.setText("支付时间:" + order.getPayed_at());
    }


    private void initView() {
        initRefresh();
    }

    @Override
    protected void initView2() {
        // The handler is bound before any data arrives; it reads status and orderNo when clicked,
        // not when bound.
        binding.setHandler(new SendGoodsAction());
        readOrderNo();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen, such as send-goods, fetches
        // the order again.
        loadOrderDetail();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("订单详情");
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.merchant_activity_order_detail;
    }

    public class SendGoodsAction {
        public void navigateToSendGoods() {

            // status is the value from the latest showDetail; any other value, including 0 before
            // loading, makes the click do nothing.
            if (status == 2) {
                ARouter.getInstance().build("/merchant/sendGoods")
                        .withString("orderNo", orderNo)
                        .navigation();
            }
        }
    }
}
