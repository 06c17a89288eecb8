/*
 * Each test gives a store one listing and has the test server place and pay orders as a buyer
 * would. It then opens the sales orders through Mine, the order guide and the e-bike entry.
 * OrdersActivity holds one OrderListFragment per status, told apart by its status argument. page
 * finds one of these fragments, rows counts its loaded items and firstRow returns its top row's
 * view. Every screen reached by a tap is built from the intent awaitStarted returns, because
 * Robolectric records started activities without launching them.
 */
package com.drarotra.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.OrderGuideActivity;
import com.drarotra.merchant.ui.activity.LogisticsActivity;
import com.drarotra.merchant.ui.activity.OrderDetailActivity;
import com.drarotra.merchant.ui.activity.OrdersActivity;
import com.drarotra.merchant.ui.activity.SendGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.merchant.fragment.OrderListFragment;

/** J56 sales orders by status, J57 an order's detail, J58 ship it, J59 track it; buyers order from outside. */
public class OrderJobsTest extends MerchantTest {

    /**
     * The calls run in the order the gates need, since the next three send the session login
     * stored. The returned product id is what server.placeShopOrder orders.
     */
    private int openStoreWithListing(String phone) throws Exception {
        login(phone);
        certified(phone);
        depositPaid();
        return listing(1, "雅迪", 2999);
    }

    /** Mine ▸ my orders ▸ e-bike orders. */
    private OrdersActivity openOrders() throws Exception {
        described(mainOn(R.id.nv_mine), "我的订单").performClick();
        OrderGuideActivity guide = Robolectric.buildActivity(OrderGuideActivity.class, awaitStarted(OrderGuideActivity.class)).setup().get();
        described(guide, "电动二轮车订单").performClick();
        return Robolectric.buildActivity(OrdersActivity.class, awaitStarted(OrdersActivity.class)).setup().get();
    }

