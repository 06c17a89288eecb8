/*
 * Covers both sides of the e-car shop. The first test goes from the car mall entry through the
 * type list to a car's detail, then adds it to the cart from the purchase popup. It then reuses
 * the same list screen to re-sort by price. In the second test, the list's publish button first
 * sends a store that has not joined to the join screen. That screen rejects empty fields, creates
 * an order and, on the pay event, moves to the second-hand release screen; once joined, the same
 * button goes straight to release. Each test logs in with its own phone number, and the view
 * helpers are shared from CarLeaseJobTest.
 */
package com.drarotra.driver.elecar;

import static com.drarotra.driver.lease.CarLeaseJobTest.field;
import static com.drarotra.driver.lease.CarLeaseJobTest.firstRow;
import static com.drarotra.driver.lease.CarLeaseJobTest.inView;
import static com.drarotra.driver.lease.CarLeaseJobTest.listIn;
import static com.drarotra.driver.lease.CarLeaseJobTest.login;
import static com.drarotra.driver.lease.CarLeaseJobTest.open;
import static com.drarotra.driver.lease.CarLeaseJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.CarStore;
import com.drarotra.driver.WDUnit.event.WeixinPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** U9 the e-car shop: browse, detail, add to cart; a store joins, then publishes. */
public class EleCarJobTest extends AppTest {

    @Test
    public void browseTheCarsOpenOneAndAddItToTheCart() throws Exception {
        login("13800000012");
        // the car mall's entry hands the list the type picked
        CarStore store = Robolectric.buildActivity(CarStore.class).setup().get();
        tap(store.findViewById(R.id.rl_car_ele));
        EleCarListActivity entry = open(EleCarListActivity.class, awaitStarted(EleCarListActivity.class));
        // Tapping the first type entry starts the classified list, and its intent must carry
        // prod_type 1.
        tap(withText(entry, "电动汽车 类型1"));
        Intent listed = awaitStarted(EleCarClassifyListActivity.class);
        assertEquals(1, listed.getIntExtra("prod_type", 0));
        EleCarClassifyListActivity list = open(EleCarClassifyListActivity.class, listed);
        // Taps the first car row of the list to reach its detail screen.
        tap(firstRow(list.findViewById(R.id.rv)));
        EleCarDetailsActivity detail = open(EleCarDetailsActivity.class, awaitStarted(EleCarDetailsActivity.class));
        // An empty title means the detail has not loaded yet, so buying waits for it.
        await(() -> ((TextView) detail.findViewById(R.id.tv_title)).length() > 0);
        tap(withText(detail, "立即购买"));
        // The purchase choices appear in a popup window, taken here as the application's latest
        // one.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(inView(pop.getContentView(), "加入购物车"));
        assertEquals("添加成功", awaitToast());

        // price from high to low: the dearer car comes first
        tap(list.findViewById(R.id.ll_sort));
        // Position and id 2 pick the third entry of the sort popup's list.
        listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 2, 2);
        RecyclerView rv = list.findViewById(R.id.rv);
        // The RecyclerView is measured and laid out at 1080x1920 on each poll because it only
        // creates child rows during layout. The check passes once the first row's description is
        // the dearer car.
        await(() -> { rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); return "示例电动SUV B2".contentEquals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_describe)).getText()); });
    }

    @Test
    public void aShopJoinsTheEleCarMallBeforePublishing() throws Exception {
        login("13800000013");
        EleCarClassifyListActivity list = Robolectric.buildActivity(EleCarClassifyListActivity.class,
                new Intent().putExtra("prod_type", 4)).setup().get();
        tap(withText(list, "发布"));
        EleCarJoinActivity join = open(EleCarJoinActivity.class, awaitStarted(EleCarJoinActivity.class));
        // The payment method is chosen first, so the first press of pay-and-join with empty fields
        // can only fail on the missing information.
        tap(withText(join, "微信支付"));
        tap(withText(join, "支付并入驻"));
        assertEquals("请将信息填写完整", awaitToast());
        int[] ids = {R.id.et_store_name, R.id.et_contact, R.id.et_mobile, R.id.et_address};
        // All four fields get the same text; only their being filled is checked.
        for (int id : ids) ((EditText) join.findViewById(id)).setText("小李车行");
        tap(withText(join, "支付并入驻"));
        // The join screen holds orderNo once the server has created the pay order; until then
        // there is nothing to mark paid.
        await(() -> field(join, "orderNo") != null);
        // The order is marked paid on the server before the pay event is posted, so the join
        // screen sees a settled order when it reacts.
        assertTrue(server.markPaid((String) field(join, "orderNo")));
        // Posting WeixinPayEvent on the default bus is what moves the join screen on to release.
        EventBus.getDefault().post(new WeixinPayEvent());
        Intent release = awaitStarted(EleSecondCarReleaseActivity.class);
        // The type the list was opened with, 4, carries through to the release screen.
        assertEquals(4, release.getIntExtra("prod_type", 0));
        assertTrue(join.isFinishing());

        // the joined store goes straight to publishing
        ShadowToast.reset();
        // The same list screen is reused, and this time no join step comes between publish and
        // release.
        tap(withText(list, "发布"));
        assertEquals(4, awaitStarted(EleSecondCarReleaseActivity.class).getIntExtra("prod_type", 0));
    }
}
