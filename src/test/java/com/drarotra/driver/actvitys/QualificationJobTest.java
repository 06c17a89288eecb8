/*
 * Checks the driver-qualification flow: the status screen, the driver and vehicle forms, the city
 * chooser, the photo slots and the refusal reason. The @Before method gives each test a fresh
 * user. Photos come from the Gallery provider: photo() answers the pick intent with a media URI
 * that this provider resolves to a temp file, then writes the cropper's output file itself and
 * reports success. Results between separately built activities are forwarded by hand with
 * receiveResult. Server state is set directly through multipart posts and server.review, then read
 * back with authStatus().
 */
package com.drarotra.driver.actvitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiFactory;
import com.drarotra.core.http.ApiResponse;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.choosecity.ChooseCityActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import app.module.base.util.UserSession;
import user.api.UserApi;

/** U12: the qualification status, the driver and vehicle forms, the city chooser, the refusal reason. */
public class QualificationJobTest extends AppTest {
    /**
     * Phone counter shared by every caller of logIn in the same JVM, including other test classes,
     * so each login gets a number no earlier call used.
     */
    private static int next = 100;
    private String phone;

    /** The device's gallery: one picture. */
    public static class Gallery extends ContentProvider {
        static File picture;
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same one-row cursor whatever the URI or selection, so any image URI
         * under this authority resolves to the temp picture's path.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picture.getPath()});
            return c;
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Observes forever and never removes the observer; the cast assumes a success response, so an
     * error answer fails with ClassCastException instead of returning data.
     */
    private static <T> T answer(LiveData<ApiResponse<T>> live) throws InterruptedException {
        AtomicReference<ApiResponse<T>> got = new AtomicReference<>();
        live.observeForever(got::set);
        await(() -> got.get() != null);
        return ((ApiResponse.ApiSuccessResponse<T>) got.get()).getData();
    }

    /** A new user logged in on the app's code screen with the code the server sent; returns the phone. */
    public static String logIn(stub.server.Server server) throws Exception {
        // With next starting at 100, the first number is "13800004100", eleven digits; the counter
        // advances on each call.
        String phone = "1380000" + (4000 + next++);
        // The code is requested first so that the server has one to hand back through smsCode.
        answer(ApiFactory.getInstance().getApi(UserApi.class).sendMobileCode(phone));
        // The test only types the code; nothing else is tapped to log in.
        Robolectric.buildActivity(com.drarotra.user.ui.activity.LoginActivity.class, new Intent().putExtra("phone", phone)).setup().get()
                .binding.codeInput.setText(server.smsCode(phone));
        // The login counts as done only once the home screen has been started.
        awaitStarted(com.drarotra.driver.actvitys.kuaiyun.MainActivity.class);
        return phone;
    }

