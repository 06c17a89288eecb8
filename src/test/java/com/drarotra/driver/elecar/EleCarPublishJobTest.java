/*
 * Drives publishing in the e-car shop for a store that has joined and paid. The flow runs through
 * the release screen's fields, a further-parameter screen opened for a result, wheel and date
 * pickers and six car photos. It ends at the success toast and the car's row in the list of its
 * type. Type 4 leads to the second-hand release screen and any other type to the new-car one. The
 * helpers work in sequence: joinedStore logs in and returns the release intent, the fill helpers
 * type and pick, fillOtherParams feeds the result back into the release screen, and listed opens a
 * fresh list to find the title. The last test steps through the refusal messages in the order the
 * release screens raise them.
 */
package com.drarotra.driver.elecar;

import static com.drarotra.driver.lease.CarLeaseJobTest.field;
import static com.drarotra.driver.lease.CarLeaseJobTest.firstRow;
import static com.drarotra.driver.lease.CarLeaseJobTest.inView;
import static com.drarotra.driver.lease.CarLeaseJobTest.login;
import static com.drarotra.driver.lease.CarLeaseJobTest.open;
import static com.drarotra.driver.lease.CarLeaseJobTest.pickFromGallery;
import static com.drarotra.driver.lease.CarLeaseJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.event.WeixinPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import app.modules.base.util.PriceFormatter;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** U9 publishing in the e-car shop: a joined store publishes a new and a second-hand car, which the e-car list then shows. */
public class EleCarPublishJobTest extends AppTest {
    /**
     * These are the six photo slots both release screens are given, one gallery pick each.
     */
    static final int[] PHOTOS = {R.id.rl_front_img, R.id.rl_flank_img, R.id.rl_45_angle_img, R.id.rl_back_img, R.id.rl_front_interior_img,
            R.id.rl_back_interior_img};

    /** The store joins the e-car mall from the list of that type (as in EleCarJobTest) and is taken to its release screen. */
    Intent joinedStore(String phone, int prodType) throws Exception {
        // Each caller passes its own phone number, so every test joins as a fresh store.
        login(phone);
        EleCarClassifyListActivity list = Robolectric.buildActivity(EleCarClassifyListActivity.class,
                new Intent().putExtra("prod_type", prodType)).setup().get();
        tap(withText(list, "发布"));
        EleCarJoinActivity join = open(EleCarJoinActivity.class, awaitStarted(EleCarJoinActivity.class));
        // All four join fields are filled before paying, since an empty one makes pay-and-join
        // refuse with a toast.
        type(join, "小王车行", R.id.et_store_name, R.id.et_contact, R.id.et_mobile, R.id.et_address);
        tap(withText(join, "微信支付"));
        tap(withText(join, "支付并入驻"));
        // Same pay sequence as in EleCarJobTest: wait for orderNo, mark it paid on the server,
        // then post the pay event.
        await(() -> field(join, "orderNo") != null);
        assertTrue(server.markPaid((String) field(join, "orderNo")));
        EventBus.getDefault().post(new WeixinPayEvent());
        // A prodType of 4 lands on the second-hand release screen; every other value lands on the
        // new-car one.
        Intent release = awaitStarted(prodType == 4 ? EleSecondCarReleaseActivity.class : EleCarReleaseActivity.class);
        // Toasts raised while joining are cleared, so a later awaitToast sees only what the
        // release screen shows.
        ShadowToast.reset();
        return release;
    }

