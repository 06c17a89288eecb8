/*
 * Robolectric tests walk the charging flow through its screens against the server. Each test logs
 * in a new user with ChargeUser, sets up wallet money and charge orders over the API, then opens
 * screens and checks the text they show. Robolectric records an activity start without running the
 * new activity, so each test builds the next screen from the intent that awaitStarted returns and
 * passes results back with receiveResult where a screen expects one. The row and find helpers at
 * the bottom are shared with the other test classes.
 */
package com.drarotra.charge;

import static com.drarotra.charge.ChargeUser.answer;
import static com.drarotra.charge.ChargeUser.shows;
import static com.drarotra.charge.ChargeUser.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.charge.ui.activity.ChargeActivity;
import com.drarotra.charge.ui.activity.ChargingActivity;
import com.drarotra.charge.ui.activity.OrderSubmitActivity;
import com.drarotra.core.http.ApiFactory;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.BillApply;
import com.drarotra.driver.actvitys.OrderGuideActivity;
import com.drarotra.driver.actvitys.RechargeOrderActivity;
import com.drarotra.driver.actvitys.WalletCharge;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import core.lib.base.store.PayLogStore;
import com.drarotra.driver.wxapi.WXPayEntryActivity;
import com.drarotra.driver.zxing.activity.QrCodeActivity;
import com.drarotra.driver.zxing.decode.CaptureActivityHandler;
import com.drarotra.wallet.ui.activity.SelectCouponActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.module.base.util.UserSession;
import charge.api.ChargeApi;

/** J22-J26: the Charge tab's balance, scanning a pile, charging, paying, the charging orders. */
public class ChargeJobsTest extends AppTest {

