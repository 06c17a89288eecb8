/*
 * Drives the wallet screens end to end against the test server. Each test logs in or sets the
 * session, creates paid payments through paid(), then builds activities with Robolectric, taps
 * their rows and buttons, and checks the balance, toasts and started intents. wallet() doubles as
 * an assertion, since it returns only once the money view shows the expected figure. In the
 * withdraw tests the Alipay account is bound through Auth4Activity before the withdraw screen is
 * opened.
 */
package com.drarotra.driver.actvitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarotra.driver.LoggedInTest;
import com.drarotra.driver.R;
import com.drarotra.driver.http.DriverApiClient;

import com.drarotra.user.ui.activity.SendCodeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.module.base.util.UserSession;

/** U5: the older wallet: balance, bind Alipay and withdraw to it; rental deposits and their refund. */
public class MyWalletActivityTest extends LoggedInTest {

    /** A paid payment of the user, made in-process as the payment SDK would confirm it. */
    private void paid(String path, Object... keysAndValues) throws Exception {
        // The request is a flat list of numbered pairs: key1/value1 always carries the session,
        // and the caller's pairs follow from key2 on.
        JSONObject params = new JSONObject().put("key1", "session_id").put("value1", UserSession.getInstance().getSessionId());
        // Arguments come as key, value, key, value; for ("paytype", 1, "for_use", 1, "money", 100)
        // the loop fills key2=paytype, key3=for_use and key4=money with their values. An odd count
        // throws on keysAndValues[i + 1].
        for (int i = 0; i < keysAndValues.length; i += 2)
            params.put("key" + (i / 2 + 2), keysAndValues[i]).put("value" + (i / 2 + 2), keysAndValues[i + 1]);
        JSONObject answer = DriverApiClient.post(path, params, false);
        // The payment's log_id from the answer is what the server marks paid; markPaid must report
        // true, so a failed mark stops the test here rather than at a later balance check.
        assertTrue(server.markPaid(answer.optString("log_id")));
    }

    private MyWalletActivity wallet(String balance) throws Exception {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView money = wallet.findViewById(R.id.money);
        // Returns only after the money view shows exactly this text, so a call such as
        // wallet("70") is itself the check that a withdraw reached the balance.
        await(() -> balance.equals(money.getText().toString()));
        return wallet;
    }

