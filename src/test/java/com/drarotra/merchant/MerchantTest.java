/*
 * Gives the merchant tests a logged-in store and helpers to drive its screens. login signs a phone
 * in through the app's user API and keeps the session in UserSession, for the screens, and in the
 * session field, for direct shop calls. certified, depositPaid and listing send that session, so
 * login must run first. Each network reply goes through answer, which turns a LiveData reply into
 * its data or fails the test. The view helpers walk a screen's tree by text or content
 * description, and pickPhoto answers a gallery request with a small file from the cache directory.
 */
package com.drarotra.merchant;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiFactory;
import com.drarotra.core.http.ApiResponse;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.merchant.domain.response.AliPayResponse;
import com.drarotra.merchant.domain.response.BicycleResponse;
import com.drarotra.user.domain.response.LoginResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.api2.TwoShopApi;
import app.module.base.util.UserSession;
import user.api.UserApi;

/** A merchant logged in through the app's own login call; the store's gates set through the app's shop API and the operator. */
abstract class MerchantTest extends AppTest {
    /**
     * Null until login runs; every shop call here sends it as its first argument.
     */
    protected String session;

    /**
     * The observer stays registered and stores each emitted reply, and the wait ends once one has
     * been stored. A reply other than a success fails the test, with the reply's string form as
     * the message; a success yields its data, which may be null.
     */
    static <T> T answer(LiveData<ApiResponse<T>> live) throws InterruptedException {
        AtomicReference<ApiResponse<T>> got = new AtomicReference<>();
        live.observeForever(got::set);
        await(() -> got.get() != null);
        assertTrue(String.valueOf(got.get()), got.get() instanceof ApiResponse.ApiSuccessResponse);
        return ((ApiResponse.ApiSuccessResponse<T>) got.get()).getData();
    }

    static TwoShopApi shop() {
        return ApiFactory.getInstance().getApi(TwoShopApi.class);
    }

    /**
     * The code is requested first because login takes the code the test server hands back for this
     * phone through smsCode. The phone also serves as the username.
     */
    protected void login(String phone) throws Exception {
        UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
        answer(api.sendMobileCode(phone));
        LoginResponse r = answer(api.login(phone, server.smsCode(phone)));
        UserSession.getInstance().setSessionId(r.getSession_id());
        UserSession.getInstance().setMobile(phone);
        UserSession.getInstance().setUsername(phone);
        UserSession.getInstance().setUserId(r.getUser_id());
        session = r.getSession_id();
    }

    /** The store certified by the operator (photos given as stored paths). */
    protected void certified(String phone) throws Exception {
        answer(shop().submitAuth(session, "l.png", "s.png", "f.png", "r.png", "110101199001011234", "张三", phone,
                "张三车行", "91330100MA0000000X", "浙江省杭州市", "文一路1号"));
        // Submitting leaves the store waiting for review; the operator's review with true is what
        // certifies it.
        server.review(phone, true);
    }

    /** The entry deposit ordered by Alipay, then marked paid by the payment provider (in-process). */
    protected void depositPaid() throws Exception {
        AliPayResponse pay = answer(shop().payDepositAlipay(session, 1));
        // The greedy pattern keeps the digits after the last out_trade_no=, so
        // "a&out_trade_no=42&b" becomes "42". If the key is absent, the whole string is passed to
        // markPaid unchanged.
        String no = pay.getStr().replaceAll(".*out_trade_no=(\\d+).*", "$1");
        assertTrue(server.markPaid(no));
    }

    protected int listing(int type, String brand, double price) throws Exception {
        // Every field except type, brand and price is fixed, so listings differ only in those
        // three.
        answer(shop().publishShelvesWithoutId(session, type, "1", "1", brand, "X1", price, 50, 20, "锂电池", 48, 60, 25, 1, 1,
                "m.png", "d.png"));
        // Returns the id of the first entry on page 0 of the product list, which is the listing
        // just made when a test publishes only once.
        List<BicycleResponse.ListBean> l = answer(shop().getProductList(session, 0)).getList();
        return l.get(0).getId();
    }

    protected MainActivity mainOn(int tab) throws Exception {
        return mainOn(null, tab);
    }

    /**
     * start may be null, which is what the one-argument form passes. The looper is idled after the
     * tab is selected so the work the selection posted has run before the caller reads the screen.
     */
    protected MainActivity mainOn(Intent start, int tab) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static <F extends Fragment> F fragment(MainActivity home, Class<F> type) {
        // Only fragments held directly by the support fragment manager are searched, not nested
        // ones. The first instance of the class wins, and finding none fails the test.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }

    /** A view without words (an image, a row) found by what it says to a user (content description). */
    static View described(View root, String text) {
        View v = find(root, text, true);
        assertNotNull("no view described as " + text, v);
        return v;
    }

    static View described(Activity a, String text) {
        return described(a.getWindow().getDecorView(), text);
    }

    static View textIn(View root, String text) {
        View v = find(root, text, false);
        assertNotNull("no view says " + text, v);
        return v;
    }

    /**
     * The search is depth-first in child order and returns the first match. A view that is not
     * VISIBLE ends the search of its whole subtree. Description mode matches any kind of view;
     * text mode matches only TextView and its subclasses. Both modes need the whole string to be
     * equal.
     */
    static View find(View v, String text, boolean description) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (description ? text.contentEquals(String.valueOf(v.getContentDescription()))
                : v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, description);
                if (f != null) return f;
            }
        return null;
    }

    /** Lets two seconds of the main looper's time pass (pull-to-refresh starts after its animation). */
    static void moment() {
        // Idling for a span also runs work posted with delays shorter than two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Confirms the open picker (its first choice). */
    static void confirmPicker() {
        // The picker must be the latest dialog and must have a visible view showing exactly that
        // text.
        Dialog d = ShadowDialog.getLatestDialog();
        textIn(d.getWindow().getDecorView(), "确定").performClick();
    }

    /** Taps the photo view, grants the storage permission, and picks a small image from the gallery. */
    static void pickPhoto(Activity a, String view) throws Exception {
        // The permission is granted before the tap so the view's click handling finds it already
        // given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        described(a, view).performClick();
        // The file name comes from the label's hash, so each photo slot gets its own file; picking
        // the same slot again overwrites it.
        File f = new File(a.getCacheDir(), view.hashCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}); }
        // The tap must have started an activity for result; otherwise this is null and the next
        // line throws.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // Looks only at fields declared on the runtime class, so an inherited field throws
        // NoSuchFieldException. The cast to T is unchecked, so a wrong type fails where the caller
        // uses the value.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }
}
