/*
 * Drives the older charging home screen for a logged-in user. It waits for the news list and the
 * activity button text, opens the first news item, checks the navigation dialog and the
 * nearby-charging shortcut, then taps scan-to-charge. Every step runs on the one screen built at
 * the start, so the taps must keep this order. The last step expects the low-balance toast and
 * then the wallet screen.
 */
package com.drarotra.driver.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarotra.driver.LoggedInTest;
import com.drarotra.driver.MainActivity;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.MyWalletActivity;
import com.drarotra.driver.actvitys.NearCharge;
import com.drarotra.driver.ui.NewsWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** U1: the older charging home: news and its article, the activity picture, nearest station, shortcuts, scan pre-check. */
public class HomePageTest extends LoggedInTest {

    @Test
    public void showsNewsNavigatesAndChecksTheBalanceBeforeScanning() throws Exception {
        login("13800001505");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView news = main.findViewById(R.id.listview);
        // The list is filled only after the news answer arrives, so the click on position 0 below
        // needs at least one row.
        await(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0);
        await(() -> "新用户充电礼".contentEquals(((TextView) main.findViewById(R.id.btn_text)).getText()));

        news.performItemClick(null, 0, 0);
        assertTrue(awaitStarted(NewsWebActivity.class).getStringExtra("url").startsWith("news/get-news-page?news_id="));

        tap(withText(main, "一键导航"));
        await(() -> ShadowDialog.getLatestDialog() != null);
        ArrayList<View> target = new ArrayList<>();
        // findViewsWithText matches substrings, so exactly one view whose text contains the
        // navigation prompt must be in the dialog.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(target, "将导航至", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, target.size());
        ShadowDialog.getLatestDialog().dismiss();
        // The parent of the nearby-charging label is tapped, not the label itself.
        tap((View) withText(main, "附近充电").getParent());
        awaitStarted(NearCharge.class);

        tap(withText(main, "扫码充电"));
        assertEquals("余额不足1元，请先充值余额", awaitToast());
        awaitStarted(MyWalletActivity.class);
    }
}