    @Before
    public void logIn() throws Exception {
        phone = logIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Gallery.picture = File.createTempFile("picture", ".png");
        // Registers Gallery under the authority "media", the authority of the URI that photo()
        // sends back.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // the file provider keeps the storage roots it first saw, and each test has its own
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static, hence setAccessible and get(null).
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    private static View tap(View v) {
        v.performClick();
        // Idling the main looper runs what the click posted, so the caller sees its effects at
        // once.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return v;
    }

    /** The row a user taps by the words it shows. */
    private static void tapRow(Activity a, String words) {
        tap((View) withText(a, words).getParent());
    }

    private static View inDialog(View v, String text) {
        // contentEquals compares characters, so a spanned text matches as well as a plain one.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // Depth-first through the children in order; the first match wins, and null means nothing
        // below v matched.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = inDialog(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static void tapInDialog(String text) throws Exception {
        // Waits for the latest dialog to be both showing and holding the text, since the dialog
        // may open or fill in after the tap that asked for it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && inDialog(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        // Fetched again after the wait, so the tap goes to the dialog that passed it.
        Dialog d = ShadowDialog.getLatestDialog();
        tap(inDialog(d.getWindow().getDecorView(), text));
    }

    /** Picks the gallery picture for an image slot and answers the crop as the system's cropper. */
    private static void photo(Activity a, int slot) throws Exception {
        tap(a.findViewById(slot));
        tapInDialog("打开相册");
        ShadowActivity s = shadowOf(a);
        // The first for-result start after choosing the gallery must be the pick.
        ShadowActivity.IntentForResult pick = s.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The URI's authority is "media", so the picked picture is read through Gallery.
        s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
        // The crop intent names its output as a URI in EXTRA_OUTPUT; the test creates that file
        // with a few bytes, because no cropper runs to write it.
        File out = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Reports the crop as done, which fills the slot.
        s.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
    }

    /** A picture picked for a slot whose crop is cancelled, then a capture cancelled: no crop starts for the capture. */
    private static void cancelledPhotos(Activity a, int slot) throws Exception {
        tap(a.findViewById(slot));
        tapInDialog("打开相册");
        ShadowActivity s = shadowOf(a);
        // Each receiveResult takes the next queued for-result intent: first the pick, answered OK
        // with the gallery picture,
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // then the crop it led to, cancelled with no data, which leaves the slot empty.
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        tap(a.findViewById(slot));
        tapInDialog("拍照");
        // The camera capture is cancelled too.
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult next = s.getNextStartedActivityForResult();
        // Passes when nothing more was started, or when what was started is not a crop.
        assertTrue(next == null || !"com.android.camera.action.CROP".equals(next.intent.getAction()));
    }

    private static void date(Activity a) throws Exception {
        tapRow(a, "请选择");
        // Accepts the date dialog as offered, without changing its value.
        tapInDialog("确定");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private JSONObject authStatus() throws Exception {
        // No images are sent, and the status object sits under "list" in the answer.
        return com.drarotra.driver.http.DriverApiClient.postWithImages("driver/get-auth-status",
                new JSONObject().put("key1", "session_id").put("value1", UserSession.getInstance().getSessionId()), null).getJSONObject("list");
    }

    @Test
    public void statusScreenShowsTheStateAndOpensTheForms() throws Exception {
        AuthStatus1Activity status = Robolectric.buildActivity(AuthStatus1Activity.class).setup().get();
        TextView state = status.findViewById(R.id.tv_auth_status);
        // Waits for the status text to be filled before reading it.
        await(() -> state.getText().length() > 0);
        // A user with nothing sent is shown as unverified, and both rows open their forms.
        assertEquals("未认证!", state.getText().toString());
        tapRow(status, "司机信息认证");
        awaitStarted(Auth1Activity.class);
        tapRow(status, "车辆信息认证");
        awaitStarted(Auth2Activity.class);
    }

    @Test
    public void driverQualificationIsSentWithCityPhotosAndDates() throws Exception {
        Auth1Activity form = Robolectric.buildActivity(Auth1Activity.class).setup().get();
        // Submitting the empty form first complains about the city.
        tap(form.findViewById(R.id.pick_up));
        assertEquals("请选择开通网约车服务的所在城市", awaitToast());

        tapRow(form, "请选择开通网约车服务的所在城市");
        ShadowActivity.IntentForResult choose = shadowOf(form).getNextStartedActivityForResult();
        // The chooser is started for a result.
        assertEquals(ChooseCityActivity.class.getName(), choose.intent.getComponent().getClassName());
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, choose.intent).setup().get();
        ((EditText) cities.findViewById(R.id.search_locate_content_et)).setText("杭州");
        ListView found = cities.findViewById(R.id.search_city_lv);
        // Searching 杭州 leaves exactly one match.
        assertEquals(1, found.getAdapter().getCount());
        // populateItems lays out the list's rows, so performItemClick has a row view to click.
        shadowOf(found).populateItems();
        shadowOf(found).performItemClick(0);
        tapInDialog("确定");
        assertTrue(cities.isFinishing());
        // Hands the chooser's result code and intent to the form as if they had come back on their
        // own.
        shadowOf(form).receiveResult(choose.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // The form shows the chosen city with its 市 suffix.
        assertNotNull(withText(form, "杭州市"));

        type(form, R.id.et_name, "张三");
        type(form, R.id.et_status, "已婚");
        type(form, R.id.et_efl, "英语四级");
        ShadowToast.reset();
        tap(form.findViewById(R.id.pick_up));
        // With the city and text fields filled, the next complaint is the missing hand-held ID
        // photo.
        assertEquals("请先上传手持身份证照片", awaitToast());

        photo(form, R.id.iv_hand_card);
        photo(form, R.id.iv_drive_licence_img);
        type(form, R.id.et_drive_licence_no, "330100199001011234");
        date(form);
        date(form);
        photo(form, R.id.network_car_licence_img);
        type(form, R.id.et_network_car_licence_no, "WY123456");
        date(form);
        date(form);
        type(form, R.id.et_urgent_name, "李四");
        type(form, R.id.et_urgent_relation, "配偶");
        type(form, R.id.et_urgent_tel, "13900000000");
        // The urgent contact's slot goes through a cancelled crop and a cancelled capture, so the
        // submit below is refused for that photo.
        cancelledPhotos(form, R.id.urgent_id_card_face_img);
        ShadowToast.reset();
        tap(form.findViewById(R.id.pick_up));
        assertEquals("请先上传紧急联系人手持身份证照片", awaitToast());
        photo(form, R.id.urgent_id_card_face_img);
        ShadowToast.reset();
        tap(form.findViewById(R.id.pick_up));
        assertEquals("信息提交成功！", awaitToast());
        await(form::isFinishing);
        JSONObject st = authStatus();
        // After the submit, the server records driver_auth_status 1.
        assertEquals(1, st.getInt("driver_auth_status"));
        // the vehicle's part is still to send: its row stays open
        AuthStatus1Activity status = Robolectric.buildActivity(AuthStatus1Activity.class).setup().get();
        await(() -> ((TextView) status.findViewById(R.id.tv_auth_status)).length() > 0);
        tapRow(status, "车辆信息认证");
        awaitStarted(Auth2Activity.class);
    }

    @Test
    public void vehicleQualificationIsSentWithPhotosAndDates() throws Exception {
        Auth2Activity form = Robolectric.buildActivity(Auth2Activity.class).setup().get();
        type(form, R.id.et_car_license_plate, "浙A12345");
        type(form, R.id.et_car_color, "白色");
        type(form, R.id.et_car_brand, "比亚迪");
        type(form, R.id.et_car_manufacturer, "比亚迪汽车");
        type(form, R.id.et_car_overhaul_status, "正常");
        tap(form.findViewById(R.id.pick_up));
        // With the text fields filled but no dates, the form asks for the next annual inspection
        // date before mentioning any photo.
        assertEquals("请选择车辆下次年检时间", awaitToast());
        // Four date rows, each accepted as offered.
        for (int i = 0; i < 4; i++) date(form);
        cancelledPhotos(form, R.id.iv_run_licence_front_img);
        ShadowToast.reset();
        tap(form.findViewById(R.id.pick_up));
        assertEquals("请先上传行驶证正面照", awaitToast());
        for (int slot : new int[]{R.id.iv_run_licence_front_img, R.id.iv_run_licence_back_img, R.id.iv_man_car_img,
                R.id.iv_car_img, R.id.iv_car_insurance_policy_img, R.id.iv_network_car_transport_licence_img})
            photo(form, slot);
        type(form, R.id.et_network_car_transport_licence_no, "YS123456");
        type(form, R.id.et_satellite_position_device_brand, "北斗");
        type(form, R.id.et_satellite_position_device_model, "BD-1");
        ShadowToast.reset();
        tap(form.findViewById(R.id.pick_up));
        assertEquals("信息提交成功！", awaitToast());
        // The vehicle submit sets car_auth_status to 1 on the server.
        assertEquals(1, authStatus().getInt("car_auth_status"));
    }

    @Test
    public void refusedQualificationShowsItsReasonAndReopensTheForm() throws Exception {
        // papers sent earlier, refused by the operator
        okhttp3.RequestBody papers = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("session_id", UserSession.getInstance().getSessionId())
                .addFormDataPart("true_name", "张三").addFormDataPart("drive_licence_no", "330100199001011234").build();
        // Posts the driver papers straight to the server, so none of the form's own checks run;
        // the response is closed unread.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "/driverApi/driver/driver-auth")
                .post(papers).build()).execute().close();
        // The refusal is recorded against this user's phone.
        server.review(phone, false);

        AuthStatus1Activity status = Robolectric.buildActivity(AuthStatus1Activity.class).setup().get();
        TextView state = status.findViewById(R.id.tv_auth_status);
        await(() -> state.getText().length() > 0);
        assertEquals("认证不通过！", state.getText().toString());
        tapRow(status, "司机信息认证");
        Intent refused = awaitStarted(UncertifiedActivity.class);
        // flag "1" marks the driver part; the vehicle row uses "2".
        assertEquals("1", refused.getStringExtra("flag"));

        UncertifiedActivity reason = Robolectric.buildActivity(UncertifiedActivity.class, refused).setup().get();
        TextView text = reason.findViewById(R.id.tv_reason);
        // The reason screen fills this text only once its own request answers.
        await(() -> text.getText().length() > 0);
        assertEquals("未通过认证原因：资料不清晰，请重新上传", text.getText().toString());
        tap(withText(reason, "重新认证"));
        awaitStarted(Auth1Activity.class);
        // Reopening the form closes the reason screen.
        assertTrue(reason.isFinishing());
    }

    /**
     * Arguments after api are name, value pairs sent as form fields after session_id; an odd count
     * throws on kv[i + 1].
     */
    private void papers(String api, String... kv) throws Exception {
        okhttp3.MultipartBody.Builder b = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("session_id", UserSession.getInstance().getSessionId());
        for (int i = 0; i < kv.length; i += 2) b.addFormDataPart(kv[i], kv[i + 1]);
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "/driverApi/driver/" + api).post(b.build()).build())
                .execute().close();
    }

