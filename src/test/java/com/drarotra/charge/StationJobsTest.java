/*
 * Robolectric tests of finding stations and car parks from the charge tab. Each test builds
 * MainActivity and starts LocationService so that ChargeApp holds a position. It then follows taps
 * into the station list, search, details, map, navigation choices, nearby and car park pages. Rows
 * are read through titles, which collects one TextView's text from each laid-out RecyclerView row,
 * and dialogs and popups are searched by text or content description with the helpers below, since
 * they sit outside the activity's view tree.
 */
package com.drarotra.charge;

import static com.drarotra.charge.ChargeJobsTest.find;
import static com.drarotra.charge.ChargeUser.awaitRunning;
import static com.drarotra.charge.ChargeUser.shows;
import static com.drarotra.charge.ChargeUser.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.CarParkActivity;
import com.drarotra.driver.actvitys.NearCharge;
import com.drarotra.driver.actvitys.Seacher;
import com.drarotra.driver.actvitys.Share;
import com.drarotra.driver.actvitys.StationDetail;
import com.drarotra.driver.actvitys.StationList;
import com.drarotra.driver.actvitys.StationMap;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.driver.navi.NaviActivity;
import com.drarotra.driver.service.LocationService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J28-J34, J37: finding stations and car parks, their details, navigation, the charging guide. */
public class StationJobsTest extends AppTest {

    /** The Charge tab once the location stand-in has given the app its position. */
    private MainActivity chargeTab() throws Exception {
        ChargeUser.login(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nv_charge);
        Robolectric.buildService(LocationService.class).create(); // as Android creates the service MainActivity binds
        // A latitude of exactly 0 is taken as no position yet, so this waits until the service has
        // delivered one.
        await(() -> ChargeApp.getLatitude() != 0);
        return main;
    }

    /**
     * Only rows currently laid out are children of the RecyclerView, so rows scrolled out of view
     * are left out; each row must contain the id, or getText fails on null.
     */
    private static List<String> titles(Activity a, int id) {
        List<String> l = new ArrayList<>();
        RecyclerView rv = find(a.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < rv.getChildCount(); i++) l.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return l;
    }

    /**
     * Fails with "no" plus the text when nothing in the dialog shows it.
     */
    private static void tapIn(Dialog d, String text) {
        View v = findText(d.getWindow().getDecorView(), text);
        assertTrue("no " + text, v != null);
        v.performClick();
    }

