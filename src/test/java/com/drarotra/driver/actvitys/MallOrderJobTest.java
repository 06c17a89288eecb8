/*
 * Runs the mall order flows end to end against the test server. Orders made by
 * MallJobTest.checkout appear in OrderListActivity's tabs, and the server's markPaid and
 * shipMallOrder move them between tabs. The tab indices are 1 for awaiting payment, 2 awaiting
 * shipment, 3 awaiting receipt and 4 awaiting review. Payments are tracked through PayLogStore's
 * log id, which is cleared before a payment and awaited until non-empty. ShadowToast is reset
 * before each checked action, because awaitToast would otherwise return an earlier toast.
 */
package com.drarotra.driver.actvitys;

import static com.drarotra.driver.lease.CarLeaseJobTest.field;
import static com.drarotra.driver.lease.CarLeaseJobTest.firstRow;
import static com.drarotra.driver.lease.CarLeaseJobTest.inView;
import static com.drarotra.driver.lease.CarLeaseJobTest.login;
import static com.drarotra.driver.lease.CarLeaseJobTest.open;
import static com.drarotra.driver.lease.CarLeaseJobTest.pickFromGallery;
import static com.drarotra.driver.lease.CarLeaseJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.mode.ConfirmOrderMode;
import com.drarotra.driver.mode.LogisticsData;
import com.drarotra.driver.shop.MallJobTest;
import core.lib.base.store.PayLogStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** U7 mall orders: the order tabs, pay again and cancel, logistics and receipt of a shipped order, review with a photo, refund and after-sales, addresses. */
public class MallOrderJobTest extends AppTest {

    /**
     * Switches the pager to page i and idles the main looper so that page's fragment has a view.
     * It then takes the list from the i-th entry of the activity's fragments field, which relies
     * on that list being in page order.
     */
    static RecyclerView tab(OrderListActivity list, int i) {
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return ((List<Fragment>) field(list, "fragments")).get(i).getView().findViewById(R.id.listview);
    }