    @Test
    public void showsTheBalanceAndWithdrawsToTheBoundAlipay() throws Exception {
        login("13800001502");
        // Recharges 100, the balance the wallet must show below.
        paid("driver/recharge", "paytype", 1, "for_use", 1, "money", 100);

        Auth4Activity bind = Robolectric.buildActivity(Auth4Activity.class).setup().get();
        ((EditText) bind.findViewById(R.id.alipay_account)).setText("a@example.com");
        ((EditText) bind.findViewById(R.id.alipay_account_again)).setText("a@example.com");
        // Both account fields hold the same address, and the bind must succeed before any withdraw
        // is tried.
        tap(withText(bind, "绑定"));
        assertEquals("绑定成功", awaitToast());
        assertTrue(bind.isFinishing());

        MyWalletActivity wallet = wallet("100");
        // The tap goes to the row holding the 提现 label, not to the label itself.
        tap((View) withText(wallet, "提现").getParent());
        Intent next = awaitStarted(WithdrawDepositActivity.class);
        // The withdraw screen receives the whole balance, "100", as its price extra.
        assertEquals("100", next.getStringExtra("price"));

        WithdrawDepositActivity withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class, next).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_price)).setText("30");
        // Clears the earlier 绑定成功 toast so awaitToast sees the one raised by this confirm.
        ShadowToast.reset();
        tap(withText(withdraw, "确认提现"));
        // Confirming without a chosen payout method is refused with this toast.
        assertEquals("请选择提现方式", awaitToast());
        tap(withText(withdraw, "支付宝"));
        tap(withText(withdraw, "确认提现"));
        // 100 less the 30 withdrawn leaves 70, shown first by a fresh wallet screen and then by
        // the MyWallet screen as well.
        wallet("70");
        MyWallet older = Robolectric.buildActivity(MyWallet.class).setup().get();
        await(() -> "70".equals(((TextView) older.findViewById(R.id.money)).getText().toString()));
    }

    @Test
    public void aSecondWithdrawTapWhileTheTransferRunsWithdrawsOnce() throws Exception {
        login("13800001571");
        paid("driver/recharge", "paytype", 1, "for_use", 1, "money", 100);
        Auth4Activity bind = Robolectric.buildActivity(Auth4Activity.class).setup().get();
        ((EditText) bind.findViewById(R.id.alipay_account)).setText("a@example.com");
        ((EditText) bind.findViewById(R.id.alipay_account_again)).setText("a@example.com");
        tap(withText(bind, "绑定"));
        await(bind::isFinishing);

        tap((View) withText(wallet("100"), "提现").getParent());
        WithdrawDepositActivity withdraw = Robolectric.buildActivity(WithdrawDepositActivity.class, awaitStarted(WithdrawDepositActivity.class)).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_price)).setText("30");
        // Alipay is chosen before either confirm, so both taps are complete withdraw requests for
        // 30.
        tap(withText(withdraw, "支付宝"));
        // tapped again before the first transfer's answer is handled
        tap(withText(withdraw, "确认提现"));
        tap(withText(withdraw, "确认提现"));
        // the wallet loads after the transfers (tasks run one after another): one was made
        wallet("70");
    }

    @Test
    public void listsPaidDepositsAndRefundsOne() throws Exception {
        login("13800001503");
        // A deposit for one P001 item paid with pay_type 1; it is kept apart from the balance,
        // which stays "0" below.
        paid("lease/pay-deposit", "pro_no", "P001", "pro_num", 1, "pay_type", 1);

        MyWalletActivity wallet = wallet("0");
        TextView count = wallet.findViewById(R.id.tv_ya_money);
        // tv_ya_money shows the number of paid deposits, one here.
        await(() -> "1".equals(count.getText().toString()));
        tap((View) withText(wallet, "租车押金").getParent());
        CashPledgeListActivity deposits = Robolectric.buildActivity(CashPledgeListActivity.class, awaitStarted(CashPledgeListActivity.class)).setup().get();
        await(() -> deposits.findViewById(R.id.tv_status) != null);
        assertEquals("已支付", ((TextView) deposits.findViewById(R.id.tv_status)).getText().toString());
        tap((View) withText(deposits, "退押金").getParent());
        // The refund screen is started for a result, so its intent is taken from the for-result
        // queue instead of through awaitStarted.
        Intent next = shadowOf(deposits).getNextStartedActivityForResult().intent;

        RefundDepositActivity refund = Robolectric.buildActivity(RefundDepositActivity.class, next).setup().get();
        tap(withText(refund, "提交"));
        // Submitting with both fields empty is refused with this toast.
        assertEquals("请将信息填写完整哦", awaitToast());
        ((EditText) refund.findViewById(R.id.et_nick_name)).setText("张三");
        ((EditText) refund.findViewById(R.id.et_number)).setText("a@example.com");
        tap(withText(refund, "提交"));
        await(refund::isFinishing);
        // The refund screen sets result code 10102 before it finishes, and the test checks that
        // exact value.
        assertEquals(10102, shadowOf(refund).getResultCode());
    }

    @Test
    public void anExpiredSessionShowsItAndLeadsToLogin() throws Exception {
        // The test server answers this session id as expired.
        UserSession.getInstance().setSessionId("expired");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        assertEquals("账号已过期", awaitToast());
        awaitStarted(SendCodeActivity.class);
        // The wallet closes itself after sending the user to the code screen.
        assertTrue(wallet.isFinishing());
    }
}
