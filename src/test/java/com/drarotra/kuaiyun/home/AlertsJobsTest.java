/*
 * Checks the two ways the server reaches a driver. First, once the socket has registered the
 * driver, a new order raises a toast and an order taken elsewhere raises a cancel toast and drops
 * the row. Second, the push service registers a device at start, uses a high-importance
 * notification channel, binds the user id as its account at login, and reloads the order list on a
 * message to that user. Login and response handling come from DriverTabJobsTest, and `push` reads
 * the push service's private fields by reflection.
 */
package com.drarotra.kuaiyun.home;

import static com.drarotra.kuaiyun.home.DriverTabJobsTest.answer;
import static com.drarotra.kuaiyun.home.DriverTabJobsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.drarotra.core.http.ApiFactory;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.kuaiyun.api.OrderApi;
import com.drarotra.user.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.module.base.util.UserSession;
import user.api.UserApi;

/** J18 the socket's alerts, J19 the push service. */
public class AlertsJobsTest extends AppTest {

    private static boolean listed(DriverHomeFragment tab, String no) {
        // An order counts as listed when DriverTabJobsTest.row finds its number among the tab
        // adapter's items.
        return DriverTabJobsTest.row(tab, no) >= 0;
    }

    @Test
    public void theSocketRegistersTheDriverAndItsFramesShowTheAlertsAndReloadTheOrders() throws Exception {
        // Both drivers are logged in, and the second driver's session is kept for taking an order.
        // Logging in as the first driver again leaves that driver's ids in UserSession, because
        // each logIn overwrites them.
        int me = logIn(server, "13800000151").getUser_id();
        String other = logIn(server, "13800000152").getSession_id();
        logIn(server, "13800000151");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DriverHomeFragment tab = (DriverHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The test waits until the server's socket lists this user id, so that order alerts are
        // sent to this driver.
        await(() -> server.socketUsers().contains(me));

        // Toasts are reset so the wait below only matches a toast raised after this point.
        ShadowToast.reset();
        String no = server.addFreightOrder("推送发货地", "120.1600,30.2700", "推送收货地", "120.1700,30.2800", 25);
        await(() -> "您有新的快运订单".equals(ShadowToast.getTextOfLatestToast()));
        // The new-order toast does not reload the list, so the first page is loaded by hand before
        // the row is checked.
        tab.loadOrders(1);
        await(() -> listed(tab, no));

        // The other driver takes the order. The socket notice must then both show the cancel toast
        // and remove the row from this driver's list.
        answer(ApiFactory.getInstance().getApi(OrderApi.class).receiveOrder(other, no));
        await(() -> "您的订单已经超时取消了".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> !listed(tab, no));
    }

    /**
     * This reads a private field of the static "service" object held by PushServiceFactory. A
     * renamed field throws NoSuchFieldException.
     */
    private static Object push(String field) throws Exception {
        Field s = PushServiceFactory.class.getDeclaredField("service");
        s.setAccessible(true);
        Object service = s.get(null);
        Field f = service.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(service);
    }

    @Test
    public void pushRegistersAtStartBindsTheUserAtLoginAndAMessageToThemReloadsTheOrders() throws Exception {
        // The checked reflection exceptions are rethrown as AssertionError because the await
        // predicate cannot throw checked exceptions.
        await(() -> { try { return push("deviceId") != null; } catch (Exception e) { throw new AssertionError(e); } });
        NotificationChannel channel = ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("1");
        // Channel "1" must exist with high importance as soon as the app has started.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());

        UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
        answer(api.sendMobileCode("13800000153"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("phone", "13800000153")).setup().get();
        // Typing the code sent by the stub server completes the login, which opens the main
        // screen.
        login.binding.codeInput.setText(server.smsCode("13800000153"));
        assertNotNull(awaitStarted(MainActivity.class));
        String user = UserSession.getInstance().getUserId();
        // After login the push account must equal the user id the app stored in the session.
        await(() -> { try { return user.equals(push("account")); } catch (Exception e) { throw new AssertionError(e); } });

        String first = server.addFreightOrder("推送发货地", "120.1600,30.2700", "推送收货地", "120.1700,30.2800", 25);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DriverHomeFragment tab = (DriverHomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        await(() -> listed(tab, first));
        // a new order's socket alert only shows a toast; the push message reloads the list
        String no = server.addFreightOrder("推送发货地", "120.1600,30.2700", "推送收货地", "120.1700,30.2800", 25);
        // No loadOrders call follows here, so the row can only appear through the reload triggered
        // by this push message.
        PushServiceFactory.sendMessage(user);
        await(() -> listed(tab, no));
    }
}
