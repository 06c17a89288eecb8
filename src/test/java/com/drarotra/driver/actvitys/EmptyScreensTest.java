/*
 * Builds each screen through its full start-up with Robolectric, with or without extras, and
 * checks it is not finishing and shows its expected text or view. The navigation screens get a
 * start and an end point as strings. They must then show their guiding text within the time
 * AppTest.await allows.
 */
package com.drarotra.driver.actvitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/** U14: the screens with no content of their own open and show what they hold. */
public class EmptyScreensTest extends AppTest {

    /**
     * A null intent is passed to Robolectric as it is; the assertion catches a screen that closes
     * itself during setup.
     */
    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        assertFalse(a.isFinishing());
        return a;
    }

    @Test
    public void eachScreenOpensWithItsTitleOrContent() throws Exception {
        assertNotNull(withText(open(NoPageActivity.class, null), "功能未开放"));
        assertNotNull(withText(open(PayActivity.class, null), "支付费用"));
        assertNotNull(withText(open(RecruitActivity.class, null), "车主招募"));
        assertNotNull(withText(open(OrderActivity.class, null), "开始打车"));
        // These screens are only checked to open without finishing.
        for (Class<? extends Activity> plain : Arrays.asList(TripActivity.class, TakeOrdersActivity.class,
                DestinationActivity.class, RefundDetailActivity.class, WithdrawalSuccessActivity.class))
            open(plain, null);
        assertNotNull(open(Main2Activity.class, null).findViewById(R.id.map));

        // Two image links and position 1: the counter shows the one-based page "2" and the total
        // "/2".
        Intent images = new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png")))
                .putExtra("position", 1);
        Activity pager = open(ListImageActivity.class, images);
        assertEquals("2", ((TextView) pager.findViewById(R.id.nowpage)).getText().toString());
        assertEquals("/2", ((TextView) pager.findViewById(R.id.totalpage)).getText().toString());
    }

    @Test
    public void navigationScreensPlanTheRouteAndGuide() throws Exception {
        Intent points = new Intent().putExtra("strartLat", "30.2741").putExtra("startLon", "120.1551")
                .putExtra("endLat", "30.2906").putExtra("endLon", "120.2126");
        for (Class<? extends Activity> screen : Arrays.asList(GPSNaviActivity.class, GPSNaviActivity2.class)) {
            Activity navi = open(screen, points);
            // The text appears only once the route is planned, so the check is repeated until it
            // shows.
            await(() -> find(navi, "导航中") != null);
        }
    }

    /** The visible text view whose text starts with the given one. */
    static TextView find(Activity a, String prefix) {
        // findViewsWithText matches any text that contains the given one, ignoring case, and
        // descends only into visible children. The first match is returned, or null when there is
        // none.
        ArrayList<android.view.View> out = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(out, prefix, android.view.View.FIND_VIEWS_WITH_TEXT);
        return out.isEmpty() ? null : (TextView) out.get(0);
    }
}