    static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void cancelAnUnpaidOrderFromThePendingPaymentTab() throws Exception {
        MallJobTest.checkout("13800000071");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        View row = firstRow(tab(list, 1));
        assertEquals("待付款", status(row));
        // paying again by WeChat opens a new payment that stays unpaid
        PayLogStore.setLogId("");
        tap(inView(row, "支付订单"));
        // The pay choices open in a popup window, not a dialog, so they are found through the
        // application's latest popup.
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(inView(pay, "微信支付"));
        tap(inView(pay, "立即支付"));
        await(() -> !PayLogStore.getLogId().isEmpty());
        ShadowToast.reset();
        tap(inView(row, "取消订单"));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pop.findViewById(R.id.btn_ok));
        assertEquals("已取消订单", awaitToast());
        // it leaves the tab, cancelled
        RecyclerView pending = tab(list, 1);
        // Selecting the tab again and waiting for an empty adapter shows the cancelled order left
        // the awaiting-payment list.
        await(() -> pending.getAdapter().getItemCount() == 0);
    }

    @Test
    public void payingAnOrderAfterOpeningPayOnAnotherPaysOnlyThatOrder() throws Exception {
        // Two checkouts by the same user give two unpaid orders.
        MallJobTest.checkout("13800001572");
        MallJobTest.checkout("13800001572");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView pending = tab(list, 1);
        await(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 2);
        // pay is opened on the first order, then the popup is left
        tap(inView(firstRow(pending), "支付订单"));
        // Opening pay on the first order and leaving it must not attach that order to the next
        // payment.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // the second order is paid by WeChat
        tap(inView(pending.getChildAt(1), "支付订单"));
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        PayLogStore.setLogId("");
        tap(inView(pay, "微信支付"));
        tap(inView(pay, "立即支付"));
        await(() -> !PayLogStore.getLogId().isEmpty());
        // Marks as paid only the payment log created by the second order's pay.
        server.markPaid(PayLogStore.getLogId());

        // one order waits for shipping, the other still waits for payment
        list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView paid = tab(list, 2);
        firstRow(paid);
        assertEquals(1, paid.getAdapter().getItemCount());
        RecyclerView unpaid = tab(list, 1);
        firstRow(unpaid);
        assertEquals(1, unpaid.getAdapter().getItemCount());
    }

    @Test
    public void aShippedOrderShowsItsLogisticsIsReceivedAndReviewed() throws Exception {
        MallJobTest.checkout("13800000072");
        server.markPaid(PayLogStore.getLogId());
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        View row = firstRow(tab(list, 2));
        assertEquals("待发货", status(row));
        // The order id is read from the first entry of the awaiting-shipment fragment's orderList
        // field. It is then given to the server to ship, together with a first logistics message.
        int id = ((List<ConfirmOrderMode.ListBean.ProMsgBean>) field(((List<Fragment>) field(list, "fragments")).get(2), "orderList")).get(0).getOrder_id();
        assertTrue(server.shipMallOrder(String.valueOf(id), "已揽件"));

        list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        row = firstRow(tab(list, 3));
        assertEquals("待收货", status(row));
        tap(inView(row, "查看物流"));
        LogisticsActivty logistics = open(LogisticsActivty.class, awaitStarted(LogisticsActivty.class));
        List<LogisticsData> trace = (List<LogisticsData>) field(logistics, "logisticsList");
        await(() -> !trace.isEmpty());
        // The first trace entry is the message passed to shipMallOrder above.
        assertEquals("已揽件", trace.get(0).getMessage());
        ShadowToast.reset();
        tap(inView(row, "确认收货"));
        assertEquals("已收货", awaitToast());

        // The review tab is read on the same activity, after the receipt.
        row = firstRow(tab(list, 4));
        assertEquals("待评价", status(row));
        tap(inView(row, "评价"));
        MallEvaluateActivity review = open(MallEvaluateActivity.class, awaitStarted(MallEvaluateActivity.class));
        View line = firstRow(review.findViewById(R.id.rv_evaluate));
        // a photo from the album on the product's line
        tap(firstRow(line.findViewById(R.id.recyclerView)));
        pickFromGallery(review);
        // a lower rating stays on the line when the line is drawn again
        tap(((ViewGroup) line.findViewById(R.id.ratingBar)).getChildAt(2));
        RecyclerView lines = review.findViewById(R.id.rv_evaluate);
        lines.getAdapter().notifyDataSetChanged();
        assertEquals(3, field(firstRow(lines).findViewById(R.id.ratingBar), "countSelected"));
        ShadowToast.reset();
        tap(withText(review, "发表"));
        assertEquals("评价成功", awaitToast());
    }

    @Test
    public void requestARefundOfAPaidOrder() throws Exception {
        MallJobTest.checkout("13800000073");
        server.markPaid(PayLogStore.getLogId());
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        View row = firstRow(tab(list, 2));
        // A refund is asked for per product, from the first line of the order's goods list.
        tap(inView(firstRow(row.findViewById(R.id.rv_goods)), "退款"));
        RefundActivity refund = open(RefundActivity.class, awaitStarted(RefundActivity.class));
        ShadowToast.reset();
        ((EditText) refund.findViewById(R.id.reson)).setText("不想要了");
        tap(refund.findViewById(R.id.btn_refund));
        // Submitting with only a reason is refused with a toast asking for the amount; an amount
        // of 1 is then accepted.
        assertEquals("输入退款金额", awaitToast());
        ((EditText) refund.findViewById(R.id.prince)).setText("1");
        ShadowToast.reset();
        tap(refund.findViewById(R.id.btn_refund));
        assertEquals("申请成功", awaitToast());

        // The after-sales entry is reached from the order list opened at the start of the test.
        tap(withText(list, "售后"));
        AfterSaleListActivity sales = open(AfterSaleListActivity.class, awaitStarted(AfterSaleListActivity.class));
        tap(inView(firstRow(sales.findViewById(R.id.listview)), "查看详情"));
        AfterSaleDetailActivity detail = open(AfterSaleDetailActivity.class, awaitStarted(AfterSaleDetailActivity.class));
        await(() -> withText(detail, "不想要了") != null);
    }

    @Test
    public void editAndDeleteASavedAddress() throws Exception {
        login("13800000074");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, new Intent().putExtra("title", "添加收货地址")).setup().get();
        ((EditText) add.findViewById(R.id.name)).setText("张三");
        ((EditText) add.findViewById(R.id.phone)).setText("13800000074");
        ((EditText) add.findViewById(R.id.address)).setText("文三路1号");
        tap(add.findViewById(R.id.rl_region));
        // Confirms the region picker's default choice, so the address gets a region without
        // picking one.
        tap(inView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(withText(add, "保存"));
        // The screen finishes once the save is done, so the test waits for that before opening the
        // address book.
        await(add::isFinishing);

        HarvestAddressActivity book = Robolectric.buildActivity(HarvestAddressActivity.class).setup().get();
        tap(inView(firstRow(recyclerIn(book.getWindow().getDecorView())), "张三"));
        Intent started = awaitStarted(AddAddressActivity.class);
        AddAddressActivity edit = open(AddAddressActivity.class, started);
        EditText name = edit.findViewById(R.id.name);
        await(() -> "张三".contentEquals(name.getText()));
        name.setText("李四");
        tap(withText(edit, "保存"));
        await(edit::isFinishing);

        // The same start intent opens the address again, now read back with the edited name before
        // it is deleted.
        AddAddressActivity again = open(AddAddressActivity.class, started);
        await(() -> "李四".contentEquals(((EditText) again.findViewById(R.id.name)).getText()));
        ShadowToast.reset();
        tap(withText(again, "删除地址"));
        assertEquals("删除成功", awaitToast());
    }

    /**
     * Depth-first search for the first RecyclerView under v, visible or not; returns null when
     * there is none.
     */
    static RecyclerView recyclerIn(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recyclerIn(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }
}
