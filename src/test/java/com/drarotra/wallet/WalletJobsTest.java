/*
 * Robolectric tests of the wallet screens against the test server. Each test logs in with its own
 * phone number, seeds money through server calls or WalletTesting helpers, opens a screen, and
 * checks what it shows after taps. Payments go through the server's pending-payment record: the
 * app starts a payment, the test marks it paid on the server, and only then does a WeChat reply or
 * a resume show the new amount. items and toast are the shared waits: items waits until a list has
 * laid out every adapter row, and toast waits for one text, then clears it so that the next
 * expected toast must be fresh.
 */
package com.drarotra.wallet;

import static com.drarotra.wallet.WalletTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.actvitys.RechargeRecordListActivity;
import com.drarotra.driver.actvitys.WalletCharge;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.driver.wxapi.WXEntryActivity;
import com.drarotra.driver.wxapi.WXPayEntryActivity;
import com.drarotra.user.ui.activity.SendCodeActivity;
import com.drarotra.wallet.ui.activity.CouponManageActivity;
import com.drarotra.wallet.ui.activity.DepositActivity;
import com.drarotra.wallet.ui.activity.DepositRecordActivity;
import com.drarotra.wallet.ui.activity.IncomeActivity;
import com.drarotra.wallet.ui.activity.MerchantIncomeActivity;
import com.drarotra.wallet.ui.activity.MerchantWithdrawActivity;
import com.drarotra.wallet.ui.activity.MerchantWithdrawRecordActivity;
import com.drarotra.wallet.ui.activity.SelectCouponActivity;
import com.drarotra.wallet.ui.activity.WalletChargeActivity;
import com.drarotra.wallet.ui.activity.WalletDriverActivity;
import com.drarotra.wallet.ui.activity.WalletGuideActivity;
import com.drarotra.wallet.ui.activity.WalletMerchantActivity;
import com.drarotra.wallet.ui.activity.WithdrawActivity;
import com.drarotra.wallet.ui.activity.WithdrawRecordActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.module.base.util.UserSession;
import core.lib.base.store.PayLogStore;

/** J39-J49: the charging, driver and merchant wallets, their payments, withdrawals and logs, and the coupons. */
public class WalletJobsTest extends AppTest {

    private static int items(RecyclerView list) throws InterruptedException {
        // the rows on screen, once the answer has filled the list
        later(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() == list.getAdapter().getItemCount());
        // Returns the laid-out child count once it equals the adapter's nonzero item count; a list
        // that stays empty never satisfies the wait.
        return list.getChildCount();
    }

    private static String toast(String expected) throws InterruptedException {
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        // Reset after a match, so two toasts with the same text in a row are each waited for, and
        // the second is not satisfied by the first.
        ShadowToast.reset();
        return expected;
    }

