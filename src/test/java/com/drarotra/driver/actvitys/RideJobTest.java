/*
 * Runs the ride-hailing driver's job against the test server: qualification gating on the home
 * screen, going online, taking a ride the server pushes, picking up, arriving with a fare, and
 * listing the trip. Each test starts with a fresh user from QualificationJobTest.logIn and an
 * enabled GPS provider. qualify() posts both sets of papers and approves them, and post() calls
 * driver APIs directly to move an order along without the screens. Screens that bind a socket
 * client keep that task in a static field, so bindTask() clears it before the screen is built and
 * awaitBound() waits for it to finish before the server offers a ride.
 */
package com.drarotra.driver.actvitys;

import static com.drarotra.driver.lease.CarLeaseJobTest.firstRow;
import static com.drarotra.driver.lease.CarLeaseJobTest.inView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import app.module.base.util.UserSession;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** U11: the ride-hailing driver goes online, takes a ride offered over the socket, picks up, arrives, lists the trip. */
public class RideJobTest extends AppTest {
    private String phone;

    @Before
    public void logIn() throws Exception {
        phone = QualificationJobTest.logIn(server);
        // The GPS provider is reported as enabled for every test.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The located city is a process-wide static the home screen sets; later tests start without it. */
    @After
    public void forgetCity() {
        com.drarotra.driver.ChargeApp.city = null;
        com.drarotra.driver.ChargeApp.regionCode = null;
        // The latitude property set during a test is cleared so it does not carry into later
        // tests.
        System.clearProperty("app.lat");
    }

    private void papers(String path, String... kv) throws Exception {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("session_id", UserSession.getInstance().getSessionId());
        for (int i = 0; i < kv.length; i += 2) b.addFormDataPart(kv[i], kv[i + 1]);
        // The path is given whole, from /driverApi on, and the response is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(b.build()).build()).execute().close();
    }

    private void qualify() throws Exception {
        papers("/driverApi/driver/driver-auth", "true_name", "张三", "drive_licence_no", "330100199001011234");
        papers("/driverApi/driver/car-auth", "car_license_plate", "浙A12345");
        // Approves the papers just posted for this user's phone, after which the screens treat the
        // driver as qualified.
        server.review(phone, true);
    }

    private static View tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    private static void confirm() throws Exception {
        // Waits for a showing dialog, since the confirm may open only after the tap's posted work
        // runs.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's ok button must read 确定 before it is tapped.
        assertEquals("确定", ((TextView) d.findViewById(R.id.tx_ok)).getText().toString());
        tap(d.findViewById(R.id.tx_ok));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void driverGoesOnlineOnlyWhenQualifiedAndSeesStats() throws Exception {
        TaxiActivity home = Robolectric.buildActivity(TaxiActivity.class).setup().get();
        // The home screen fills the city and the trip count after loading, so both are awaited
        // together.
        await(() -> text(home, R.id.tv_city).equals("杭州市") && text(home, R.id.tv_Rob_num).equals("0"));
        assertEquals("0", text(home, R.id.tv_income));

        tap(home.findViewById(R.id.iv_draw_out));
        // Before qualification, the online button only shows this toast and opens the status
        // screen.
        assertEquals("认证未通过，请先进行认证！", awaitToast());
        awaitStarted(AuthStatus1Activity.class);

        qualify();
        tap(home.findViewById(R.id.iv_draw_out));
        DriverTakeOrdersActivity take = Robolectric.buildActivity(DriverTakeOrdersActivity.class, awaitStarted(DriverTakeOrdersActivity.class)).setup().get();
        // lay100 on the take-orders screen returns to the home screen with flag 1.
        tap(take.findViewById(R.id.lay100));
        assertEquals(1, awaitStarted(TaxiActivity.class).getIntExtra("flag", 0));
        // A second tap now goes straight to taking orders.
        tap(home.findViewById(R.id.iv_draw_out));
        awaitStarted(DriverTakeOrdersActivity.class);
        // driver_status 1 on the server confirms the driver is online.
        assertEquals(1, post("driver/index").getJSONObject("list").getInt("driver_status"));
    }

    @Test
    public void rideOfferedOverTheSocketIsTakenDrivenAndListed() throws Exception {
        qualify();
        JSONObject p = new JSONObject().put("key1", "session_id").put("value1", UserSession.getInstance().getSessionId());
        // Puts the driver online through the API, so the take-orders screen starts with the driver
        // already available.
        assertEquals(1, DriverApiClient.post("driver/change-driver-status", p, false).getInt("status"));

        // Cleared before the screen is built, so awaitBound waits for this screen's task and not
        // an old one.
        Field bind = bindTask(DriverTakeOrdersActivity.class, "bindClientTask");
        DriverTakeOrdersActivity take = Robolectric.buildActivity(DriverTakeOrdersActivity.class).setup().get();
        tap(take.findViewById(R.id.iv_order));
        // With no ride offered yet, tapping the order button only shows this toast.
        assertEquals("暂无订单！", awaitToast());
        // Waits for the binding before adding the ride, so the offer reaches this screen.
        awaitBound(bind);

        // The ride runs from 武林广场 (30.2732, 120.1636) to 杭州东站 (30.2906, 120.2126), and the server
        // returns its order id.
        String order = server.addRide("武林广场", 30.2732, 120.1636, "杭州东站", 30.2906, 120.2126);
        await(() -> text(take, R.id.tv_startName).equals("武林广场"));
        assertEquals("杭州东站", text(take, R.id.tv_endName));
        tap(take.findViewById(R.id.iv_order));
        Intent accepted = awaitStarted(WaitingWelcomeActivity.class);
        // Accepting passes the offered order's id to the waiting screen.
        assertEquals(order, accepted.getStringExtra("order_id"));

        WaitingWelcomeActivity waiting = Robolectric.buildActivity(WaitingWelcomeActivity.class, accepted).setup().get();
        tap(withText(waiting, "接到乘客"));
        confirm();
        // After pick-up, the trip screen receives the destination's name.
        Intent going = awaitStarted(GoingSourceActivity.class);
        assertEquals("杭州东站", going.getStringExtra("end_address"));

        GoingSourceActivity trip = Robolectric.buildActivity(GoingSourceActivity.class, going).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(withText(trip, "导航"));
        Intent nav = awaitStarted(com.drarotra.driver.navi.NaviActivity.class);
        // Navigation targets the destination's latitude, 30.2906.
        assertEquals(30.2906, nav.getDoubleExtra("lat", 0), 1e-6);
        // The navigation screen is built and destroyed at once; only its start is checked here.
        Robolectric.buildActivity(com.drarotra.driver.navi.NaviActivity.class, nav).setup().destroy();
        // the track gathers the position while the driver drives 6 km north
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.setProperty("app.lat", "30.3281");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(withText(trip, "到达目的地"));
        confirm();
        Intent arrived = awaitStarted(ArriveDestinationActivity.class);
        ArriveDestinationActivity end = Robolectric.buildActivity(ArriveDestinationActivity.class, arrived).setup().get();
        // The fare screen shows 10元 as the start-step price and 17.5元 in total for this trip.
        assertEquals("10元", text(end, R.id.tv_start_step_price));
        assertEquals("17.5元", text(end, R.id.tv_price));
        tap(withText(end, "继续接单"));
        awaitStarted(DriverTakeOrdersActivity.class);
        TaxiActivity home = Robolectric.buildActivity(TaxiActivity.class).setup().get();
        await(() -> text(home, R.id.tv_Rob_num).equals("1"));
        // The home screen now counts one trip and adds its 17.5 to the income.
        assertEquals("17.5", text(home, R.id.tv_income));

        TaxiOrderActivity list = Robolectric.buildActivity(TaxiOrderActivity.class).setup().get();
        // Waits for the trip list to show a finished trip, then checks that it is this ride.
        await(() -> find(list, "已完成"));
        assertNotNull(withText(list, "武林广场"));
    }

    /** The screen's bind task (a static: one left from an earlier test is dropped). */
    private static Field bindTask(Class<?> screen, String name) throws Exception {
        Field f = screen.getDeclaredField(name);
        f.setAccessible(true);
        // The target is null because the field is static.
        f.set(null, null);
        return f;
    }

    /** The screen's socket client id is bound to the session (its bind task has run). */
    private static void awaitBound(Field bind) throws Exception {
        // Reflection's checked exceptions can't leave the lambda, so they are rethrown unchecked;
        // a null field or an unfinished task keeps the wait going.
        await(() -> { try { Object t = bind.get(null); return t != null && ((AsyncTask<?, ?, ?>) t).getStatus() == AsyncTask.Status.FINISHED; } catch (Exception e) { throw new RuntimeException(e); } });
    }

    private JSONObject post(String api, String... kv) throws Exception {
        // key1/value1 carries the session, and each name, value pair from kv takes the next
        // number: ("order_id", id, "distance", "5") becomes key2=order_id and key3=distance.
        JSONObject p = new JSONObject().put("key1", "session_id").put("value1", UserSession.getInstance().getSessionId());
        for (int i = 0; i < kv.length; i += 2) p.put("key" + (i / 2 + 2), kv[i]).put("value" + (i / 2 + 2), kv[i + 1]);
        return DriverApiClient.post(api, p, false);
    }

    @Test
    public void navigationToThePassengerEndsWhenTheTripIsEnded() throws Exception {
        qualify();
        post("driver/change-driver-status");
        String order = server.addRide("武林广场", 30.2732, 120.1636, "杭州东站", 30.2906, 120.2126);
        // Accepted through the API; the intent below carries what the offer screen would otherwise
        // have passed.
        assertEquals(1, post("driver-car-order/driver-receipt-order", "order_id", order).getInt("status"));
        // Coordinates travel as strings here, unlike the doubles the navigation screens are
        // checked with.
        Intent accepted = new Intent(RuntimeEnvironment.getApplication(), WaitingWelcomeActivity.class).putExtra("order_id", order)
                .putExtra("start_lat", "30.2732").putExtra("start_lng", "120.1636").putExtra("start_address", "武林广场")
                .putExtra("end_lat", "30.2906").putExtra("end_lng", "120.2126").putExtra("end_address", "杭州东站");
        WaitingWelcomeActivity waiting = Robolectric.buildActivity(WaitingWelcomeActivity.class, accepted).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(withText(waiting, "导航"));
        Intent nav = awaitStarted(com.drarotra.driver.navi.NaviActivity2.class);
        // Navigating to the passenger targets the pickup latitude, 30.2732.
        assertEquals(30.2732, nav.getDoubleExtra("lat", 0), 1e-6);

        Field bind = bindTask(com.drarotra.driver.navi.NaviActivity2.class, "bindTask");
        org.robolectric.android.controller.ActivityController<com.drarotra.driver.navi.NaviActivity2> navi =
                Robolectric.buildActivity(com.drarotra.driver.navi.NaviActivity2.class, nav).setup();
        // Waits for the navigation screen's bind, so the trip changes below reach it.
        awaitBound(bind);
        assertEquals(1, post("driver-car-order/driver-receipt-user-aboard", "order_id", order).getInt("status"));
        // Aboard and then arrived, both through the API with a distance of 5, with no tap on the
        // navigation screen.
        assertEquals(1, post("driver-car-order/driver-comfirm-arrived-destination", "order_id", order, "distance", "5").getInt("status"));
        // The navigation screen reacts to the ended trip by sending the driver home with flag 1.
        assertEquals(1, awaitStarted(TaxiActivity.class).getIntExtra("flag", 0));
        navi.destroy();
    }

    @Test
    public void anExpiredLoginOnTheTripStopsItsTrack() throws Exception {
        qualify();
        post("driver/change-driver-status");
        String order = server.addRide("武林广场", 30.2732, 120.1636, "杭州东站", 30.2906, 120.2126);
        post("driver-car-order/driver-receipt-order", "order_id", order);
        // The server's aboard_time is passed to the trip screen, as it would be after a pick-up.
        String aboard = post("driver-car-order/driver-receipt-user-aboard", "order_id", order).getJSONObject("list").getString("aboard_time");
        Field tracking = com.amap.api.track.AMapTrackClient.class.getDeclaredField("tracking");
        tracking.setAccessible(true);
        // tracking is a static of the track client; it is cleared so a track left from an earlier
        // test doesn't count.
        tracking.set(null, null);
        java.util.function.Supplier<Object> track = () -> { try { return tracking.get(null); } catch (IllegalAccessException e) { throw new AssertionError(e); } };
        Intent going = new Intent(RuntimeEnvironment.getApplication(), GoingSourceActivity.class).putExtra("order_id", order)
                .putExtra("end_address", "杭州东站").putExtra("end_lat", "30.2906").putExtra("end_lng", "120.2126").putExtra("aboard_time", aboard);
        GoingSourceActivity trip = Robolectric.buildActivity(GoingSourceActivity.class, going).setup().get();
        // Building the trip screen starts a track, which sets the field.
        await(() -> track.get() != null);

        // Expires the session only after the track has started, so the arrival request is the one
        // refused.
        UserSession.getInstance().setSessionId("expired");
        tap(withText(trip, "到达目的地"));
        confirm();
        assertEquals("账号已过期", awaitToast());
        await(trip::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();
        // After the screen finishes and the looper idles, the track field is back to null, meaning
        // the track was stopped.
        assertNull(track.get());
    }

    @Test
    public void navigationToAPlaceStartsOnceTheRouteIsPlanned() throws Exception {
        Intent to = new Intent(RuntimeEnvironment.getApplication(), com.drarotra.driver.navi.NaviActivity3.class)
                .putExtra("lat", 30.2906).putExtra("lng", 120.2126);
        org.robolectric.android.controller.ActivityController<com.drarotra.driver.navi.NaviActivity3> navi =
                Robolectric.buildActivity(com.drarotra.driver.navi.NaviActivity3.class, to).setup();
        // find returns false until the text appears, so the wait lasts until guidance begins.
        await(() -> find(navi.get(), "导航中"));
        navi.destroy();
    }

    @Test
    public void rideTakenMeanwhileIsRefusedAndTheDriverStays() throws Exception {
        qualify();
        post("driver/change-driver-status");
        Field bind = bindTask(DriverTakeOrdersActivity.class, "bindClientTask");
        DriverTakeOrdersActivity take = Robolectric.buildActivity(DriverTakeOrdersActivity.class).setup().get();
        awaitBound(bind);
        String order = server.addRide("武林广场", 30.2732, 120.1636, "杭州东站", 30.2906, 120.2126);
        // The offer has reached the screen before the ride is taken through the API below.
        await(() -> text(take, R.id.tv_startName).equals("武林广场"));
        post("driver-car-order/driver-receipt-order", "order_id", order);
        tap(take.findViewById(R.id.iv_order));
        // The tap is refused with this toast, and the screen stays open.
        assertEquals("订单已被接单", awaitToast());
        assertFalse(take.isFinishing());
    }

    @Test
    public void rideTakenAfterAnEmptyListShowsOnPullingTheListDown() throws Exception {
        TaxiActivity home = Robolectric.buildActivity(TaxiActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.listview);
        View empty = home.findViewById(R.id.rl_order);
        // With no trip yet, the list is hidden and the empty view is shown.
        await(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.getVisibility());

        qualify();
        post("driver/change-driver-status");
        String order = server.addRide("武林广场", 30.2732, 120.1636, "杭州东站", 30.2906, 120.2126);
        assertEquals(1, post("driver-car-order/driver-receipt-order", "order_id", order).getInt("status"));
        View pull = home.findViewById(R.id.pullToRefreshLayout);
        // One timestamp serves all three events.
        long t = SystemClock.uptimeMillis();
        // Down at y=10, a move to 300 and up at 600, all at x=100, make the downward drag that
        // refreshes the list.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 600}})
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        // The refreshed list's first row shows the ride accepted after the empty load.
        assertNotNull(inView(firstRow(list), "武林广场"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
    }

    private static boolean find(Activity a, String words) {
        // withText reports missing text by throwing AssertionError, which is turned here into
        // false so the helper can sit inside await.
        try { withText(a, words); return true; } catch (AssertionError e) { return false; }
    }
}