    private static View described(View v, String text) {
        // A view without a content description is compared as an empty string, so it never matches
        // a non-empty text; the first match in depth-first order wins.
        if (text.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = described(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static View findText(View v, String text) {
        // contentEquals compares characters only, so styled text matches too, and buttons and edit
        // fields count because they are TextViews.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void stationListSortsByDistanceOrPriceAndFilters() throws Exception {
        tap(chargeTab(), "充电站");
        StationList list = Robolectric.buildActivity(StationList.class, awaitStarted(StationList.class)).setup().get();
        // With no sort chosen, the list opens with 西湖文化广场充电站 first.
        awaitRunning(() -> titles(list, R.id.title).size() > 1);
        assertEquals("西湖文化广场充电站", titles(list, R.id.title).get(0));

        withText(list, "价格最低").performClick();
        // Sorting by price puts 西溪湿地充电站 first.
        awaitRunning(() -> titles(list, R.id.title).get(0).equals("西溪湿地充电站"));

        withText(list, "筛选").performClick();
        // The filter options live in a PopupWindow outside the activity's views, so they are found
        // in the latest popup's content view; choosing 慢充 plus 免停车费 leaves one station.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        findText(popup, "慢充").performClick();
        findText(popup, "免停车费").performClick();
        findText(popup, "确定").performClick();
        awaitRunning(() -> titles(list, R.id.title).equals(List.of("西溪湿地充电站")));
    }

    @Test
    public void searchingByKeywordOpensTheStation() throws Exception {
        tap(chargeTab(), "充电站");
        StationList list = Robolectric.buildActivity(StationList.class, awaitStarted(StationList.class)).setup().get();
        withText(list, "搜索").performClick();
        Seacher search = Robolectric.buildActivity(Seacher.class, awaitStarted(Seacher.class)).setup().get();
        withText(search, "搜索").performClick();
        // An empty keyword is refused before any search runs.
        assertEquals("请输入关键字!", awaitToast());

        ((TextView) search.findViewById(R.id.seacher)).setText("武林");
        shadowOf(Looper.getMainLooper()).idle(); // a user's next tap comes after the click debounce
        withText(search, "搜索").performClick();
        ListView rows = search.findViewById(R.id.listview);
        // The adapter may still be null, so the wait checks for it before counting one result, and
        // tapping that result opens StationDetail for id 2.
        awaitRunning(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        shadowOf(rows).performItemClick(0);
        assertEquals(2, awaitStarted(StationDetail.class).getIntExtra("id", 0));
    }

    @Test
    public void stationDetailsCallAndShare() throws Exception {
        tap(chargeTab(), "充电站");
        StationList list = Robolectric.buildActivity(StationList.class, awaitStarted(StationList.class)).setup().get();
        awaitRunning(() -> titles(list, R.id.title).size() > 1);
        tap(list, "详情");
        StationDetail detail = Robolectric.buildActivity(StationDetail.class, awaitStarted(StationDetail.class)).setup().get();
        await(() -> shows(detail, "西湖文化广场充电站"));
        assertTrue(shows(detail, "0571-00000001") && shows(detail, "00:00-24:00"));

        withText(detail, "拨打电话").performClick();
        // Calling asks for confirmation, and the dial intent appears only after 确定, carrying the
        // station's number as a tel: URI.
        tapIn(ShadowDialog.getLatestDialog(), "确定");
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-00000001", dial.getDataString());

        // Lets the main looper finish the dial step before 分享 is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        withText(detail, "分享").performClick();
        awaitStarted(Share.class);
    }

    @Test
    public void stationsOnTheMapLeadToNavigation() throws Exception {
        tap(chargeTab(), "充电地图");
        StationMap map = Robolectric.buildActivity(StationMap.class, awaitStarted(StationMap.class)).setup().get();
        MapView view = find(map.getWindow().getDecorView(), MapView.class);
        LatLng wenhua = new LatLng(30.277, 120.162);
        // The marker's screen position comes from the map's projection, so the tap is rebuilt and
        // repeated inside await until the station's name shows; a down and an up at the same
        // instant, 10 pixels above the projected point, form a single tap.
        await(() -> {
            float[] p = view.toScreen(wenhua);
            long t = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1] - 10, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p[0], p[1] - 10, 0));
            return shows(map, "西湖文化广场充电站");
        });
        tap(map, "导航");
        tapIn(ShadowDialog.getLatestDialog(), "应用内导航");
        Intent navi = awaitStarted(NaviActivity.class);
        // In-app navigation receives the station's coordinates as the lat and lng extras, compared
        // within 1e-6.
        assertEquals(30.277, navi.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(120.162, navi.getDoubleExtra("lng", 0), 1e-6);
    }

    @Test
    public void navigatingFromTheListInAppOrWithTheGaodeApp() throws Exception {
        tap(chargeTab(), "充电站");
        StationList list = Robolectric.buildActivity(StationList.class, awaitStarted(StationList.class)).setup().get();
        awaitRunning(() -> titles(list, R.id.title).size() > 1);
        tap(list, "导航");
        tapIn(ShadowDialog.getLatestDialog(), "应用内导航");
        assertEquals(30.277, awaitStarted(NaviActivity.class).getDoubleExtra("lat", 0), 1e-6);
        tap(list, "导航");
        tapIn(ShadowDialog.getLatestDialog(), "高德地图");
        // With the map app absent, choosing 高德地图 only raises a toast.
        assertEquals("请先安装高德地图", awaitToast());

        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.map.activity.NewMapActivity");
        IntentFilter navi = new IntentFilter(Intent.ACTION_VIEW);
        navi.addCategory(Intent.CATEGORY_DEFAULT);
        navi.addDataScheme("androidamap");
        // Registers an activity in the map app's package with a VIEW filter on the androidamap
        // scheme, so the next attempt finds a handler and starts it with a navi URI carrying the
        // station's lat and lon.
        shadowOf(list.getPackageManager()).addActivityIfNotPresent(amap);
        shadowOf(list.getPackageManager()).addIntentFilterForActivity(amap, navi);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list, "导航");
        tapIn(ShadowDialog.getLatestDialog(), "高德地图");
        String uri = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.startsWith("androidamap://navi?") && uri.contains("lat=30.277&lon=120.162"));
    }

    @Test
    public void recentlyUsedStationsShowAfterACharge() throws Exception {
        MainActivity main = chargeTab();
        ChargeUser.topUp(server, 50);
        // One ended charge at HZ0401-1 makes 城站火车站充电站 appear on the nearby page.
        ChargeUser.charge(server, "HZ0401-1", 1, true);
        tap(main, "附近充电");
        NearCharge near = Robolectric.buildActivity(NearCharge.class, awaitStarted(NearCharge.class)).setup().get();
        await(() -> shows(near, "城站火车站充电站"));
    }

    @Test
    public void nearbyCarParksComeFromTheSearch() throws Exception {
        tap(chargeTab(), "停车场");
        // Coarse location is granted before CarParkActivity is built, so its setup sees the
        // permission; each result's distance label must begin with 距我.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        CarParkActivity parks = Robolectric.buildActivity(CarParkActivity.class, awaitStarted(CarParkActivity.class)).setup().get();
        awaitRunning(() -> titles(parks, R.id.tv_name).size() > 0);
        assertTrue(titles(parks, R.id.tv_jl).get(0).startsWith("距我"));
    }

    @Test
    public void chargingGuideAsksTheWebPageWithItsUrl() throws Exception {
        MainActivity main = chargeTab();
        WebRoute.answerIfMissing();
        // The guide entry is found by its content description, and the activity it starts must
        // carry the guide page's address as its url extra.
        View guide = described(main.getWindow().getDecorView(), "充电指南");
        guide.performClick();
        await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && "http://charge-guide.example/userApi/site/charge-operate".equals(i.getStringExtra("url"));
        });
    }
}
