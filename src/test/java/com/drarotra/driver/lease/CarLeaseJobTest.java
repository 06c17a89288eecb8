/*
 * Runs the car-leasing flows end to end against the server. It rents a car from the list through
 * the identity check, the deposit and the rent payment, and it pays to join as a member and then
 * publishes. It also publishes a car with six photos and picks a store. The static helpers here
 * (login, answer, tap, field, inView, firstRow and others) are imported by the shop tests too, so
 * changing them changes those tests. A WeChat payment is simulated in a fixed order: the order is
 * first marked paid on the server, then a WeixinPayEvent is posted. Screens started by a tap are
 * built from their recorded intent through open.
 */
package com.drarotra.driver.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.event.WeixinPayEvent;
import com.drarotra.driver.WDUnit.http.dto.LeaseOrderDTO;
import com.lzy.imagepicker.bean.ImageItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.LiveData;

import app.module.base.util.UserSession;
import com.drarotra.core.http.ApiFactory;
import com.drarotra.core.http.ApiResponse;
import com.drarotra.user.domain.response.LoginResponse;
import user.api.UserApi;

/** U10 car leasing: list, detail, real-name check, deposit and rent, join as a store, publish. */
public class CarLeaseJobTest extends AppTest {
    /**
     * Phone of the first test, also passed to server.review to approve its identity.
     */
    static final String PHONE = "13800000010";

    /** Logs in through the app's own UserApi and keeps the session as LoginResultCallback does. */
    public static void login(String phone) throws Exception {
        // Login takes two calls in order: a code is requested, then the code the server holds for
        // that phone is used to log in. The session id and user id stored in UserSession are what
        // later requests and screens read.
        UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
        answer(api.sendMobileCode(phone));
        // The cast assumes a success response; any other ApiResponse type fails here with
        // ClassCastException.
        LoginResponse login = ((ApiResponse.ApiSuccessResponse<LoginResponse>) answer(api.login(phone, startServer().smsCode(phone)))).getData();
        UserSession.getInstance().setSessionId(login.getSession_id());
        UserSession.getInstance().setUserId(login.getUser_id());
    }

