/*
 * Tests the Driver tab of the freight main screen and taking an order from it. It also holds
 * static helpers that other test classes import. `answer` blocks until a LiveData call yields a
 * success body, and `logIn` signs in through the app's API and fills UserSession. `row`, `button`
 * and `iconColour` read the tab's list rows, accept buttons and bottom-bar icons. Each test logs
 * in before building MainActivity, so the tab loads orders with that driver's session.
 */
package com.drarotra.kuaiyun.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiFactory;
import com.drarotra.core.http.ApiResponse;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.driver.net.NettyClient;
import com.drarotra.kuaiyun.api.OrderApi;
import com.drarotra.kuaiyun.ViewIds;
import com.drarotra.kuaiyun.ui.activity.StrokeActivity;
import com.drarotra.user.domain.response.LoginResponse;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.module.base.util.UserSession;
import user.api.UserApi;

/** J12 the Driver tab, J13 taking an order from it. */
public class DriverTabJobsTest extends AppTest {

    /**
     * The first response is stored through an observer that stays registered, and the test waits
     * until it is non-null. It is then cast to a success response, so an error response throws
     * ClassCastException instead of returning data.
     */
    public static <T> T answer(LiveData<ApiResponse<T>> live) throws InterruptedException {
        AtomicReference<ApiResponse<T>> got = new AtomicReference<>();
        live.observeForever(got::set);
        await(() -> got.get() != null);
        return ((ApiResponse.ApiSuccessResponse<T>) got.get()).getData();
    }

    /** Logs in through the app's own API and keeps the session as LoginResultCallback does. */
    public static LoginResponse logIn(stub.server.Server server, String phone) throws InterruptedException {
        // The code is requested first so the stub server has one to return from smsCode. Each call
        // overwrites the phone, session and user id in UserSession, which callers use to switch
        // between drivers.
        UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
        answer(api.sendMobileCode(phone));
        LoginResponse login = answer(api.login(phone, server.smsCode(phone)));
        UserSession.getInstance().setMobile(phone);
        UserSession.getInstance().setSessionId(login.getSession_id());
        UserSession.getInstance().setUserId(login.getUser_id());
        return login;
    }

    static DriverHomeFragment driverTab(MainActivity main) {
        // The Driver tab is the first fragment the main screen adds.
        return (DriverHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * A linear search by order number over the adapter's data; it returns -1 when the order is
     * absent, as it is before the first load.
     */
    static int row(DriverHomeFragment tab, String orderNo) {
        for (int i = 0; i < tab.adapter.getData().size(); i++)
            if (orderNo.equals(tab.adapter.getItem(i).getOrder_no())) return i;
        return -1;
    }

    static TextView button(DriverHomeFragment tab, int row) {
        // This only works for rows that have been laid out. findViewHolderForAdapterPosition
        // returns null for any other row, and the call then fails.
        return (TextView) tab.binding.recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(ViewIds.accept_order);
    }

    static int iconColour(MainActivity main, int item) {
        BottomNavigationView nav = main.findViewById(com.drarotra.driver.R.id.navigation);
        // The icon's tint is read from its top-left pixel, which requires the icon to be a
        // BitmapDrawable.
        return ((BitmapDrawable) nav.getMenu().findItem(item).getIcon()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void onlyTheChosenTabIconIsGreenFromTheFirstScreenOn() throws Exception {
        logIn(server, "13800000112");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These are ARGB colours: the chosen tab's icon must be green and the others grey.
        int green = 0xFF2CCA6E, grey = 0xFFB4B4B4, driver = com.drarotra.driver.R.id.nv_driver, mine = com.drarotra.driver.R.id.nv_mine;
        assertEquals(green, iconColour(main, driver));
        assertEquals(grey, iconColour(main, mine));
        ((BottomNavigationView) main.findViewById(com.drarotra.driver.R.id.navigation)).setSelectedItemId(mine);
        // Idling lets the selection change redraw both icons before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(grey, iconColour(main, driver));
        assertEquals(green, iconColour(main, mine));
    }

    @Test
    public void driverTabShowsTodaysFiguresAndTheIncomingOrderWithItsCountdown() throws Exception {
        logIn(server, "13800000111");
        String no = server.addFreightOrder("测试发货地", "120.1600,30.2700", "测试收货地", "120.1700,30.2800", 25);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DriverHomeFragment tab = driverTab(main);
        // The test waits for the order row and for today's figures together, because they arrive
        // in separate loads.
        await(() -> row(tab, no) >= 0 && tab.binding.totalTime.getText().length() > 0);
        assertEquals("0.00", tab.binding.totalMoney.getText().toString());
        assertEquals("0", tab.binding.totalCount.getText().toString());
        assertEquals("0.0h", tab.binding.totalTime.getText().toString());
        int r = row(tab, no);
        assertEquals("立即接单", button(tab, r).getText().toString());
        TextView countdown = tab.binding.recycler.findViewHolderForAdapterPosition(r).itemView.findViewById(ViewIds.countdown);
        // The countdown must read 10:00 or 09:50 to 09:59, so it has started at ten minutes and is
        // ticking down.
        await(() -> countdown.getText().toString().matches("(09:5\\d|10:00)"));
    }

    @Test
    public void takingAnOrderMakesItTheDriversAndOpensItsTrip() throws Exception {
        logIn(server, "13800000112");
        String no = server.addFreightOrder("测试发货地", "120.1600,30.2700", "测试收货地", "120.1700,30.2800", 25);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DriverHomeFragment tab = driverTab(main);
        await(() -> row(tab, no) >= 0);
        button(tab, row(tab, no)).performClick();
        Intent trip = awaitStarted(StrokeActivity.class);
        assertEquals(no, trip.getStringExtra("orderNo"));

        OrderApi orders = ApiFactory.getInstance().getApi(OrderApi.class);
        // Once taken, the server's detail for the order reports status 3.
        assertEquals(3, answer(orders.fetchOrderDetail(UserSession.getInstance().getToken(), no)).getList().getStatus());
    }

    @Test
    public void anOrderAnotherDriverTookShowsTheServersMessage() throws Exception {
        String other = logIn(server, "13800000113").getSession_id();
        logIn(server, "13800000114");
        String no = server.addFreightOrder("测试发货地", "120.1600,30.2700", "测试收货地", "120.1700,30.2800", 25);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DriverHomeFragment tab = driverTab(main);
        await(() -> row(tab, no) >= 0);
        // The button is captured while the row still shows the order as open.
        TextView take = button(tab, row(tab, no));
        // without the socket's notice the row stays on screen
        NettyClient.getInstance().disconnect();
        OrderApi orders = ApiFactory.getInstance().getApi(OrderApi.class);
        answer(orders.receiveOrder(other, no));
        ShadowToast.reset();
        take.performClick();
        await(() -> "订单已被其他司机接单".equals(ShadowToast.getTextOfLatestToast()));
    }
}
