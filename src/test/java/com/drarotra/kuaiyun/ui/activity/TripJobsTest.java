/*
 * Takes a driver through one freight trip on StrokeActivity. The device position comes from the
 * system properties app.lat and app.lng, which LocationService is created to report. `trip` logs
 * in, takes a new order, places the device and opens the trip screen. The tests check the trip's
 * contents, the map-app hand-off and the arrival confirmations, which move the server status from
 * 3 to 6 and then to 7. A confirmation is only accepted within one kilometre of the pickup or the
 * destination.
 */
package com.drarotra.kuaiyun.ui.activity;

import static com.drarotra.kuaiyun.home.DriverTabJobsTest.answer;
import static com.drarotra.kuaiyun.home.DriverTabJobsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drarotra.core.http.ApiFactory;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.service.LocationService;
import com.drarotra.kuaiyun.api.OrderApi;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.module.base.util.UserSession;

/** J14 navigating in a map app, J15 following a trip, J16 confirming arrival (the 1 km rule). */
public class TripJobsTest extends AppTest {
    /**
     * This is the current test's order number. trip sets it and serverStatus reads it.
     */
    private String no;

    @After
    public void forgetPosition() {
        // The properties are cleared after each test so one test's position does not carry over
        // into the next.
        System.clearProperty("app.lat");
        System.clearProperty("app.lng");
    }

    /** The device is at lat,lng: the app's location service reports it. */
    private static void standAt(String lat, String lng) {
        System.setProperty("app.lat", lat);
        System.setProperty("app.lng", lng);
        // Advancing the main looper by five seconds lets the app's scheduled work run with the new
        // position before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** A taken order (sender at 30.27,120.16; receiver at 30.28,120.17) and its trip screen. */
    private StrokeActivity trip(String phone, String lat, String lng) throws Exception {
        logIn(server, phone);
        no = server.addFreightOrder("测试发货地", "120.1600,30.2700", "测试收货地", "120.1700,30.2800", 25);
        // The order is taken with this driver's own token, so the trip screen shows it as this
        // driver's trip.
        answer(orders().receiveOrder(UserSession.getInstance().getToken(), no));
        System.setProperty("app.lat", lat);
        System.setProperty("app.lng", lng);
        // The service is created only after the properties are set, so the first position it
        // reports is this one.
        Robolectric.buildService(LocationService.class).create();
        StrokeActivity a = Robolectric.buildActivity(StrokeActivity.class, new Intent().putExtra("orderNo", no)).setup().get();
        // The label shows the first stage, arriving at the sender, once the order has loaded.
        await(() -> "到达发货地".contentEquals(a.binding.callText.getText()));
        return a;
    }

    private static OrderApi orders() { return ApiFactory.getInstance().getApi(OrderApi.class); }

    private int serverStatus() throws Exception {
        return answer(orders().fetchOrderDetail(UserSession.getInstance().getToken(), no)).getList().getStatus();
    }

    private static View tapArea(StrokeActivity a, String text) { return (View) withText(a, text).getParent(); }

    @Test
    public void tripShowsThePeopleAddressesAndRouteAndCallsTheSender() throws Exception {
        StrokeActivity a = trip("13800000121", "30.2600", "120.1500");
        assertEquals("发货人", a.binding.sendName.getText().toString());
        assertEquals("测试发货地", a.binding.sendAddress.getText().toString());
        assertEquals("测试收货地", a.binding.receiveAddress.getText().toString());
        assertEquals("行程中", a.titleView.getText().toString());
        // The route check reads AMap's private polylines list by reflection; a non-empty list
        // means the route was drawn.
        Field lines = com.amap.api.maps.AMap.class.getDeclaredField("polylines");
        lines.setAccessible(true);
        await(() -> {
            try { return !((List<?>) lines.get(a.binding.mapView.getMap())).isEmpty(); } catch (Exception e) { throw new AssertionError(e); }
        });

        tapArea(a, "联系发货人").performClick();
        MaterialDialog call = (MaterialDialog) ShadowDialog.getLatestDialog();
        call.getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialed is the sender's phone as the stub server holds it.
        assertEquals("tel:13900000011", dial.getDataString());
    }

    @Test
    public void navigatingOpensTheMapAppWithARouteFromHereToTheSender() throws Exception {
        // A map app is registered for VIEW intents with the amapuri scheme, so that the navigation
        // chooser has an entry to pick.
        ComponentName maps = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.NewMapActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("amapuri");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(maps, filter);

        StrokeActivity a = trip("13800000122", "30.2600", "120.1500");
        tapArea(a, "导航").performClick();
        ListView apps = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Idling fills the chooser's list before its first item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(apps).performItemClick(0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        String uri = open.getDataString();
        // The route starts at the device position and ends at the sender. "30.2600" appears as
        // 30.26, so the coordinates are written without trailing zeros.
        assertTrue(uri, uri.startsWith("amapuri://route/plan/?slat=30.26&slon=120.15&dlat=30.27&dlon=120.16&dname="));
    }

    private static void confirm(StrokeActivity a, String message) {
        // The button is tapped, the dialog's message is checked against the expected stage, and
        // the confirmation is accepted.
        a.binding.callText.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void arrivalIsConfirmedWithinOneKilometreOfPickupAndThenOfTheDestination() throws Exception {
        // 30.2705,120.1605 lies about 0.0005° from the sender in each axis. That is roughly 55 m
        // north and 48 m east, about 73 m in all, so well within 1 km.
        StrokeActivity a = trip("13800000123", "30.2705", "120.1605");
        confirm(a, "亲，您已到达发货点，赶紧和发货人联系吧");
        await(() -> "到达收货地".contentEquals(a.binding.callText.getText()));
        assertEquals("联系收货人", a.binding.contact.getText().toString());
        // Arrival at the pickup moves the server status from 3 to 6, and arrival at the
        // destination moves it to 7.
        assertEquals(6, serverStatus());

        // This point is about 73 m from the receiver at 30.28,120.17, so the second confirmation
        // is allowed.
        standAt("30.2795", "120.1695");
        confirm(a, "亲，您已到达收货点，赶紧和收货人联系吧");
        await(a::isFinishing);
        assertEquals("行程已完成", ShadowToast.getTextOfLatestToast());
        assertEquals(7, serverStatus());
    }

    @Test
    public void arrivalFartherThanOneKilometreIsRefused() throws Exception {
        // 30.28,120.16 is 0.01° of latitude north of the sender, about 1.11 km, so the first
        // confirmation is refused.
        StrokeActivity a = trip("13800000124", "30.2800", "120.1600");
        // Dialogs are reset so the null check below only sees a dialog this tap might open.
        ShadowDialog.reset();
        a.binding.callText.performClick();
        assertEquals("距离发货地太远，无法确认", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(3, serverStatus());

        standAt("30.2705", "120.1605");
        confirm(a, "亲，您已到达发货点，赶紧和发货人联系吧");
        await(() -> "到达收货地".contentEquals(a.binding.callText.getText()));
        // The device is still at the pickup, which is about 1.1 km north and 0.96 km west of the
        // receiver, roughly 1.47 km away. The second confirmation is therefore refused, and the
        // status stays 6.
        a.binding.callText.performClick();
        assertEquals("距离收货地太远，无法确认", ShadowToast.getTextOfLatestToast());
        assertEquals(6, serverStatus());
        assertFalse(a.isFinishing());
    }
}
