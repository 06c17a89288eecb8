/*
 * Robolectric test that puts two freight orders on the test server through OrderApi, takes one to
 * the end and leaves the other in progress. It then walks from the main screen through the order
 * guide into the express order screen. list picks a page's fragment by index, with page 0 for
 * orders in progress and page 1 for finished ones, and rowText reads a text view from the first
 * row of a list. Tapping the finished row starts the trip summary screen, whose first row must
 * show that order's mileage and costs.
 */
package com.drarotra.mine;

import static com.drarotra.kuaiyun.home.DriverTabJobsTest.answer;
import static com.drarotra.kuaiyun.home.DriverTabJobsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.core.http.ApiFactory;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.OrderGuideActivity;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.kuaiyun.api.OrderApi;
import com.drarotra.kuaiyun.ui.activity.StrokeFinishActivity;
import com.drarotra.mine.ui.activity.ExpressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.modules.mine.ui.fragment.ExpressListFragment;
import app.module.base.util.UserSession;

/** J17 my freight orders, in progress and completed, and a finished trip. */
public class FreightOrdersJobTest extends AppTest {

    /**
     * page is the index in the fragment manager, used as the tab: 0 for orders in progress, 1 for
     * finished ones.
     */
    private static RecyclerView list(ExpressActivity a, int page) {
        ExpressListFragment f = (ExpressListFragment) a.getSupportFragmentManager().getFragments().get(page);
        return f.binding.recyclerView;
    }

    private static String rowText(RecyclerView list, int id) {
        // Always reads adapter position 0; returns an empty string while that row is not yet
        // bound, so an await on it keeps polling instead of throwing.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
        return h == null ? "" : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void myOrdersListTheTripInProgressAndTheFinishedOneWithItsMileageAndCost() throws Exception {
        logIn(server, "13800000131");
        // The token from the session that logIn set is passed to every OrderApi call.
        String token = UserSession.getInstance().getToken();
        OrderApi orders = ApiFactory.getInstance().getApi(OrderApi.class);
        // The last argument is the amount that the trip screen later shows as 45.00.
        String done = server.addFreightOrder("完成发货地", "120.1600,30.2700", "完成收货地", "120.1700,30.2800", 45);
        // Receiving the order, then arriving at the start, then arriving at the end, in this
        // order, puts the order in the finished list.
        answer(orders.receiveOrder(token, done));
        answer(orders.reportArrivalStart(token, done));
        answer(orders.reportArrivalEnd(token, done));
        // The second order is only received, so it stays in progress.
        String going = server.addFreightOrder("进行发货地", "120.1600,30.2700", "进行收货地", "120.1700,30.2800", 25);
        answer(orders.receiveOrder(token, going));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) withText(main, "我的订单").getParent()).performClick();
        // Each screen is built from the intent the previous tap started, keeping the extras the
        // app passed.
        OrderGuideActivity guide = Robolectric.buildActivity(OrderGuideActivity.class, awaitStarted(OrderGuideActivity.class)).setup().get();
        ((View) withText(guide, "快运订单").getParent()).performClick();
        ExpressActivity express = Robolectric.buildActivity(ExpressActivity.class, awaitStarted(ExpressActivity.class)).setup().get();
        // Advancing the main looper's clock by two seconds runs the tasks the screens posted with
        // a delay, before the lists are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> rowText(list(express, 0), R.id.item_order_send).equals("进行发货地"));
        RecyclerView finished = list(express, 1);
        // The finished list is the second fragment, and its first row is the order completed
        // above.
        await(() -> rowText(finished, R.id.item_order_send).equals("完成发货地"));

        finished.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent trip = awaitStarted(StrokeFinishActivity.class);
        // The trip screen gets the order number as the orderNo extra, so it must be the completed
        // order, not the one in progress.
        assertEquals(done, trip.getStringExtra("orderNo"));
        StrokeFinishActivity a = Robolectric.buildActivity(StrokeFinishActivity.class, trip).setup().get();
        // The summary list fills asynchronously, so its first row is polled for before it is read.
        await(() -> a.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = a.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("5.0公里", ((TextView) row.findViewById(R.id.start_mileage)).getText().toString());
        assertEquals("30.00元", ((TextView) row.findViewById(R.id.start_mileage_cost)).getText().toString());
        // money shows the order amount of 45 with two decimals and no unit, unlike the mileage and
        // cost rows.
        assertEquals("45.00", ((TextView) row.findViewById(R.id.money)).getText().toString());
    }
}