    /**
     * The status comes from each fragment's arguments; status 0 is the all-orders page these tests
     * read. Finding no match fails the test.
     */
    static OrderListFragment page(OrdersActivity orders, int status) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments())
            if (f instanceof OrderListFragment && f.getArguments().getInt("status") == status) return (OrderListFragment) f;
        throw new AssertionError("no page " + status);
    }

    /**
     * Returns -1 while no adapter is set, so a wait comparing the count with 0 or more stays false
     * until the list is bound.
     */
    static int rows(OrderListFragment page) {
        RecyclerView.Adapter<?> a = page.binding.recyclerView.getAdapter();
        return a == null ? -1 : ((BaseQuickAdapter<?, ?>) a).getData().size();
    }

    static View firstRow(OrderListFragment page) {
        RecyclerView list = page.binding.recyclerView;
        // Null when position 0 has not been laid out yet.
        return list.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void listsSalesOrdersByStatusInPagesOfTen() throws Exception {
        int pro = openStoreWithListing("13810000056");
        // One paid order plus ten unpaid ones makes eleven, one more than a page of ten. So the
        // all page first shows 10 and reaches 11 after loading more, while only the paid order
        // belongs under the tab at index 2.
        String paid = server.placeShopOrder(pro, 1);
        assertTrue(server.markPaid(paid));
        for (int n = 0; n < 10; n++) server.placeShopOrder(pro, 1);

        OrdersActivity orders = openOrders();
        assertEquals(5, orders.binding.tabLayout.getTabCount());
        assertEquals("待发货", orders.binding.tabLayout.getTabAt(2).getText().toString());
        OrderListFragment all = page(orders, 0);
        await(() -> rows(all) == 10);
        // Time passes first so the refresh has finished its animation before load-more is
        // triggered.
        moment();
        all.binding.refreshLayout.autoLoadMore();
        await(() -> rows(all) == 11);

        orders.binding.tabLayout.getTabAt(2).select();
        await(() -> rows(page(orders, 2)) == 1);
        // The row must show both its status and the ship button.
        textIn(firstRow(page(orders, 2)), "待发货");
        textIn(firstRow(page(orders, 2)), "去发货");
    }

    @Test
    public void showsAnOrdersDetail() throws Exception {
        int pro = openStoreWithListing("13810000057");
        // Ordering 2 is what the detail later shows as 数量:2台.
        String no = server.placeShopOrder(pro, 2);
        server.markPaid(no);

        OrdersActivity orders = openOrders();
        await(() -> rows(page(orders, 0)) == 1);
        firstRow(page(orders, 0)).performClick();
        Intent i = awaitStarted(OrderDetailActivity.class);
        assertEquals(no, i.getStringExtra("orderNo"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        await(() -> detail.binding.orderNo.getText().length() > 0);
        assertEquals("订单编号:" + no, detail.binding.orderNo.getText().toString());
        assertEquals("等待卖家发货", detail.binding.status.getText().toString());
        assertEquals("数量:2台", detail.binding.carNumber.getText().toString());
        assertEquals("浙江省杭州市拱墅区", detail.binding.addressRegion.getText().toString());
        assertEquals("支付方式:支付宝", detail.binding.payType.getText().toString());
        // The detail's ship button must pass the same order number on to the ship screen.
        withText(detail, "去发货").performClick();
        assertEquals(no, awaitStarted(SendGoodsActivity.class).getStringExtra("orderNo"));
    }

    @Test
    public void shipsAnOrderWithATrackingNumberWhoseCarrierIsDetected() throws Exception {
        int pro = openStoreWithListing("13810000058");
        String no = server.placeShopOrder(pro, 1);
        server.markPaid(no);

        OrdersActivity orders = openOrders();
        await(() -> rows(page(orders, 0)) == 1);
        textIn(firstRow(page(orders, 0)), "去发货").performClick();
        SendGoodsActivity send = Robolectric.buildActivity(SendGoodsActivity.class, awaitStarted(SendGoodsActivity.class)).setup().get();
        withText(send, "确认发货").performClick();
        // Submitting with an empty tracking number is refused before any carrier is known.
        assertEquals("请输入单号", awaitToast());
        send.binding.courierNumberInput.setText("SF1400223344");
        // Typing the number alone fills in the carrier name, and the test waits for it before
        // confirming.
        await(() -> "顺丰速运".contentEquals(send.binding.shipperNameView.getText()));
        withText(send, "确认发货").performClick();
        await(send::isFinishing);

        // After shipping, the API reports status 3, and the order is the single row on the page
        // whose status is 3.
        assertEquals(3, answer(shop().getOrderDetail(no)).getDetail().getOrder().getStatus());
        OrdersActivity again = openOrders();
        again.binding.tabLayout.getTabAt(3).select();
        await(() -> rows(page(again, 3)) == 1);
    }

    @Test
    public void tracksAShippedOrdersLogistics() throws Exception {
        int pro = openStoreWithListing("13810000059");
        String no = server.placeShopOrder(pro, 1);
        server.markPaid(no);
        // Shipping goes through the API here, so this test exercises only tracking.
        answer(shop().startExpress(session, no, "SF7654321", "顺丰速运", "SF"));

        OrdersActivity orders = openOrders();
        await(() -> rows(page(orders, 0)) == 1);
        described(firstRow(page(orders, 0)), "查看物流").performClick();
        LogisticsActivity track = Robolectric.buildActivity(LogisticsActivity.class, awaitStarted(LogisticsActivity.class)).setup().get();
        moment();
        await(() -> track.binding.expressCompany.getText().length() > 0);
        assertEquals("承运人:顺丰速运", track.binding.expressCompany.getText().toString());
        // The orderNo view shows the tracking number, not the order number; the list holds one
        // tracking entry.
        assertEquals("订单编号：SF7654321", track.binding.orderNo.getText().toString());
        assertEquals(1, track.binding.recycler.getAdapter().getItemCount());
    }
}
