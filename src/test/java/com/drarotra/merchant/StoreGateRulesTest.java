/*
 * Walks the store status title on the Mine tab through not certified, under review and refused. In
 * the first and last states the certification entry opens StoreCertificationActivity; under review
 * it opens nothing. The second test chooses WeChat and pays, then checks that the pay screen stays
 * open and that publishing still leads to the deposit.
 */
package com.drarotra.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.merchant.ui.activity.StoreCertificationActivity;
import com.drarotra.merchant.ui.activity.StorePayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.databinding4.OrderListBinding;
import app.modules.mine.ui.fragment.MineFragment;

/** The store's states on the Mine tab, and the deposit gate that an unpaid WeChat order leaves shut. */
public class StoreGateRulesTest extends MerchantTest {

    /**
     * A fresh home activity is built on each call so the status is loaded again. Recorded starts
     * are cleared before the tap, so later checks see only what this tap started.
     */
    private void mineShows(String status) throws Exception {
        MainActivity home = mainOn(R.id.nv_mine);
        MineFragment mine = fragment(home, MineFragment.class);
        await(() -> status.contentEquals(((OrderListBinding) mine.binding).titleText.getText()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        described(home, "店铺认证").performClick();
    }

    @Test
    public void certificationOpensFromMineWhenNotCertifiedOrRefusedButNotWhileUnderReview() throws Exception {
        login("13810000061");
        mineShows("未认证");
        awaitStarted(StoreCertificationActivity.class);

        answer(shop().submitAuth(session, "l.png", "s.png", "f.png", "r.png", "110101199001011234", "李四", "13810000061",
                "李四车行", "91330100MA0000001X", "浙江省杭州市", "文二路2号"));
        mineShows("审核中");
        // Time passes before the check that nothing started, so a delayed start would still be
        // caught.
        moment();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        server.review("13810000061", false);
        mineShows("审核失败");
        awaitStarted(StoreCertificationActivity.class);
    }

    @Test
    public void anUnpaidWechatDepositKeepsPublishingBehindThePayment() throws Exception {
        login("13810000062");
        certified("13810000062");
        MainActivity home = mainOn(R.id.nv_merchant);
        described(home, "发布车辆").performClick();
        Intent i = awaitStarted(StorePayActivity.class);
        StorePayActivity pay = Robolectric.buildActivity(StorePayActivity.class, i).setup().get();
        described(pay, "微信支付").performClick();
        withText(pay, "立即支付").performClick();
        moment();
        assertFalse(pay.isFinishing());

        // Tapping publish again on the same home screen still asks for the 1000 deposit, so the
        // WeChat attempt opened no gate.
        described(home, "发布车辆").performClick();
        assertEquals(1000.0, awaitStarted(StorePayActivity.class).getDoubleExtra("deposit", 0), 0);
    }
}
