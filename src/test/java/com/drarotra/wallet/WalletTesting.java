package com.drarotra.wallet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiFactory;
import com.drarotra.core.http.ApiResponse;
import com.drarotra.driver.AppTest;
import com.drarotra.user.domain.response.LoginResponse;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.module.base.util.UserSession;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.server.Server;
import user.api.UserApi;

/** The wallet tests' user, the server's own endpoints for what other parts of the app do, WeChat's reply. */
final class WalletTesting {
    private static final OkHttpClient http = new OkHttpClient();

    private WalletTesting() { }

    static <T> T answer(LiveData<ApiResponse<T>> live) throws InterruptedException {
        AtomicReference<ApiResponse<T>> got = new AtomicReference<>();
        live.observeForever(got::set);
        AppTest.await(() -> got.get() != null);
        return ((ApiResponse.ApiSuccessResponse<T>) got.get()).getData();
    }

    /** Like AppTest.await, with the main looper's clock running (delayed posts, animations). */
    static void later(BooleanSupplier done) throws InterruptedException {
        AppTest.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** Logs in through the app's UserApi and stores the session as LoginResultCallback does. */
    static String login(Server server, String phone) throws InterruptedException {
        UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
        answer(api.sendMobileCode(phone));
        String code = server.smsCode(phone);
        assertNotNull(code);
        LoginResponse data = answer(api.login(phone, code));
        UserSession.getInstance().setMobile(phone);
        UserSession.getInstance().setSessionId(data.getSession_id());
        UserSession.getInstance().setUserId(data.getUser_id());
        return data.getSession_id();
    }

    /** A tap on the words: the touch reaches the nearest clickable view that holds them. */
    static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, String words) {
        tap(AppTest.withText(a, words));
    }

    /** A form POST to one of the server's own endpoints, with the session; its JSON answer. */
    static JSONObject post(Server server, String path, String... kv) throws Exception {
        FormBody.Builder f = new FormBody.Builder().add("session_id", UserSession.getInstance().getSessionId());
        for (int i = 0; i < kv.length; i += 2) f.add(kv[i], kv[i + 1]);
        return call(server, path, f.build());
    }

    private static JSONObject call(Server server, String path, RequestBody body) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(server.baseUrl() + path).post(body).build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /** Freight income: a shipper's order taken, picked up and delivered through the driver endpoints. */
    static void earnFreight(Server server, double money) throws Exception {
        String no = server.addFreightOrder("起点", "120.15,30.28", "终点", "120.16,30.29", money);
        for (String step : new String[]{"receiptOrder", "arrivalStartPoints", "arrivalEndPoints"})
            post(server, "/driver/trans/" + step, "order_no", no);
    }

    /** The vehicle certification sent and passed (the operator's review). */
    static void certifyDriver(Server server) throws Exception {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("session_id", UserSession.getInstance().getSessionId())
                .addFormDataPart("license_no", "浙A00001").addFormDataPart("car_model", "小面包车");
        for (String k : new String[]{"car_pic", "id_card_a", "id_card_b", "driver_card_a", "driver_card_b", "permit_card_a", "permit_card_b"})
            b.addFormDataPart(k, k + ".png", RequestBody.create(MediaType.get("image/png"), new byte[]{1}));
        call(server, "/driverApi/trans/cert", b.build());
        server.review(UserSession.getInstance().getPhone(), true);
    }

    /** The store certified, its deposit paid, an e-bike listed and bought: the merchant's income. */
    static void earnShopSale(Server server) throws Exception {
        post(server, "/driver/twoShop/auth", "business_license", "l.png", "id_card_front", "f.png", "id_card_reverse", "r.png",
                "id_card", "330100199001010011", "true_name", "张三", "mobile", UserSession.getInstance().getPhone(), "shop_name", "车行",
                "address", "杭州");
        server.review(UserSession.getInstance().getPhone(), true);
        server.markPaid(post(server, "/driver/twoShop/deposit", "pay_type", "1").getString("log_id"));
        int pro = post(server, "/driver/twoShop/shelves", "bicycle_type", "1", "brand", "示例", "model", "A1", "price", "1000",
                "main_pic", "m.png").getInt("pro_id");
        server.markPaid(server.placeShopOrder(pro, 1));
    }

    /** What the WeChat app sends back to the app's entry screen (the SDK's own intent form). */
    static <A extends Activity> A wechatReplies(Class<A> entry, BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "", pkg = "com.tencent.mm";
        int sdk = Build.VERSION_CODES.BASE;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg));
        return Robolectric.buildActivity(entry, i).setup().get();
    }
}