    /**
     * Writes the same text into every listed field; each id must name an EditText or the cast
     * fails.
     */
    static void type(Activity screen, String text, int... ids) {
        for (int id : ids) ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens the further parameters from the release screen; the screen that opens them gets them back. */
    static ShadowActivity.IntentForResult otherParams(Activity release) {
        tap(withText(release, "其他参数"));
        // The started intent is kept together with its request code so the result can later be
        // replayed into this same screen.
        return shadowOf(release).getNextStartedActivityForResult();
    }

    /** Fills the further parameters (the second-hand block too when it is shown) and hands them back. */
    static void fillOtherParams(Activity release) {
        ShadowActivity.IntentForResult asked = otherParams(release);
        OtherParamActivity other = open(OtherParamActivity.class, asked.intent);
        commonParams(other);
        // The second-hand block is visible only when the further parameters were opened from a
        // second-hand release, so the new-car path skips it.
        if (other.findViewById(R.id.ll_second_car_info).isShown())
            type(other, "34", R.id.et_factory, R.id.et_module_number, R.id.et_million, R.id.et_fast_recharge_time, R.id.et_slow_recharge_time,
                    R.id.et_max_power);
        tap(withText(other, "确定"));
        assertTrue(other.isFinishing());
        // Activities built separately under Robolectric do not pass results to each other, so the
        // result code and intent are replayed into the release screen by hand.
        shadowOf(release).receiveResult(asked.intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        // The status label switches to "filled" only once the release screen has taken in the
        // result.
        assertEquals("已填写", ((TextView) release.findViewById(R.id.tv_other_status)).getText().toString());
    }

    /** The parameters both kinds of car need; the body type comes from its wheel. */
    static void commonParams(OtherParamActivity other) {
        type(other, "12", R.id.et_l, R.id.et_w, R.id.et_h, R.id.et_max_speed, R.id.et_qg, R.id.et_bqg, R.id.et_wb, R.id.et_fg, R.id.et_tr,
                R.id.et_sn, R.id.et_vlc, R.id.et_gp, R.id.et_cs, R.id.et_sm, R.id.et_ai, R.id.et_min_clearance, R.id.et_car_weight);
        // The body type has no text field; it is set by confirming its wheel.
        pick(other, R.id.tv_bs);
    }

    /** Opens the wheel or date picker of a field and confirms its first choice (today for a date). */
    static void pick(Activity screen, int id) {
        tap(screen.findViewById(id));
        // The picker is the latest dialog shown, and its confirm button is found by its label
        // inside the decor view.
        tap(inView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    static void photos(Activity release, int... ids) throws Exception {
        for (int id : ids) {
            tap(release.findViewById(id));
            // Each photo slot gets its own gallery pick right after its tap, so that pick fills
            // the slot just tapped.
            pickFromGallery(release);
        }
    }

    void fillNewCar(EleCarReleaseActivity release, String title) throws Exception {
        type(release, title, R.id.et_title);
        // Both price fields get "56", so the market price the list shows is "56" whichever field
        // it comes from.
        type(release, "56", R.id.et_describe, R.id.et_old_price, R.id.et_price, R.id.et_payment, R.id.et_address, R.id.et_factory, R.id.et_million,
                R.id.et_telephony, R.id.et_telephony_2, R.id.et_consultant_name, R.id.et_consulting_instructions, R.id.et_fast_recharge_time,
                R.id.et_slow_recharge_time, R.id.et_max_power, R.id.et_module_number, R.id.et_factory_go, R.id.et_service_express);
        // The factory date is set by confirming the date picker's first choice, today.
        pick(release, R.id.tv_factory_time);
    }

    /** The e-car list of that type shows the published car with its market price. */
    static void listed(int prodType, String title, String marketPrice) throws Exception {
        EleCarClassifyListActivity list = Robolectric.buildActivity(EleCarClassifyListActivity.class,
                new Intent().putExtra("prod_type", prodType)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        firstRow(rv);
        View row = null;
        // Each laid-out row is scanned, and the row whose views contain the title is kept.
        for (int i = 0; i < rv.getChildCount(); i++) if (inView(rv.getChildAt(i), title) != null) row = rv.getChildAt(i);
        assertNotNull("listed: " + title, row);
        // The market price is shown with PriceFormatter's prefix before the number, so "56" must
        // read as that prefix followed by 56.
        assertEquals(PriceFormatter.getPricePrefix() + marketPrice, ((TextView) row.findViewById(R.id.tv_original_price)).getText().toString());
    }

    @Test
    public void aJoinedStorePublishesANewCar() throws Exception {
        EleCarReleaseActivity release = open(EleCarReleaseActivity.class, joinedStore("13800000016", 1));
        fillNewCar(release, "示例新车 N1");
        // cb_1_1 is ticked before the further parameters are filled.
        release.findViewById(R.id.cb_1_1).performClick();
        fillOtherParams(release);
        photos(release, PHOTOS);
        tap(withText(release, "发布"));
        assertEquals("发布成功", awaitToast());
        assertTrue(release.isFinishing());
        listed(1, "示例新车 N1", "56");
    }

    @Test
    public void aJoinedStorePublishesASecondHandCarOnceItIsRated() throws Exception {
        // Type 4 joins the store and lands on the second-hand release screen.
        EleSecondCarReleaseActivity release = open(EleSecondCarReleaseActivity.class, joinedStore("13800000017", 4));
        type(release, "示例二手车 S1", R.id.et_title);
        type(release, "78", R.id.et_desctibe, R.id.et_old_price, R.id.et_price, R.id.et_payment, R.id.et_address, R.id.et_telephony,
                R.id.et_telephony2, R.id.et_consultant_name, R.id.et_consulting_instructions, R.id.et_show_mileage, R.id.et_distribution,
                R.id.et_location, R.id.et_question_1);
        release.findViewById(R.id.cb_2_1).performClick();
        fillOtherParams(release);
        photos(release, PHOTOS);
        // Besides the six car photos, the second-hand screen takes one photo for each of its two
        // questions.
        photos(release, R.id.iv_question_1, R.id.iv_question_2);
        for (int id : new int[]{R.id.ll_degree, R.id.ll_license_time, R.id.ll_year_check_end_time, R.id.ll_SALI_end_time, R.id.ll_CI_end_time})
            pick(release, id);
        tap(withText(release, "发布"));
        // With everything else filled, publish still refuses until a detection result is chosen.
        assertEquals("请选择检测结果", awaitToast());
        // One radio button is clicked in each of the six detection rows.
        for (int id : new int[]{R.id.rb_1_3, R.id.rb_2_3, R.id.rb_3_3, R.id.rb_4_4, R.id.rb_5_3, R.id.rb_6_3}) release.findViewById(id).performClick();
        ShadowToast.reset();
        tap(withText(release, "发布"));
        assertEquals("发布成功", awaitToast());
        assertTrue(release.isFinishing());
        listed(4, "示例二手车 S1", "78");
        // the car as the server holds it: the clearance and weight from the other parameters, the papers ticked
        JSONObject car = new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/mall-product/get-car-filter-list")
                .post(new FormBody.Builder().add("prod_type", "4").add("title", "示例二手车 S1").build()).build()).execute().body().string())
                .getJSONArray("list").getJSONObject(0);
        // "12" is the value commonParams typed into every shared parameter, including clearance
        // and weight.
        assertEquals("12", car.optString("min_clearance"));
        assertEquals("12", car.optString("car_weight"));
        assertEquals("发票", car.optString("service_auth"));
    }

    @Test
    public void publishingSaysWhatIsMissingFirst() throws Exception {
        login("13800000018");
        // The release screen is built straight from an intent, with no join step; prod_type 1
        // gives the new-car screen.
        EleCarReleaseActivity release = Robolectric.buildActivity(EleCarReleaseActivity.class, new Intent().putExtra("prod_type", 1)).setup().get();
        tap(withText(release, "发布"));
        // With nothing filled, the missing further parameters are the first thing reported.
        assertEquals("请填写其他参数", awaitToast());

        ShadowToast.reset();
        // The further-parameter screen is confirmed empty, so it must refuse and stay open.
        OtherParamActivity other = open(OtherParamActivity.class, otherParams(release).intent);
        tap(withText(other, "确定"));
        assertEquals("请将信息填写完整", awaitToast());
        assertFalse(other.isFinishing());

        fillNewCar(release, "示例新车 N2");
        fillOtherParams(release);
        ShadowToast.reset();
        tap(withText(release, "发布"));
        // Once the fields and further parameters are filled, missing photos are reported next.
        assertEquals("请正确添加车辆图片", awaitToast());

        photos(release, PHOTOS);
        // With photos in place, clearing only the payment field is enough to make the form
        // incomplete again.
        type(release, "", R.id.et_payment);
        ShadowToast.reset();
        tap(withText(release, "发布"));
        assertEquals("请将信息填写完整", awaitToast());
        assertFalse(release.isFinishing());

        // the second-hand car's further parameters also need its own block
        EleSecondCarReleaseActivity second = Robolectric.buildActivity(EleSecondCarReleaseActivity.class,
                new Intent().putExtra("prod_type", 4)).setup().get();
        ShadowToast.reset();
        tap(withText(second, "发布"));
        assertEquals("请填写其他参数", awaitToast());
        OtherParamActivity secondOther = open(OtherParamActivity.class, otherParams(second).intent);
        // Filling only the shared parameters is not enough on the second-hand path, because its
        // own block is still empty.
        commonParams(secondOther);
        ShadowToast.reset();
        tap(withText(secondOther, "确定"));
        assertEquals("请将信息填写完整", awaitToast());
        assertFalse(secondOther.isFinishing());
    }
}
