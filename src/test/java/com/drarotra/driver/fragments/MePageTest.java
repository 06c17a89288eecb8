/*
 * Checks the older "Me" page for a logged-in user after seeding one shipping address and one
 * station application through the API. It then follows each entry to its screen and counts the
 * rows there. A second test opens the Me tab with no session and expects the code-sending login
 * screen. The params helper builds the numbered key/value body that the API calls take.
 */
package com.drarotra.driver.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.drarotra.driver.LoggedInTest;
import com.drarotra.driver.MainActivity;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.HarvestAddressActivity;
import com.drarotra.driver.actvitys.MyBuildeStation;
import com.drarotra.driver.actvitys.MyCoupon;
import com.drarotra.driver.actvitys.MyInvest;
import com.drarotra.driver.actvitys.MyWalletActivity;
import com.drarotra.driver.http.ApiClient;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.WebViewActivity;
import com.drarotra.user.ui.activity.SendCodeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.module.base.util.UserSession;

/** U4: the older "Me" page shows the user and opens their coupons, built stations, investments, addresses, the guide and the wallet. */
public class MePageTest extends LoggedInTest {

    /**
     * Builds the numbered pair layout, with the session id always in key1/value1 and each extra
     * pair taking the next number. For example, params("a", 1, "b", 2) adds key2=a, value2=1,
     * key3=b, value3=2. An odd-length argument list throws ArrayIndexOutOfBoundsException when it
     * reads the missing value.
     */
    private static JSONObject params(Object... keysAndValues) throws Exception {
        JSONObject p = new JSONObject().put("key1", "session_id").put("value1", UserSession.getInstance().getSessionId());
        for (int i = 0; i < keysAndValues.length; i += 2) p.put("key" + (i / 2 + 2), keysAndValues[i]).put("value" + (i / 2 + 2), keysAndValues[i + 1]);
        return p;
    }

    /**
     * Waits until the list has at least one row before reading the count, so a freshly built
     * screen is not counted before its answer arrives.
     */
    private static int rows(Activity screen) throws Exception {
        ListView list = screen.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter().getCount();
    }

    @Test
    public void showsTheUserAndOpensTheirLists() throws Exception {
        login("13800001504");
        // The address and the station application are seeded before the page opens, so the address
        // and built-station screens below have an entry to show.
        DriverApiClient.post("mall-order/add-address", params("addressee", "张三", "phone", "13800001504", "address", "文一路1号", "region", "杭州"), false);
        ApiClient.post("station/apply-station", params("username", "张三", "phone", "13800001504", "address", "文一路1号", "note", "车库"), false);

        MePage page = open("我的", MePage.class);
        Activity host = page.getActivity();
        withText(host, "13800001504");

        tap(withText(host, "我的优惠券"));
        // Robolectric only records a started activity, so each screen is built here from the
        // intent that the tap recorded.
        assertEquals(2, rows(Robolectric.buildActivity(MyCoupon.class, awaitStarted(MyCoupon.class)).setup().get()));
        tap(withText(host, "我的建站"));
        Activity built = Robolectric.buildActivity(MyBuildeStation.class, awaitStarted(MyBuildeStation.class)).setup().get();
        assertEquals(1, rows(built));
        withText(built, "正在审核");
        // The investments screen is built directly, with no tap and no intent, and still expects
        // one row.
        assertEquals(1, rows(Robolectric.buildActivity(MyInvest.class).setup().get()));

        tap(withText(host, "收货地址"));
        Activity addresses = Robolectric.buildActivity(HarvestAddressActivity.class, awaitStarted(HarvestAddressActivity.class)).setup().get();
        // The catch turns withText's AssertionError into false, so the condition is checked again
        // until the seeded address appears.
        await(() -> { try { withText(addresses, "文一路1号"); return true; } catch (AssertionError e) { return false; } });

        tap(withText(host, "用户指南"));
        assertEquals("site/use-method", awaitStarted(WebViewActivity.class).getStringExtra("url"));
        tap((View) withText(host, "我的钱包").getParent());
        awaitStarted(MyWalletActivity.class);
    }

    @Test
    public void withoutASessionTheMeTabSendsToLogin() throws Exception {
        // No login runs in this test, so no session exists when the tab is tapped.
        tap(withText(Robolectric.buildActivity(MainActivity.class).setup().get(), "我的"));
        awaitStarted(SendCodeActivity.class);
    }
}
