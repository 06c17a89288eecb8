/*
 * Covers the car mall. A product is opened from the store list, added to the cart from its
 * purchase popup, and checked out once a line is selected; checkout then asks for an address.
 * checkout is public and static so other tests can reuse it. It saves an address, confirms an
 * order for one product and pays by WeChat without marking it paid, so a payment log id is what it
 * checks.
 */
package com.drarotra.driver.shop;

import static com.drarotra.driver.lease.CarLeaseJobTest.field;
import static com.drarotra.driver.lease.CarLeaseJobTest.firstRow;
import static com.drarotra.driver.lease.CarLeaseJobTest.inView;
import static com.drarotra.driver.lease.CarLeaseJobTest.login;
import static com.drarotra.driver.lease.CarLeaseJobTest.open;
import static com.drarotra.driver.lease.CarLeaseJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.AddAddressActivity;
import com.drarotra.driver.actvitys.CarDetailActivity;
import com.drarotra.driver.actvitys.CarStore;
import com.drarotra.driver.actvitys.ConfirmOrderActivity;
import core.lib.base.store.PayLogStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** U6 the car mall: browse, product detail, add to the cart. */
public class MallJobTest extends AppTest {

    @Test
    public void browseTheCarMallOpenACarAndAddItToTheCart() throws Exception {
        login("13800000017");
        CarStore store = Robolectric.buildActivity(CarStore.class).setup().get();
        tap(firstRow(store.findViewById(R.id.listview)));
        CarDetailActivity detail = open(CarDetailActivity.class, awaitStarted(CarDetailActivity.class));
        // The buy tap waits until the detail's loading dialog, read through reflection, has
        // closed.
        await(() -> !((com.afollestad.materialdialogs.MaterialDialog) field(detail, "loadingDialog")).isShowing());
        tap(withText(detail, "立即购买"));
        // The purchase popup is the latest one recorded by the application shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(inView(pop.getContentView(), "加入购物车"));
        assertEquals("添加成功", awaitToast());

        // performClick is called directly rather than through tap, so the looper is not idled for
        // this click.
        pop.getContentView().findViewById(R.id.cart).performClick();
        ShopCartActivity cart = open(ShopCartActivity.class, awaitStarted(ShopCartActivity.class));
        View row = firstRow(cart.findViewById(R.id.rlv_shopcart));
        assertEquals("x1", ((TextView) inView(row, "x1")).getText().toString());
        ShadowToast.reset();
        tap(withText(cart, "结算"));
        // Checking out with no line selected gives the empty-cart toast.
        assertEquals("暂无商品", awaitToast());
        // the row's check mark selects the line
        tap(((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0));
        tap(withText(cart, "结算"));
        Intent confirm = awaitStarted(ConfirmOrderActivity.class);
        // The quantity list holds the single line's quantity of one.
        assertEquals("[1]", String.valueOf(confirm.getSerializableExtra("selectedPro_numList")));
        // no saved address yet: checkout asks for one
        ConfirmOrderActivity checkout = open(ConfirmOrderActivity.class, confirm);
        await(() -> checkout.findViewById(R.id.tv_add_address).getVisibility() == View.VISIBLE);
    }

    @Test
    public void checkoutWithANewAddressLeavesTheOrderUnpaid() throws Exception {
        checkout("13800000018");
    }

    /** A new address, then checkout of one car paid by WeChat: the order waits unpaid. */
    public static void checkout(String phone) throws Exception {
        login(phone);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, new Intent().putExtra("title", "添加收货地址")).setup().get();
        ((EditText) add.findViewById(R.id.name)).setText("张三");
        ((EditText) add.findViewById(R.id.phone)).setText(phone);
        ((EditText) add.findViewById(R.id.address)).setText("文三路1号");
        ShadowToast.reset();
        tap(withText(add, "保存"));
        // Saving is refused without a region even though the name, phone and address are filled.
        assertEquals("请补全正确信息", awaitToast());
        tap(add.findViewById(R.id.rl_region));
        // The region picker dialog is confirmed with its default choice.
        tap(inView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(withText(add, "保存"));
        // The address counts as saved once its screen finishes.
        await(add::isFinishing);

        ArrayList<String> nums = new ArrayList<>(List.of("1")), nos = new ArrayList<>(List.of("P001"));
        // The confirm screen gets flag 1 and the two parallel lists, here one unit of product
        // P001.
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent().putExtra("flag", 1)
                .putExtra("selectedPro_numList", nums).putExtra("selectedPro_noList", nos)).setup().get();
        await(() -> "张三".contentEquals(((TextView) confirm.findViewById(R.id.tv_name)).getText()));
        // Clearing the stored log id first means the non-empty check below can only pass if this
        // payment created one.
        PayLogStore.setLogId("");
        tap(withText(confirm, "提交订单"));
        // Submitting the order opens the payment-method popup.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(inView(pay, "微信支付"));
        tap(inView(pay, "立即支付"));
        // the order waits for WeChat: a payment record exists, nothing is paid
        await(() -> !PayLogStore.getLogId().isEmpty());
    }
}
