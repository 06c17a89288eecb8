/*
 * Checks that the activities page shows both server entries. Tapping the second only raises a
 * toast saying it has ended. Tapping the first opens the web view on that activity's page path.
 */
package com.drarotra.driver.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.drarotra.driver.LoggedInTest;
import com.drarotra.driver.R;
import com.drarotra.driver.ui.WebViewActivity;

import org.junit.Test;

/** U2: the activities list from the server; a running one opens its page, an ended one says so. */
public class ActivityPageTest extends LoggedInTest {

    @Test
    public void listsActivitiesAndOpensARunningOne() throws Exception {
        login("13800001506");
        ActivityPage page = open("活动", ActivityPage.class);
        ListView list = page.getView().findViewById(R.id.listview);
        // Waits until the list adapter holds exactly both entries.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        list.performItemClick(null, 1, 0);
        assertEquals("活动已结束", awaitToast());
        list.performItemClick(null, 0, 0);
        Intent web = awaitStarted(WebViewActivity.class);
        // The web view gets a relative page path carrying act_id 1 for the first entry.
        assertEquals("activity/get-act-page?act_id=1", web.getStringExtra("url"));
    }
}