    /**
     * Turns a LiveData answer into a value: an observer stores each emission and the method
     * returns the one present once the wait ends. The observer is never removed.
     */
    static <T> ApiResponse<T> answer(LiveData<ApiResponse<T>> live) throws InterruptedException {
        AtomicReference<ApiResponse<T>> got = new AtomicReference<>();
        live.observeForever(got::set);
        await(() -> got.get() != null);
        return got.get();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent started) {
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Answers an image picker that the screen opened with one picked file. */
    static void pickImage(Activity screen) throws Exception {
        // Reads the next intent the screen started for a result, so it must follow the tap that
        // opened the picker. If none was started, the null result throws NullPointerException.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("pic", ".png");
        // The picked image is a real temporary file holding three bytes, so its path names an
        // existing file.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = f.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(screen).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
    }

    /** The first row of a list once its answer has come, laid out on a screen-sized area. */
    public static View firstRow(RecyclerView rv) throws InterruptedException {
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it is measured and laid out. A fixed
        // 1080x1920 area is forced here so that getChildAt(0) returns the first row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(0);
    }

    static android.app.Dialog identityDialog(CarLeaseDetailActivity detail) {
        // Returns null while no fragment tagged identity exists, so the test can poll it without
        // throwing.
        DialogFragment f = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("identity");
        return f == null ? null : f.getDialog();
    }

    /**
     * A user's tap: it lands on the view or, as a touch does, on the nearest parent that listens;
     * the looper then runs, as ButterKnife lets the next click through only after it.
     */
    public static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The loop above climbs to the nearest ancestor that has a click listener. If none has
        // one, the topmost View ancestor gets the click.
        v.performClick();
        // Idling the main looper runs the work the click posted before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a screen keeps of an answer the user does not see (the payment's order number). */
    public static Object field(Object screen, String name) {
        try {
            // getDeclaredField finds only fields declared on the screen's own class, not inherited
            // ones. A wrong name becomes an AssertionError that fails the test.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the date picker of a field and confirms its date (today). */
    static void pickDate(Activity screen, int id) {
        tap(screen.findViewById(id));
        tap(inView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The check only proves that the field received some text, not a particular date.
        assertTrue(((TextView) screen.findViewById(id)).length() > 0);
    }

    public static View inView(View v, String text) {
        // Depth-first search in child order that returns the first TextView whose whole text
        // equals the given text, or null. contentEquals compares the full text, not a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = inView(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void leaseCarFromTheListNeedsRealNameThenDepositIsPaidAndRentOrdered() throws Exception {
        login(PHONE);
        // The lease screen is reached through its ARouter path and then built from the intent that
        // was started.
        ARouter.getInstance().build("/main/carLease").navigation();
        CarLeaseActivity lease = open(CarLeaseActivity.class, awaitStarted(CarLeaseActivity.class));
        RecyclerView rv = lease.findViewById(R.id.rv_recommend);
        assertTrue(((TextView) firstRow(rv).findViewById(R.id.tv_price)).getText().toString().startsWith("120/天"));
        tap(firstRow(rv));

        CarLeaseDetailActivity detail = open(CarLeaseDetailActivity.class, awaitStarted(CarLeaseDetailActivity.class));
        await(() -> ((TextView) detail.findViewById(R.id.tv1)).length() > 0);
        tap(withText(detail, "立即用车"));
        // Asking to use the car before the identity is verified shows the dialog fragment tagged
        // identity.
        await(() -> identityDialog(detail) != null && identityDialog(detail).isShowing());
        tap(identityDialog(detail).findViewById(R.id.tv_confirm));

        CarLeaseIdentityActivity identity = open(CarLeaseIdentityActivity.class, awaitStarted(CarLeaseIdentityActivity.class));
        ((EditText) identity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) identity.findViewById(R.id.et_id_card)).setText("110101199001011234");
        tap(identity.findViewById(R.id.iv_face));
        pickImage(identity);
        tap(identity.findViewById(R.id.iv_back_img));
        pickImage(identity);
        tap(withText(identity, "提交认证"));
        assertEquals("提交成功，请等待审核", awaitToast());
        // The success toast and the finishing screen show that the submission with both pictures
        // was accepted.
        assertTrue(identity.isFinishing());

        // Clearing the recorded toasts keeps the earlier message from matching the next expected
        // one.
        ShadowToast.reset();
        tap(withText(detail, "立即用车"));
        assertEquals("实名认证审核中，请稍后操作", awaitToast());
        // While the review is pending the detail screen refuses. Approving the review lets the
        // same tap open the deposit screen.
        server.review(PHONE, true);
        tap(withText(detail, "立即用车"));
        LeaseDepositChargeActivity deposit = open(LeaseDepositChargeActivity.class, awaitStarted(LeaseDepositChargeActivity.class));
        tap(withText(deposit, "立即支付"));
        assertEquals("请选择支付方式", awaitToast());
        ShadowToast.reset();
        tap(withText(deposit, "微信支付"));
        tap(withText(deposit, "立即支付"));
        // WeChat answers only when the payment is done; the provider marks it paid, then WeChat reports back
        await(() -> field(deposit, "orderNo") != null);
        // The order number exists only after the screen's order request answers, so markPaid waits
        // for it. Posting the event afterwards makes the screen see a paid order.
        assertTrue(server.markPaid((String) field(deposit, "orderNo")));
        EventBus.getDefault().post(new WeixinPayEvent());
        await(() -> deposit.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        tap(withText(deposit, "去租车"));
        CarLeasePayActivity pay = open(CarLeasePayActivity.class, awaitStarted(CarLeasePayActivity.class));
        assertTrue(deposit.isFinishing());

        tap(withText(pay, "微信支付"));
        tap(withText(pay, "立即支付"));
        // Rent needs both a start and an end time; both pickers below confirm today's date.
        assertEquals("请选择借用的起止时间", awaitToast());
        pickDate(pay, R.id.tv_start_time);
        pickDate(pay, R.id.tv_end_time);
        tap(withText(pay, "立即支付"));
        await(() -> field(pay, "leaseOrder") != null);
        String orderNo = ((LeaseOrderDTO) field(pay, "leaseOrder")).getOrder_no();
        // markPaid's result is polled until the server accepts this order number.
        await(() -> server.markPaid(orderNo));
        EventBus.getDefault().post(new WeixinPayEvent());
        await(() -> pay.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);
        tap(withText(pay, "完成"));
        assertTrue(pay.isFinishing());

        LeaseOrderListActivity orders = Robolectric.buildActivity(LeaseOrderListActivity.class).setup().get();
        View row = firstRow(orders.findViewById(R.id.rv));
        assertEquals(orderNo, ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("已支付", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // With start and end both today, the order is counted as one day.
        assertEquals("1天", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        tap(row.findViewById(R.id.ll_item));
        LeaseOrderDetailsActivity shown = open(LeaseOrderDetailsActivity.class, awaitStarted(LeaseOrderDetailsActivity.class));
        await(() -> "1天".contentEquals(((TextView) shown.findViewById(R.id.tv_day)).getText()));
    }

    @Test
    public void joiningAsAStoreMemberIsPaidThenLeadsToPublishing() throws Exception {
        login("13800000011");
        CarLeaseActivity lease = Robolectric.buildActivity(CarLeaseActivity.class).setup().get();
        tap(withText(lease, "我要发布"));
        CarLeaseJoinActivity join = open(CarLeaseJoinActivity.class, awaitStarted(CarLeaseJoinActivity.class));
        tap(withText(join, "个人会员"));
        tap(withText(join, "微信支付"));
        tap(withText(join, "立即支付"));
        assertEquals("请将信息填写完整", awaitToast());
        String[] form = {"小张租车", "张三", "13800000011", "杭州市拱墅区"};
        int[] ids = {R.id.tv_table_con1, R.id.tv_table_con2, R.id.tv_table_con3, R.id.tv_table_con4};
        // form and ids are parallel arrays: form[i] is typed into the field ids[i].
        for (int i = 0; i < ids.length; i++) ((EditText) join.findViewById(ids[i])).setText(form[i]);
        tap(withText(join, "立即支付"));
        await(() -> field(join, "orderNo") != null);
        assertTrue(server.markPaid((String) field(join, "orderNo")));
        EventBus.getDefault().post(new WeixinPayEvent());
        open(CarLeaseReleaseActivity.class, awaitStarted(CarLeaseReleaseActivity.class));
        // After payment the release screen is started and the join screen finishes.
        assertTrue(join.isFinishing());

        // a member goes straight to publishing
        tap(withText(lease, "我要发布"));
        // The lease screen built at the start is reused; the release intent is only checked here,
        // not built.
        assertNotNull(awaitStarted(CarLeaseReleaseActivity.class));
    }

    /** Chooses the gallery in the photo-source list dialog, then answers the picker with one file. */
    public static void pickFromGallery(Activity screen) throws Exception {
        // Depends on the latest dialog being the list that the photo slot tap just opened;
        // pickImage then answers the picker that this choice started.
        listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        pickImage(screen);
    }

    public static android.widget.ListView listIn(View v) {
        // Same depth-first search as inView, but returns the first ListView found, or null.
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView f = listIn(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    /** Confirms the first choice of the wheel dialog that the field opened. */
    static void pickFirst(CarLeaseReleaseActivity release, int id) throws Exception {
        tap(release.findViewById(id));
        // The wheel dialog is found by its fragment tag; if the tap opened none, the null fragment
        // throws NullPointerException.
        DialogFragment wheel = (DialogFragment) release.getSupportFragmentManager().findFragmentByTag("wheel");
        tap(inView(wheel.getDialog().getWindow().getDecorView(), "确定"));
        assertTrue(((TextView) release.findViewById(id)).length() > 0);
    }

    @Test
    public void aMemberPublishesALeaseCarWithItsPhotos() throws Exception {
        login("13800000014");
        CarLeaseReleaseActivity release = Robolectric.buildActivity(CarLeaseReleaseActivity.class).setup().get();
        tap(withText(release, "发布"));
        assertEquals("请将信息填写完整", awaitToast());
        // A zero in ids marks a field that is not typed (positions 5 and 8, which are chosen from
        // wheels below), so its empty form entry is never used.
        String[] form = {"示例品牌", "浙A12345", "2022", "VIN000111", "S1", "", "白色", "5", "", "3000", "150", "1", "30", "13800000014"};
        int[] ids = {R.id.tv_table_con0, R.id.tv_table_con1, R.id.tv_table_con2, R.id.tv_table_con3, R.id.tv_table_con4, 0, R.id.tv_table_con6,
                R.id.tv_table_con7, 0, R.id.tv_table_con9, R.id.tv_table_con10, R.id.tv_table_con11, R.id.tv_table_con12, R.id.tv_table_con13};
        for (int i = 0; i < ids.length; i++) if (ids[i] != 0) ((EditText) release.findViewById(ids[i])).setText(form[i]);
        ((EditText) release.findViewById(R.id.et_desctriction)).setText("车况良好");
        ((EditText) release.findViewById(R.id.et_remark)).setText("无");
        pickFirst(release, R.id.tv_table_con5);
        pickFirst(release, R.id.tv_table_con8);
        tap(withText(release, "交强险"));
        ShadowToast.reset();
        tap(withText(release, "发布"));
        // Once the form is complete, publishing is refused only for the missing car pictures.
        assertEquals("请正确添加车辆图片", awaitToast());
        // Each of the six photo slots opens the photo-source dialog and then takes one gallery
        // image.
        for (int id : new int[]{R.id.rl_front_img, R.id.rl_flank_img, R.id.rl_45_angle_img, R.id.rl_back_img, R.id.rl_front_interior_img, R.id.rl_back_interior_img}) {
            tap(release.findViewById(id));
            pickFromGallery(release);
        }
        ShadowToast.reset();
        tap(withText(release, "发布"));
        assertEquals("发布成功", awaitToast());
        assertTrue(release.isFinishing());
    }

    @Test
    public void pickingAStoreReturnsIt() throws Exception {
        login("13800000015");
        StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        View row = firstRow(stores.findViewById(R.id.rv));
        String name = ((TextView) row.findViewById(R.id.tv_store_name)).getText().toString();
        assertFalse(name.isEmpty());
        tap(row);
        // Result code 10102 and the dto extra carry the chosen store back to the caller; the
        // returned name must equal the one shown in the row.
        assertEquals(10102, shadowOf(stores).getResultCode());
        assertEquals(name, ((com.drarotra.driver.WDUnit.http.dto.StoreListDTO) shadowOf(stores).getResultIntent().getSerializableExtra("dto")).getStore_name());
        assertTrue(stores.isFinishing());
    }
}
