/*
 * A Robolectric test of the points mall opened from the charge tab: a new user starts with 0
 * points, one check-in adds 5, and a second check-in on the same day is refused. The gift details,
 * the prizes page and the rules still open afterwards. Loads are awaited with awaitRunning, which
 * also moves the main looper's clock forward.
 */
package com.drarotra.charge;

import static com.drarotra.charge.ChargeUser.awaitRunning;
import static com.drarotra.charge.ChargeUser.shows;
import static com.drarotra.charge.ChargeUser.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.GoodsDetailsActivity;
import com.drarotra.driver.actvitys.MyGoodsActivity;
import com.drarotra.driver.actvitys.RulesActivity;
import com.drarotra.driver.actvitys.ScoresShoppingMallActivity;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** J38: my points, the daily check-in (once a day), the gifts, my prizes and the rules. */
public class PointsMallJobTest extends AppTest {

    @Test
    public void pointsMallChecksInOnceADay() throws Exception {
        ChargeUser.login(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nv_charge);
        tap(main, "积分商城");
        ScoresShoppingMallActivity mall = Robolectric.buildActivity(ScoresShoppingMallActivity.class,
                awaitStarted(ScoresShoppingMallActivity.class)).setup().get();
        RecyclerView days = mall.findViewById(R.id.rv_sign_in);
        // The first day cell and the 车载手机支架 gift must have loaded before the count is read.
        awaitRunning(() -> shows(mall, "点击签到") && shows(mall, "车载手机支架"));
        assertEquals("0", ((android.widget.TextView) mall.findViewById(R.id.tv_number)).getText().toString());

        // The first day's cell takes the check-in tap.
        days.getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals("签到成功", awaitToast());
        awaitRunning(() -> shows(mall, "已签到"));
        // One check-in moves the count from 0 to 5.
        assertEquals("5", ((android.widget.TextView) mall.findViewById(R.id.tv_number)).getText().toString());
        // Idling and resetting toasts make the second tap count as a new tap whose own toast is
        // the one read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        days.getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals("您今天已经签到了", awaitToast());

        ((android.view.View) withText(mall, "车载手机支架").getParent()).findViewById(R.id.ll_item).performClick();
        GoodsDetailsActivity gift = Robolectric.buildActivity(GoodsDetailsActivity.class, awaitStarted(GoodsDetailsActivity.class)).setup().get();
        // 立即兑换 becomes enabled once the gift's details have loaded.
        awaitRunning(() -> withText(gift, "立即兑换").isEnabled());

        // These links are tapped on the mall page, which stays alive after the gift page is built.
        withText(mall, "我的奖品").performClick();
        Robolectric.buildActivity(MyGoodsActivity.class, awaitStarted(MyGoodsActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        withText(mall, "规则").performClick();
        Robolectric.buildActivity(RulesActivity.class, awaitStarted(RulesActivity.class)).setup();
    }
}