    /**
     * Returns a new MainActivity on each call, switched to the charge tab through its bottom
     * navigation.
     */
    private MainActivity chargeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nv_charge);
        return main;
    }

    /**
     * Reads the balance over ChargeApi, not from a screen; answer yields null on a failed
     * response, so a server error ends in a NullPointerException here.
     */
    private double balance() throws Exception {
        return answer(ApiFactory.getInstance().getApi(ChargeApi.class).getWalletMoney(UserSession.getInstance().getSessionId())).getList().getMoney();
    }

    @Test
    public void chargeTabShowsTheWalletBalance() throws Exception {
        ChargeUser.login(server);
        ChargeUser.topUp(server, 50);
        MainActivity main = chargeTab();
        // A top-up of 50 shows as 50.00.
        await(() -> shows(main, "50.00"));
    }

    @Test
    public void scanningAPileShowsItAndStartsTheCharge() throws Exception {
        ChargeUser.login(server);
        ChargeUser.topUp(server, 50);
        tap(chargeTab(), "扫码充电");
        Intent scan = awaitStarted(QrCodeActivity.class);

        // The permission is granted before QrCodeActivity is built, so its setup already has
        // camera access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class, scan).setup().get();
        SurfaceView surface = find(qr.getWindow().getDecorView(), SurfaceView.class);
        // Robolectric makes no preview surface, so each callback the scanner registered is told
        // surfaceCreated by hand before the test waits for its handler.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        await(() -> qr.getHandler() != null);
        // Posts a decode-succeeded message carrying the QR text HZ0001-1, which the scanner must
        // pass on as the qrCode extra.
        qr.getHandler().obtainMessage(CaptureActivityHandler.DECODE_SUCCEEDED, new Result("HZ0001-1", null, null, BarcodeFormat.QR_CODE)).sendToTarget();
        Intent pile = awaitStarted(ChargeActivity.class);
        assertEquals("HZ0001-1", pile.getStringExtra("qrCode"));

        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, pile).setup().get();
        await(() -> shows(charge, "已连接"));
        // Once 已连接 shows, the page must also show HZ0001 and 1.2.
        assertTrue(shows(charge, "HZ0001") && shows(charge, "1.2"));
        withText(charge, "开始充电").performClick();
        // Starting the charge opens ChargingActivity with an order number and finishes the pile
        // page.
        assertNotNull(awaitStarted(ChargingActivity.class).getStringExtra("order_no"));
        assertTrue(charge.isFinishing());
    }

    @Test
    public void aBalanceOfOneOrLessSendsToRechargeInsteadOfCharging() throws Exception {
        ChargeUser.login(server);
        // With no top-up the balance is 0, which falls in the one-or-less case, so starting must
        // open WalletCharge with chargeType 2 and keep the pile page open.
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, new Intent().putExtra("qrCode", "HZ0501-1")).setup().get();
        await(() -> shows(charge, "已连接"));
        withText(charge, "开始充电").performClick();
        assertEquals(2, awaitStarted(WalletCharge.class).getIntExtra("chargeType", 0));
        assertTrue(!charge.isFinishing());
    }

    @Test
    public void scanIsRefusedWhileChargingOrUnpaidAndLeadsToTheOrders() throws Exception {
        ChargeUser.login(server);
        ChargeUser.topUp(server, 50);
        // Because end is false, this charge keeps running, and scanning must lead to the charging
        // orders instead of the scanner.
        String no = ChargeUser.charge(server, "HZ0101-1", 1, false);
        tap(chargeTab(), "扫码充电");
        awaitStarted(RechargeOrderActivity.class);
        // Ending the charge over the API leaves the order unpaid, which must block scanning as
        // well.
        answer(ApiFactory.getInstance().getApi(ChargeApi.class).endCharge(UserSession.getInstance().getSessionId(), 1, no));
        tap(chargeTab(), "扫码充电");
        awaitStarted(RechargeOrderActivity.class);
    }

    @Test
    public void chargingShowsTheReadingsAndStoppingLeadsToPayment() throws Exception {
        ChargeUser.login(server);
        ChargeUser.topUp(server, 50);
        String no = ChargeUser.charge(server, "HZ0002-1", 30, false);
        ChargingActivity charging = Robolectric.buildActivity(ChargingActivity.class, new Intent().putExtra("order_no", no)).setup().get();
        await(() -> shows(charging, no));
        assertTrue(shows(charging, "3.5度") && shows(charging, "30分钟"));

        withText(charging, "结束充电").performClick();
        // The stop dialog is only awaited, not tapped; after it, OrderSubmitActivity must receive
        // the same number under orderNo and the charging page must finish.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(no, awaitStarted(OrderSubmitActivity.class).getStringExtra("orderNo"));
        assertTrue(charging.isFinishing());
    }

    @Test
    public void payingFromTheWalletWithACoupon() throws Exception {
        ChargeUser.login(server);
        ChargeUser.topUp(server, 50);
        String no = ChargeUser.charge(server, "HZ0201-1", 60, true);
        OrderSubmitActivity pay = Robolectric.buildActivity(OrderSubmitActivity.class, new Intent().putExtra("orderNo", no)).setup().get();
        // The ended 60-minute order totals ¥11.20, with the wallet (余额) offered as a way to pay.
        await(() -> shows(pay, "¥11.20") && shows(pay, "余额"));

        tap(pay, "选择优惠券");
        Intent choose = awaitStarted(SelectCouponActivity.class);
        // The picker receives the order total, 11.2, as its money extra.
        assertEquals(11.2, choose.getDoubleExtra("money", 0), 0.001);
        SelectCouponActivity select = Robolectric.buildActivity(SelectCouponActivity.class, choose).setup().get();
        RecyclerView coupons = find(select.getWindow().getDecorView(), RecyclerView.class);
        await(() -> coupons.getChildCount() == 1);
        coupons.getChildAt(0).performClick();
        // Results do not pass between separately built activities, so the picker's result is
        // delivered to the payment page by hand.
        shadowOf(pay).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        await(() -> shows(pay, "¥6.20"));

        withText(pay, "立即支付").performClick();
        assertEquals("支付成功", awaitToast());
        awaitStarted(MainActivity.class);
        // The coupon brings 11.20 down to 6.20, and paying that from the 50 topped up leaves
        // 43.80.
        assertEquals(43.8, balance(), 0.001);
    }

    @Test
    public void alipayAndWechatStayUnpaid() throws Exception {
        ChargeUser.login(server);
        ChargeUser.topUp(server, 50);
        String no = ChargeUser.charge(server, "HZ0202-1", 60, true);
        OrderSubmitActivity pay = Robolectric.buildActivity(OrderSubmitActivity.class, new Intent().putExtra("orderNo", no)).setup().get();
        await(() -> shows(pay, "支付宝") && shows(pay, "余额"));
        // row clicks the list row that holds the label, as a user's tap on the row would.
        row(withText(pay, "支付宝")).performClick();
        withText(pay, "立即支付").performClick();
        assertEquals("支付失败", awaitToast());
        row(withText(pay, "微信")).performClick();
        withText(pay, "立即支付").performClick();
        // Choosing WeChat stores a pay log in PayLogStore before handing off; a non-empty id shows
        // the request went out, and its type must be 9.
        await(() -> !PayLogStore.getLogId().isEmpty());
        assertEquals(9, PayLogStore.getType());
        // WeChat returns to its entry screen as it does after a payment; the server still has it unpaid.
        PayResp resp = new PayResp();
        // A default PayResp is written into a Bundle that becomes the entry intent's extras,
        // joined by the token, message content, SDK version, package and checksum extras that mark
        // the intent as a WeChat response.
        Bundle back = new Bundle();
        resp.toBundle(back);
        String content = "weixin://sendresp";
        int sdkVersion = 1;
        // Clears the earlier 支付失败 toast so that the one read next comes from the entry screen.
        ShadowToast.reset();
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtras(back)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))).setup();
        // The server still has the order unpaid, so the entry screen reports failure, the payment
        // page stays open and the balance stays at 50.0.
        assertEquals("支付失败", awaitToast());
        assertTrue(!pay.isFinishing());
        assertEquals(50.0, balance(), 0.001);
    }

    @Test
    public void orderHistoryResumesUnpaidAndOngoingOrders() throws Exception {
        ChargeUser.login(server);
        ChargeUser.topUp(server, 50);
        String unpaid = ChargeUser.charge(server, "HZ0301-1", 5, true);
        // This leaves one order ended and unpaid and one still running.
        String ongoing = ChargeUser.charge(server, "HZ0301-2", 5, false);
        // The list is reached as a user would reach it: 我的订单 on the main screen, then 充电站订单 in
        // OrderGuideActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) withText(main, "我的订单").getParent()).performClick();
        OrderGuideActivity guide = Robolectric.buildActivity(OrderGuideActivity.class, awaitStarted(OrderGuideActivity.class)).setup().get();
        ((View) withText(guide, "充电站订单").getParent()).performClick();
        RechargeOrderActivity orders = Robolectric.buildActivity(RechargeOrderActivity.class, awaitStarted(RechargeOrderActivity.class)).setup().get();
        await(() -> shows(orders, "订单编号" + unpaid) && shows(orders, "订单编号" + ongoing));
        assertTrue(shows(orders, "未支付") && shows(orders, "使用中"));

        // An unpaid row resumes payment and a running row resumes the charging page; the two
        // screens read the number under different keys, orderNo and order_no.
        row(withText(orders, "订单编号" + unpaid)).performClick();
        assertEquals(unpaid, awaitStarted(OrderSubmitActivity.class).getStringExtra("orderNo"));
        row(withText(orders, "订单编号" + ongoing)).performClick();
        assertEquals(ongoing, awaitStarted(ChargingActivity.class).getStringExtra("order_no"));
    }

    @Test
    public void applyingForAnInvoiceOfTwoPaidOrders() throws Exception {
        ChargeUser.login(server);
        ChargeUser.topUp(server, 50);
        String[] nos = new String[2];
        for (int i = 0; i < 2; i++) {
            nos[i] = ChargeUser.charge(server, "HZ0501-1", 60, true);
            // answer is non-null only on a success response, so each payment must succeed.
            assertNotNull(answer(ApiFactory.getInstance().getApi(ChargeApi.class).payWallet(UserSession.getInstance().getSessionId(), nos[i], 1, 0, 0)));
        }
        RechargeOrderActivity orders = Robolectric.buildActivity(RechargeOrderActivity.class).setup().get();
        await(() -> shows(orders, "订单编号" + nos[0]) && shows(orders, "订单编号" + nos[1]));
        // A row's 未申请 opens BillApply for that single order, which must be one of the two.
        withText(orders, "未申请").performClick();
        assertTrue(java.util.Arrays.asList(nos).contains(awaitStarted(BillApply.class).getStringExtra("order_no")));
        withText(orders, "申请发票").performClick();
        // Idling lets the list redraw after 申请发票; applying with no order chosen is then refused.
        shadowOf(Looper.getMainLooper()).idle();
        withText(orders, "去申请").performClick();
        assertEquals("你还没有选择开发票的订单！", awaitToast());
        // Ticks the first CheckBox that find meets in each order's row.
        for (String no : nos) find(row(withText(orders, "订单编号" + no)), CheckBox.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        withText(orders, "去申请").performClick();

        BillApply bill = Robolectric.buildActivity(BillApply.class, awaitStarted(BillApply.class)).setup().get();
        ShadowToast.reset();
        withText(bill, "提交申请").performClick();
        assertEquals("请补全正确信息", awaitToast());
        ((TextView) bill.findViewById(R.id.pname)).setText("张三");
        ((TextView) bill.findViewById(R.id.idcard)).setText("110105194912310021");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        withText(bill, "提交申请").performClick();
        // The first identity number fails the format check; the second, which differs only in its
        // last character, is accepted.
        assertEquals("身份证号码格式不正确", awaitToast());
        ((TextView) bill.findViewById(R.id.idcard)).setText("11010519491231002X");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        withText(bill, "提交申请").performClick();
        assertEquals("申请成功", awaitToast());
        // both orders are invoiced: neither row offers 未申请 any more
        RechargeOrderActivity after = Robolectric.buildActivity(RechargeOrderActivity.class).setup().get();
        // A newly built list loads again from the server, so it reflects the invoice state after
        // the application.
        await(() -> shows(after, "订单编号" + nos[0]) && shows(after, "订单编号" + nos[1]));
        assertTrue(!shows(after, "未申请"));
    }

    /** The list row that holds the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof AdapterView) && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Precondition: v lies inside an AdapterView or RecyclerView; the result is that list's
        // direct child containing v, or v itself.
        return v;
    }

    /**
     * Searches depth-first in pre-order, v itself and then each child in index order; the first
     * match wins and null means none was found.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }
}
