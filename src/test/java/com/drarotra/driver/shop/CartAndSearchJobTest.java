/*
 * Tests the shopping cart and the car search against the server, reusing CarLeaseJobTest's static
 * helpers. cartWith logs in a fresh phone number and adds one of each product through the API
 * before building the cart screen, so each test starts with known lines. Quantity changes go
 * through the popup that opens on tapping a product name. shows lays the list out again before
 * searching it, because rows change after each answer.
 */
package com.drarotra.driver.shop;

import static com.drarotra.driver.lease.CarLeaseJobTest.field;
import static com.drarotra.driver.lease.CarLeaseJobTest.firstRow;
import static com.drarotra.driver.lease.CarLeaseJobTest.inView;
import static com.drarotra.driver.lease.CarLeaseJobTest.login;
import static com.drarotra.driver.lease.CarLeaseJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.CarSeacherActivity;
import com.drarotra.driver.actvitys.ConfirmOrderActivity;
import com.drarotra.driver.http.DriverApiClient;

import app.module.base.util.UserSession;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** U6 the cart (change a line's quantity, remove a line) and the car search. */
public class CartAndSearchJobTest extends AppTest {

    @Test
    public void changeALinesQuantityThenRemoveAnotherLine() throws Exception {
        // Two lines, products 1 and 2, each with quantity one.
        ShopCartActivity cart = cartWith("13800000661", "1", "2");
        RecyclerView list = cart.findViewById(R.id.rlv_shopcart);
        tap(inView(firstRow(list), "示例电动轿车 A1"));
        View pop = popup();
        // Two taps on plus raise the popup count from one to three.
        tap(inView(pop, "+"));
        tap(inView(pop, "+"));
        assertEquals("3", ((TextView) pop.findViewById(R.id.tv_num)).getText().toString());
        tap(inView(pop, "修改"));
        assertEquals("修改成功", awaitToast());
        await(() -> shows(list, "x3"));
        // the row's check mark selects the line: the totals are price times quantity
        tap(((ViewGroup) ((ViewGroup) firstRow(list)).getChildAt(1)).getChildAt(0));
        // 179400.00 for three units means the first product costs 59800 each. Only that line is
        // selected, so the count reads one item.
        assertEquals("总价：¥ 179400.00", ((TextView) cart.findViewById(R.id.tv_shopcart_totalprice)).getText().toString());
        assertEquals("共1件商品", ((TextView) cart.findViewById(R.id.tv_shopcart_totalnum)).getText().toString());

        ShadowToast.reset();
        assertTrue(shows(list, "示例电动SUV B2"));
        // The second row holds the SUV line, and its delete button is pressed.
        tap(inView(list.getChildAt(1), "删除"));
        assertEquals("删除成功", awaitToast());
        // Both the count dropping to one and the SUV text disappearing are awaited, because the
        // list refreshes only after the delete answer.
        await(() -> list.getAdapter().getItemCount() == 1 && !shows(list, "示例电动SUV B2"));
    }

    @Test
    public void quantityStaysAtLeastOneAndALineGoneMeanwhileIsRefused() throws Exception {
        ShopCartActivity cart = cartWith("13800000662", "1");
        RecyclerView list = cart.findViewById(R.id.rlv_shopcart);
        View row = firstRow(list);
        tap(inView(row, "示例电动轿车 A1"));
        View pop = popup();
        tap(inView(pop, "-"));
        // Minus at quantity one leaves the count at one.
        assertEquals("1", ((TextView) pop.findViewById(R.id.tv_num)).getText().toString());

        // the line is removed elsewhere while this screen still shows it
        post("mall-product/del-shop-cart-pro", "cart_id", String.valueOf(field(cart, "cartId")));
        ShadowToast.reset();
        tap(inView(pop, "修改"));
        assertEquals("购物车商品不存在", awaitToast());
        ShadowToast.reset();
        tap(inView(row, "删除"));
        // Deleting the row whose line is already gone is refused.
        assertEquals("删除失败", awaitToast());
    }

    @Test
    public void selectAllThenSubmitOrdersEveryLine() throws Exception {
        ShopCartActivity cart = cartWith("13800001573", "1", "2");
        RecyclerView list = cart.findViewById(R.id.rlv_shopcart);
        // Called only to wait for the rows and lay them out before select-all.
        firstRow(list);
        tap(withText(cart, "全选"));
        assertEquals("共2件商品", ((TextView) cart.findViewById(R.id.tv_shopcart_totalnum)).getText().toString());
        tap(withText(cart, "结算"));
        Intent confirm = awaitStarted(ConfirmOrderActivity.class);
        // Product numbers and quantities go out as parallel lists in cart order.
        assertEquals("[P001, P002]", String.valueOf(confirm.getSerializableExtra("selectedPro_noList")));
        assertEquals("[1, 1]", String.valueOf(confirm.getSerializableExtra("selectedPro_numList")));
    }

    @Test
    public void searchAWordSeeTheMatchingCars() throws Exception {
        CarSeacherActivity search = Robolectric.buildActivity(CarSeacherActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.seacher)).setText("SUV");
        tap(withText(search, "搜索"));
        RecyclerView list = search.findViewById(R.id.listview);
        // Only one of the seeded products matches the search word.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        inView(firstRow(list), "示例电动SUV B2");
    }

    @Test
    public void searchWithoutAWordAsksForOne() throws Exception {
        CarSeacherActivity search = Robolectric.buildActivity(CarSeacherActivity.class).setup().get();
        tap(withText(search, "搜索"));
        assertEquals("请输入关键字!", awaitToast());
        // An empty word stops before any request, so the list never gets an adapter.
        assertNull(((RecyclerView) search.findViewById(R.id.listview)).getAdapter());
    }

    /** The cart screen of a new user who put the given products in the cart (one of each). */
    static ShopCartActivity cartWith(String phone, String... proIds) throws Exception {
        login(phone);
        for (String id : proIds) post("mall-product/add-shop-cart", "pro_id", id, "num", "1");
        return Robolectric.buildActivity(ShopCartActivity.class).setup().get();
    }

    /** A request as the app's screens send it (key/value pairs after the session). */
    static JSONObject post(String api, String... kv) throws Exception {
        // Uses the same numbered layout, with the session always in key1/value1. For example,
        // post(api, "pro_id", "1", "num", "1") sends key2=pro_id, value2=1, key3=num, value3=1. An
        // odd count of kv throws when it reads the missing value.
        JSONObject p = new JSONObject().put("key1", "session_id").put("value1", UserSession.getInstance().getSessionId());
        for (int i = 0; i < kv.length; i += 2) p.put("key" + (i / 2 + 2), kv[i]).put("value" + (i / 2 + 2), kv[i + 1]);
        return DriverApiClient.post(api, p, false);
    }

    static View popup() throws InterruptedException {
        // Takes the latest popup recorded by the application shadow, so a popup left open from an
        // earlier step would also satisfy this wait.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static boolean shows(RecyclerView list, String text) {
        // Lays the list out on a fixed area first, so that new rows exist as child views before
        // the text search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return inView(list, text) != null;
    }
}
