/*
 * Opens the glasses mall list, follows its first row to the shared product detail screen, and
 * checks the product number passed, the loaded title and the visible try-on entry. The detail is
 * built from the recorded intent and read only after its loading dialog has closed.
 */
package com.drarotra.driver.shop;

import static com.drarotra.driver.lease.CarLeaseJobTest.field;
import static com.drarotra.driver.lease.CarLeaseJobTest.firstRow;
import static com.drarotra.driver.lease.CarLeaseJobTest.login;
import static com.drarotra.driver.lease.CarLeaseJobTest.open;
import static com.drarotra.driver.lease.CarLeaseJobTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.CarDetailActivity;
import com.drarotra.driver.actvitys.GlassesStore;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U6 the glasses mall: browse, open a product. */
public class StoreJobTest extends AppTest {

    @Test
    public void browseTheGlassesMallAndOpenAPairOfGlasses() throws Exception {
        login("13800000031");
        GlassesStore store = Robolectric.buildActivity(GlassesStore.class).setup().get();
        tap(firstRow(store.findViewById(R.id.listview)));
        Intent started = awaitStarted(CarDetailActivity.class);
        // The first row of the glasses list passes product number P003 in the pro_no extra.
        assertEquals("P003", started.getStringExtra("pro_no"));
        CarDetailActivity detail = open(CarDetailActivity.class, started);
        await(() -> !((com.afollestad.materialdialogs.MaterialDialog) field(detail, "loadingDialog")).isShowing());
        await(() -> "防眩光驾驶镜".contentEquals(((TextView) detail.findViewById(R.id.tv_title)).getText()));
        // a pair of glasses can be tried on
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_try_on).getVisibility());
    }
}
