/*
 * Opens each service list and waits for its adapter to fill from the server. It then checks the
 * first shop's title and follows that shop's navigation button through the dialog to the
 * navigation screen. Finally it compares the latitude that screen receives.
 */
package com.drarotra.driver.actvitys;

import static com.drarotra.driver.lease.CarLeaseJobTest.inView;
import static com.drarotra.driver.lease.CarLeaseJobTest.login;
import static com.drarotra.driver.lease.CarLeaseJobTest.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.navi.NaviActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** U8 car repair and car wash lists, each shop with navigation to it. */
public class CarServiceJobTest extends AppTest {

    private void listLeadsToNavigation(Class<? extends Activity> screen, String shop, double lat) throws Exception {
        login("13800000016");
        Activity list = Robolectric.buildActivity(screen).setup().get();
        ListView lv = list.findViewById(R.id.listview);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // The row is inflated directly from the adapter rather than taken from the ListView, so
        // the test does not depend on the list having been laid out.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals(shop, ((TextView) row.findViewById(R.id.title)).getText().toString());
        tap(inView(row, "导航"));
        tap(inView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "应用内导航"));
        Intent navi = awaitStarted(NaviActivity.class);
        // The latitude is compared within 1e-6, and 0 is the fallback when the extra is absent.
        assertEquals(lat, navi.getDoubleExtra("lat", 0), 1e-6);
    }

    @Test
    public void repairShopsListWithNavigation() throws Exception {
        listLeadsToNavigation(AutoRepairListActivity.class, "示例汽修中心", 30.2780);
    }

    @Test
    public void carWashesListWithNavigation() throws Exception {
        listLeadsToNavigation(WashCarList.class, "示例洗车店", 30.2860);
    }
}