    @Test
    public void rowsComeBackWhenTheReviewedQualificationIsRefused() throws Exception {
        // both papers sent: under review, the rows are hidden
        papers("driver-auth", "true_name", "张三", "drive_licence_no", "330100199001011234");
        papers("car-auth", "car_license_plate", "浙A12345");
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // later.
        org.robolectric.android.controller.ActivityController<AuthStatus1Activity> screen = Robolectric.buildActivity(AuthStatus1Activity.class).setup();
        TextView state = screen.get().findViewById(R.id.tv_auth_status);
        await(() -> state.getText().toString().equals("审核中!"));
        // While both papers are pending, the driver row is hidden, so it can't be tapped.
        assertEquals(View.GONE, screen.get().findViewById(R.id.rl_driver).getVisibility());

        // refused by the operator; the user comes back to the screen
        server.review(phone, false);
        // A pause and resume stand for the user coming back; the status text then changes, which
        // shows the screen reloads it on resume.
        screen.pause().resume();
        await(() -> state.getText().toString().equals("认证不通过！"));
        tapRow(screen.get(), "司机信息认证");
        assertEquals("1", awaitStarted(UncertifiedActivity.class).getStringExtra("flag"));
        tapRow(screen.get(), "车辆信息认证");
        // The vehicle row starts the same reason screen, this time with flag "2".
        assertEquals("2", awaitStarted(UncertifiedActivity.class).getStringExtra("flag"));
    }
}