    /** Main▸Mine, where the wallet and coupon rows are. */
    private static MainActivity mineTab(String row) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(com.drarotra.driver.R.id.navigation)).setSelectedItemId(com.drarotra.driver.R.id.nv_mine);
        // withText fails with an AssertionError while the row is absent, so that error counts as
        // not yet shown.
        later(() -> { try { return withText(main, row) != null; } catch (AssertionError notYet) { return false; } });
        return main;
    }

    @Test
    public void hubOpensTheChargingDriverAndMerchantWallets() throws Exception {
        login(server, "13800000391");
        tap(mineTab("我的钱包"), "我的钱包");
        // The hub stays open while each tap starts one wallet screen; only the started intents are
        // checked, and none of the three screens is built.
        WalletGuideActivity hub = Robolectric.buildActivity(WalletGuideActivity.class, awaitStarted(WalletGuideActivity.class)).setup().get();
        tap(hub, "充电钱包");
        awaitStarted(WalletChargeActivity.class);
        tap(hub, "物流钱包");
        awaitStarted(WalletDriverActivity.class);
        tap(hub, "二轮车钱包");
        awaitStarted(WalletMerchantActivity.class);
    }

    @Test
    public void rechargeWithWechatIsConfirmedByTheServer() throws Exception {
        login(server, "13800000401");
        // Kept as a controller so the wallet can be paused and resumed to reload the balance after
        // the payment.
        ActivityController<WalletChargeActivity> wallet = Robolectric.buildActivity(WalletChargeActivity.class).setup();
        TextView amount = wallet.get().binding.amountText;
        // A new phone number starts with a 0.00 charging balance.
        await(() -> amount.getText().toString().equals("0.00"));
        tap(wallet.get(), "充值");
        WalletCharge recharge = Robolectric.buildActivity(WalletCharge.class, awaitStarted(WalletCharge.class)).setup().get();
        RecyclerView amounts = recharge.findViewById(com.drarotra.driver.R.id.recylerview);
        // The recharge screen lists five amount options.
        assertEquals(5, items(amounts));

        // The payment method is checked before the amount, so each missing choice produces its own
        // toast in this order.
        tap(recharge, "立即充值");
        toast("请选择支付方式");
        tap(recharge, "微信支付");
        tap(recharge, "立即充值");
        toast("请选择充值金额");
        tap(recharge, "100元");
        tap(recharge, "立即充值");
        // The server's pending payment and the log id the app stores in PayLogStore both appear
        // asynchronously, so both are awaited before they are compared.
        await(() -> !PayLogStore.getLogId().isEmpty() && server.pendingPayment("13800000401") != null);
        // The app keeps the same log id that the server created, which markPaid later uses.
        assertEquals(server.pendingPayment("13800000401"), PayLogStore.getLogId());

        // unpaid: WeChat's "paid" reply alone is not believed, the server says otherwise
        wechatReplies(WXPayEntryActivity.class, payResp(0));
        toast("支付失败");
        // markPaid returns true once the pending record is paid, and after that the same WeChat
        // reply finishes the recharge screen.
        assertTrue(server.markPaid(PayLogStore.getLogId()));
        wechatReplies(WXPayEntryActivity.class, payResp(0));
        await(() -> recharge.isFinishing());
        // Pause and resume make the wallet load the balance again: 0.00 plus the 100 yuan top-up
        // gives 100.00.
        wallet.pause().resume();
        await(() -> amount.getText().toString().equals("100.00"));
    }

    @Test
    public void rechargeRecordsListThePaidTopUps() throws Exception {
        login(server, "13800000411");
        // The 50 and 200 recharges with paytype 1 are marked paid; the 300 one with paytype 2 is
        // created but never paid, so the records list has two rows.
        for (String money : new String[]{"50", "200"})
            server.markPaid(post(server, "/driverApi/driver/recharge", "paytype", "1", "money", money, "for_use", "1").getString("log_id"));
        post(server, "/driverApi/driver/recharge", "paytype", "2", "money", "300", "for_use", "1");
        WalletChargeActivity wallet = Robolectric.buildActivity(WalletChargeActivity.class).setup().get();
        tap(wallet, "充值记录");
        RechargeRecordListActivity records = Robolectric.buildActivity(RechargeRecordListActivity.class,
                awaitStarted(RechargeRecordListActivity.class)).setup().get();
        assertEquals(2, items(records.findViewById(com.drarotra.driver.R.id.rv)));
    }

    /**
     * Builds a WeChat payment reply that carries only an error code; 0 is WeChat's success code.
     */
    private static PayResp payResp(int errCode) {
        PayResp r = new PayResp();
        r.errCode = errCode;
        return r;
    }

    @Test
    public void driverWalletShowsBalanceDepositAndTheWithdrawTip() throws Exception {
        login(server, "13800000421");
        // Seeds 88 of freight earnings, so the balance reads 88.00 while the deposit stays 0.00.
        earnFreight(server, 88);
        WalletDriverActivity wallet = Robolectric.buildActivity(WalletDriverActivity.class).setup().get();
        await(() -> wallet.binding.balanceText.getText().toString().equals("88.00"));
        assertEquals("0.00", wallet.binding.depositText.getText().toString());
        // The withdrawal tip is a dialog that 知道了 closes; the last wait passes once withText can
        // no longer find that button.
        tap(wallet, "提现说明");
        tap(wallet, "知道了");
        later(() -> { try { withText(wallet, "知道了"); return false; } catch (AssertionError gone) { return true; } });
    }

    @Test
    public void depositPaidWithWechatShowsAndIsRecorded() throws Exception {
        login(server, "13800000431");
        ActivityController<WalletDriverActivity> wallet = Robolectric.buildActivity(WalletDriverActivity.class).setup();
        tap(wallet.get(), "保证金");
        // Kept as a controller so that a resume can reload the deposit after the server marks it
        // paid.
        ActivityController<DepositActivity> deposit = Robolectric.buildActivity(DepositActivity.class, awaitStarted(DepositActivity.class)).setup();
        tap(deposit.get(), "微信");
        tap(deposit.get(), "缴纳保证金");
        // Choosing WeChat and paying creates a pending payment on the server, which the test marks
        // paid directly instead of replying as WeChat.
        await(() -> server.pendingPayment("13800000431") != null);
        assertTrue(server.markPaid(server.pendingPayment("13800000431")));
        deposit.pause().resume();
        // The 500.00 comes from the app or the server; the test sets no amount.
        await(() -> deposit.get().binding.moneyText.getText().toString().equals("500.00"));

        tap(deposit.get(), "缴纳记录");
        DepositRecordActivity records = Robolectric.buildActivity(DepositRecordActivity.class, awaitStarted(DepositRecordActivity.class)).setup().get();
        // One paid deposit gives one record, and a second payment attempt is refused with 押金已缴纳.
        assertEquals(1, items(records.binding.recyclerView));
        tap(deposit.get(), "缴纳保证金");
        toast("押金已缴纳");
    }

    @Test
    public void incomeRecordsListTheFreightEarnings() throws Exception {
        login(server, "13800000441");
        earnFreight(server, 20);
        earnFreight(server, 30);
        WalletDriverActivity wallet = Robolectric.buildActivity(WalletDriverActivity.class).setup().get();
        tap(wallet, "收入明细");
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class, awaitStarted(IncomeActivity.class)).setup().get();
        // Two freight earnings give two income rows.
        assertEquals(2, items(income.binding.recyclerView));
    }

    @Test
    public void incomeComesTenToAPageAndTheNextOnPullingUp() throws Exception {
        login(server, "13800000442");
        // Eleven earnings of 1 to 11, one more than the first page of ten holds.
        for (int i = 1; i <= 11; i++) earnFreight(server, i);
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        RecyclerView.Adapter<?> rows = income.binding.recyclerView.getAdapter();
        // Waits for exactly ten rows and for the refresh layout to be back in RefreshState.None,
        // so no load is still running when load-more is triggered.
        later(() -> rows.getItemCount() == 10 && income.binding.refreshLayout.getState() == RefreshState.None);
        // autoLoadMore returns true when it starts loading; the eleventh row arrives as the second
        // page.
        assertTrue(income.binding.refreshLayout.autoLoadMore());
        later(() -> rows.getItemCount() == 11);
    }

    @Test
    public void withdrawNeedsWechatBoundAndAnAmountWithinTheBalance() throws Exception {
        login(server, "13800000451");
        earnFreight(server, 60);
        WalletDriverActivity wallet = Robolectric.buildActivity(WalletDriverActivity.class).setup().get();
        tap(wallet, "提现");
        ActivityController<WithdrawActivity> c = Robolectric.buildActivity(WithdrawActivity.class, awaitStarted(WithdrawActivity.class)).setup();
        WithdrawActivity w = c.get();
        // With 60 earned and no WeChat account bound, the status shows 未绑定 and the title shows the
        // full balance.
        await(() -> "未绑定".contentEquals(w.binding.statusText.getText()) && "账户余额：¥60.00".contentEquals(w.binding.titleText.getText()));

        // the binding step: WeChat is asked, its login refuses, the code says so
        tap(w, "绑定微信");
        SendAuth.Resp refused = new SendAuth.Resp();
        // ERR_AUTH_DENIED is delivered as WeChat's reply to the login request, as if the user had
        // refused.
        refused.errCode = SendAuth.Resp.ErrCode.ERR_AUTH_DENIED;
        wechatReplies(WXEntryActivity.class, refused);
        toast("绑定失败");
        // With no amount entered, 输入金额有误 comes first; once 40 is entered, the missing binding is
        // named instead.
        tap(w, "确认提现");
        toast("输入金额有误");
        w.binding.amountInput.setText("40");
        tap(w, "确认提现");
        toast("未绑定");

        // Driver certification plus a saved open id make the account count as bound once the
        // screen resumes.
        certifyDriver(server);
        post(server, "/driver/trans/saveOpenId", "open_id", "o-driver-451");
        c.pause().resume();
        await(() -> "已绑定".contentEquals(w.binding.statusText.getText()));
        // 61 is 1 more than the 60 balance and is refused.
        w.binding.amountInput.setText("61");
        tap(w, "确认提现");
        toast("账户余额不足");
        w.binding.amountInput.setText("40");
        tap(w, "确认提现");
        toast("提现成功");
        // 60 minus the 40 withdrawn leaves 20.00.
        await(() -> "账户余额：¥20.00".contentEquals(w.binding.titleText.getText()));
    }

    @Test
    public void withdrawRecordsListTheWithdrawals() throws Exception {
        login(server, "13800000461");
        earnFreight(server, 50);
        certifyDriver(server);
        post(server, "/driver/trans/saveOpenId", "open_id", "o-driver-461");
        // Two withdrawals, of 10 and 15, are made through the server, so the records list has two
        // rows.
        post(server, "/driver/trans/withdraw", "quota", "10");
        post(server, "/driver/trans/withdraw", "quota", "15");
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        tap(w, "提现记录");
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class, awaitStarted(WithdrawRecordActivity.class)).setup().get();
        assertEquals(2, items(records.binding.recyclerView));
    }

    @Test
    public void merchantWalletShowsTheSaleAndItsIncomeRecord() throws Exception {
        login(server, "13800000471");
        earnShopSale(server);
        WalletMerchantActivity wallet = Robolectric.buildActivity(WalletMerchantActivity.class).setup().get();
        // earnShopSale leaves a 1000.00 merchant balance and one income record.
        await(() -> wallet.binding.amountText.getText().toString().equals("1000.00"));
        tap(wallet, "收入明细");
        MerchantIncomeActivity income = Robolectric.buildActivity(MerchantIncomeActivity.class, awaitStarted(MerchantIncomeActivity.class)).setup().get();
        assertEquals(1, items(income.binding.recyclerView));
    }

    @Test
    public void merchantWithdrawalWithinTheBalanceIsRecorded() throws Exception {
        login(server, "13800000481");
        earnShopSale(server);
        WalletMerchantActivity wallet = Robolectric.buildActivity(WalletMerchantActivity.class).setup().get();
        tap(wallet, "提现");
        ActivityController<MerchantWithdrawActivity> c = Robolectric.buildActivity(MerchantWithdrawActivity.class,
                awaitStarted(MerchantWithdrawActivity.class)).setup();
        MerchantWithdrawActivity w = c.get();
        await(() -> "未绑定".contentEquals(w.binding.statusText.getText()) && "账户余额：¥1000.00".contentEquals(w.binding.balanceText.getText()));
        // Merchant binding goes through its own endpoint with the shop's open id.
        post(server, "/driver/twoShop/bindWxOpenId", "open_id", "o-shop-471");
        c.pause().resume();
        await(() -> "已绑定".contentEquals(w.binding.statusText.getText()));
        // 1000.5 is half a yuan above the 1000 balance, which is enough to be refused.
        w.binding.amountInput.setText("1000.5");
        tap(w, "确认提现");
        toast("账户余额不足");
        w.binding.amountInput.setText("300");
        tap(w, "确认提现");
        toast("提现成功");
        // 1000 minus 300 leaves 700.00, and this withdrawal is the only record.
        await(() -> "账户余额：¥700.00".contentEquals(w.binding.balanceText.getText()));
        tap(w, "提现记录");
        MerchantWithdrawRecordActivity records = Robolectric.buildActivity(MerchantWithdrawRecordActivity.class,
                awaitStarted(MerchantWithdrawRecordActivity.class)).setup().get();
        assertEquals(1, items(records.binding.recyclerView));
    }

    @Test
    public void couponsShowInFourTabsByStatus() throws Exception {
        login(server, "13800000491");
        tap(mineTab("优惠券"), "优惠券");
        CouponManageActivity coupons = Robolectric.buildActivity(CouponManageActivity.class, awaitStarted(CouponManageActivity.class)).setup().get();
        TabLayout tabs = coupons.binding.tabLayout;
        assertEquals(4, tabs.getTabCount());
        // Four status tabs, the last one (index 3) being 已过期.
        assertEquals("已过期", tabs.getTabAt(3).getText().toString());
        RecyclerView all = coupons.findViewById(com.drarotra.driver.R.id.recycler);
        // The first tab lists the two coupons the server holds for this number.
        assertEquals(2, items(all));
        tap(coupons, "未使用");
        // Tapping the tab label moves the pager to page 1; the wait checks this before the
        // fragment's view is read.
        later(() -> coupons.binding.viewPager.getCurrentItem() == 1);
        // Fragment index 1 is taken as the 未使用 page, matching the pager position.
        View unused = coupons.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(2, items(unused.findViewById(com.drarotra.driver.R.id.recycler)));
    }

    @Test
    public void choosingACouponForAPaymentReturnsItAndTappingItAgainClearsIt() throws Exception {
        login(server, "13800000492");
        // The payment starts with couponId 0 and an amount of 60.0.
        Intent pay = new Intent().putExtra("couponId", 0).putExtra("money", 60.0);
        SelectCouponActivity choose = Robolectric.buildActivity(SelectCouponActivity.class, pay).setup().get();
        assertEquals(2, items(choose.binding.recyclerView));
        tap(choose.binding.recyclerView.getChildAt(0));
        // Tapping the first coupon returns result code 888 with its nonzero coupon_id.
        assertEquals(888, shadowOf(choose).getResultCode());
        int id = shadowOf(choose).getResultIntent().getIntExtra("coupon_id", 0);
        assertTrue(id != 0);

        // putExtra changes the same intent and returns it, so the second screen gets the chosen id
        // as couponId together with the same money.
        SelectCouponActivity again = Robolectric.buildActivity(SelectCouponActivity.class, pay.putExtra("couponId", id)).setup().get();
        assertEquals(2, items(again.binding.recyclerView));
        tap(again.binding.recyclerView.getChildAt(0));
        // Tapping the coupon that is already chosen returns 777 and closes the screen, which
        // clears the choice.
        assertEquals(777, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaidAndAnExpiredSessionLeadsToLogin() throws Exception {
        login(server, "13800000402");
        WalletCharge recharge = Robolectric.buildActivity(WalletCharge.class).setup().get();
        // Five amounts, the same as on the WeChat path.
        assertEquals(5, items(recharge.findViewById(com.drarotra.driver.R.id.recylerview)));
        tap(recharge, "支付宝支付");
        tap(recharge, "50元");
        tap(recharge, "立即充值");
        // The Alipay path ends in 支付已经取消, yet the server already holds the pending payment the app
        // created before paying.
        toast("支付已经取消");
        assertTrue(server.pendingPayment("13800000402") != null);
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        tap(deposit, "支付宝");
        tap(deposit, "缴纳保证金");
        // Alipay answers unpaid: cancelled or refused, never 9000
        await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) || "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Neither answer pays, so the deposit stays 0.00.
        assertEquals("0.00", deposit.binding.moneyText.getText().toString());
        // Cleared so that the session toast below cannot match an earlier one.
        ShadowToast.reset();

        // The session id is replaced with one the server does not accept; the recharge screen
        // still has Alipay and 50元 selected, so the next tap reaches the server.
        UserSession.getInstance().setSessionId("expired");
        tap(recharge, "立即充值");
        toast("账号已过期");
        // An expired session shows 账号已过期, starts the phone login screen and finishes the current
        // one.
        awaitStarted(SendCodeActivity.class);
        assertTrue(recharge.isFinishing());
    }
}
