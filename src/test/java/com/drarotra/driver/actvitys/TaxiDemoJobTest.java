/*
 * Drives the taxi flow across three screens under Robolectric. A keyword search for a destination
 * hands the chosen point to the route screen. The route screen shows a positive cost and leads to
 * the confirmation screen, whose chronometer ends the wait with a toast. A second test searches
 * for a pick-up point instead, which returns the point to its caller as a result. Both tests set
 * the static ChargeApp.city first, so each one starts from the same city value.
 */
package com.drarotra.driver.actvitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.ChargeApp;
import com.drarotra.driver.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** U13: search a destination, see the route's cost, confirm and wait. */
public class TaxiDemoJobTest extends AppTest {

    /**
     * Types the keyword into the search field, then waits for suggestions. It then calls
     * populateItems so the ListView gets real child views; without that, getChildAt and
     * performItemClick would find no rows in an unlaid-out list.
     */
    private static ListView tips(PoiKeywordSearchActivity search, String keyword) throws Exception {
        ((TextView) search.findViewById(R.id.keyWord)).setText(keyword);
        ListView list = search.findViewById(R.id.lv_search);
        // The null check comes first because the list may have no adapter until the first results
        // arrive.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void destinationSearchLeadsToTheRouteCostAndTheConfirmation() throws Exception {
        ChargeApp.city = "杭州市";
        // The start coordinates travel in the intent so the route bundle can carry them on; the
        // check on startLat below proves they arrive unchanged.
        Intent in = new Intent().putExtra("title", "目的地").putExtra("startLat", 30.2741).putExtra("startLon", 120.1551);
        PoiKeywordSearchActivity search = Robolectric.buildActivity(PoiKeywordSearchActivity.class, in).setup().get();
        ListView list = tips(search, "杭州东站");
        assertEquals("杭州东站", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        shadowOf(list).performItemClick(0);
        Intent route = awaitStarted(StartTakeTaxiActivity.class);
        Bundle data = route.getBundleExtra("data");
        // 30.2906 is the latitude the first suggestion carries into the bundle, compared within
        // 1e-6.
        assertEquals(30.2906, data.getDouble("endLat"), 1e-6);
        assertEquals(30.2741, data.getDouble("startLat"), 1e-6);

        StartTakeTaxiActivity taxi = Robolectric.buildActivity(StartTakeTaxiActivity.class, route).setup().get();
        TextView cost = taxi.findViewById(R.id.tv_cost);
        await(() -> cost.getText().length() > 0);
        // The cost text must be a bare number, because parseFloat throws on anything else.
        assertTrue(Float.parseFloat(cost.getText().toString()) > 0);
        withText(taxi, "立即打车").performClick();
        Intent confirm = awaitStarted(ConfirmTaxiActivity.class);

        Activity waiting = Robolectric.buildActivity(ConfirmTaxiActivity.class, confirm).setup().get();
        // The confirm label is looked up here only to prove the confirmation screen shows it.
        withText(waiting, "确认打车");
        // Clearing earlier toasts makes the latest toast at the end the one the chronometer
        // raises.
        ShadowToast.reset();
        // the chronometer's own clock does not run under Robolectric: its base set ten seconds back
        // makes it read 00:10, and the next setting ticks with that reading
        android.widget.Chronometer clock = waiting.findViewById(R.id.chronometer);
        clock.setBase(android.os.SystemClock.elapsedRealtime() - 10000);
        clock.setBase(android.os.SystemClock.elapsedRealtime() - 10000);
        assertEquals("时间到了~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickUpSearchReturnsThePointToItsCaller() throws Exception {
        ChargeApp.city = "杭州市";
        PoiKeywordSearchActivity search = Robolectric.buildActivity(PoiKeywordSearchActivity.class,
                new Intent().putExtra("title", "上车点")).setup().get();
        // The pick-up title extra swaps the field's hint, which proves the screen took the pick-up
        // branch.
        assertEquals("您在哪儿上车", ((TextView) search.findViewById(R.id.keyWord)).getHint().toString());
        shadowOf(tips(search, "雷峰塔")).performItemClick(0);
        // Unlike the destination search, a pick-up choice finishes the search with RESULT_OK
        // instead of starting the route screen.
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(30.2313, shadowOf(search).getResultIntent().getDoubleExtra("startLat", 0), 1e-6);
        // Only the start point is handed back; no end point is set.
        assertFalse(shadowOf(search).getResultIntent().hasExtra("endLat"));
    }
}
