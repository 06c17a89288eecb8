/*
 * Runs the account jobs reached from the Mine tab, mostly on a signed-in user. Dialogs are
 * answered with confirm, which checks the latest MaterialDialog's text and presses its positive
 * button, or with choose, which clicks an entry of the latest list dialog. Picker results are fed
 * back as ImagePicker items. Each test then checks what reached the test server or UserSession, or
 * which intent was started, such as the dialler or the share sheet.
 */
package com.drarotra.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.FeedbackActivity;
import com.drarotra.driver.actvitys.MeSet;
import com.drarotra.driver.actvitys.Share;
import com.drarotra.driver.actvitys.UserEdit;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.ui.WebViewActivity;
import com.drarotra.home.ui.activity.CloseAccountActivity;
import com.drarotra.user.ui.activity.SendCodeActivity;
import com.lzy.imagepicker.ImagePicker;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import app.module.base.util.UserSession;
import app.modules.core.data.CacheStore;

/** J4 avatar, J6 settings, J7 log out, J8 close account, J9 feedback, J10 invite, J11 customer service: from the Mine tab. */
public class AccountJobsTest extends SignedInTest {

    /**
     * The latest dialog must be a MaterialDialog, or the cast throws; its content must match
     * exactly.
     */
    private static void confirm(String content) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(content, dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * Searches depth-first and returns the first ListView; unlike find, it does not check
     * visibility.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** Chooses the entry of the latest list dialog (camera or album). */
    private static void choose(int position) {
        // The looper is idled first so the dialog the tap queued exists before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // A row view is built from the adapter because performItemClick needs one; the position
        // also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void pickedPhotoIsUploadedAndTheNewAvatarShows() throws Exception {
        logIn("13800000104");
        tap(openMine(), "个人资料");
        UserEdit edit = next(UserEdit.class);
        // The profile shows the phone masked, keeping its first three and last four digits.
        assertEquals("138 **** 0104", ((TextView) edit.findViewById(R.id.phone)).getText().toString());

        tap(edit, "修改头像");
        choose(1);
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        // The reply carries ImagePicker's items result code and the picked photo. After the
        // upload, the session's avatar lies under the server's uploads path.
        shadowOf(edit).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, picked(photo("me")));
        expectToast("头像修改成功");
        assertTrue(UserSession.getInstance().getAvatar().startsWith(server.baseUrl() + "/uploads/"));
        assertNotNull(((ImageView) edit.findViewById(R.id.userimg)).getDrawable());
    }

    @Test
    public void settingsOpenTheAboutAgreementAndPrivacyPagesAndClearTheCache() throws Exception {
        logIn("13800000106");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        MeSet settings = openSettings();
        // 4096 bytes in the cache directory read as 4KB; clearing the cache deletes the file and
        // the screen then shows 0KB.
        assertEquals("4KB", ((TextView) settings.findViewById(R.id.cache)).getText().toString());

        tap(settings, "关于我们");
        WebViewActivity about = next(WebViewActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.page_title)).getText().toString());
        assertEquals("http://app.example/driverApi/site/about", shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());
        // Each pair holds a settings label and the path that ends its page's URL; the page title
        // must match the label.
        for (String[] page : new String[][]{{"用户协议", "agreement"}, {"隐私政策", "privacy"}}) {
            tap(settings, page[0]);
            WebViewActivity web = next(WebViewActivity.class);
            assertEquals(page[0], ((TextView) web.findViewById(R.id.page_title)).getText().toString());
            assertEquals("http://web.example/driverApi/site/" + page[1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }

        tap(settings, "清除缓存");
        confirm("清除应用中缓存的文件或图片");
        assertFalse(cached.exists());
        assertEquals("0KB", ((TextView) settings.findViewById(R.id.cache)).getText().toString());
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndInTheAppAndShowsLogin() throws Exception {
        logIn("13800000107");
        String session = UserSession.getInstance().getSessionId();
        tap(openSettings(), "退出登录");
        expectToast("退出账号成功");
        awaitStarted(SendCodeActivity.class);
        // Logging out empties both the session in UserSession and the token in CacheStore.
        assertEquals("", UserSession.getInstance().getSessionId());
        assertEquals("", CacheStore.getInstance(RuntimeEnvironment.getApplication()).getString("token"));
        // The old session is then sent to the server directly, and a data.code of 2 in the reply
        // is what the test takes as the server having ended it.
        JSONObject old = DriverApiClient.post("driver/get-invite-code", new JSONObject().put("key1", "session_id").put("value1", session), false);
        assertEquals(2, old.getJSONObject("data").getInt("code"));
    }

    @Test
    public void settingsWithoutASessionSendFeedbackAndLogOutToLogin() throws Exception {
        // No session is set here, so both feedback and log out lead to the login screen, log out
        // with an expired-account toast.
        MeSet settings = Robolectric.buildActivity(MeSet.class).setup().get();
        tap(settings, "意见反馈");
        awaitStarted(SendCodeActivity.class);
        tap(settings, "退出登录");
        expectToast("账号已过期");
        awaitStarted(SendCodeActivity.class);
    }

    @Test
    public void closeAccountWarnsAndOffersTheServiceLine() throws Exception {
        logIn("13800000108");
        tap(openSettings(), "注销账户");
        CloseAccountActivity close = next(CloseAccountActivity.class);
        // The warning must begin with the masked phone number.
        assertTrue(((TextView) close.findViewById(R.id.tip_info)).getText().toString().startsWith("手机号138 **** 0108账号注销后，将无法再次登录"));

        tap(close, "联系客服");
        confirm("0000-12345678");
        assertEquals("tel:0000-12345678", awaitAction(Intent.ACTION_DIAL).getDataString());
    }

    @Test
    public void feedbackWithPhotosReachesTheServerAndAnEmptyOneIsRefused() throws Exception {
        logIn("13800000109");
        tap(openSettings(), "意见反馈");
        FeedbackActivity feedback = next(FeedbackActivity.class);
        tap(feedback, "提交");
        expectToast("输入文字或者选择图片");

        ((RecyclerView) feedback.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        choose(1);
        ShadowActivity.IntentForResult album = shadowOf(feedback).getNextStartedActivityForResult();
        shadowOf(feedback).receiveResult(album.intent, ImagePicker.RESULT_CODE_ITEMS, picked(photo("pile"), photo("screen")));
        ((TextView) feedback.findViewById(R.id.edit)).setText("充电桩屏幕不亮");
        // The count is taken before submitting so the check below needs exactly one new entry.
        int before = server.feedback().size();
        tap(feedback, "提交");
        expectToast("提交成功");
        assertTrue(feedback.isFinishing());

        List<Map<String, Object>> all = server.feedback();
        assertEquals(before + 1, all.size());
        Map<String, Object> sent = all.get(all.size() - 1);
        assertEquals("充电桩屏幕不亮", sent.get("message"));
        Map<?, ?> images = (Map<?, ?>) sent.get("images");
        assertEquals(2, images.size());
        // Each image part's key must contain luban_disk_cache.
        for (Object part : images.keySet()) assertTrue(part.toString(), part.toString().contains("luban_disk_cache"));
    }

    @Test
    public void inviteShowsTheCodeFromTheServerAndOpensTheShareSheet() throws Exception {
        logIn("13800000110");
        tap(openMine(), "邀请好友");
        Share share = next(Share.class);
        TextView code = share.findViewById(R.id.invite_code);
        await(() -> code.getText().length() > 0);
        // The invite code is D followed by the user id.
        assertEquals("D" + UserSession.getInstance().getUserId(), code.getText().toString());

        tap(share, "立即邀请");
        Intent sheet = awaitAction(Intent.ACTION_CHOOSER);
        // The chooser wraps the share intent, whose text must hold the code both on its own and as
        // the invite parameter of the download page.
        String text = ((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(code.getText()) && text.contains("download.html?invite=" + code.getText()));
    }

    @Test
    public void inviteWithAnEndedSessionSendsToLogin() throws Exception {
        // With the session set to ended, opening the invite screen shows the expired toast, starts
        // login and finishes the screen.
        UserSession.getInstance().setSessionId("ended");
        Share share = Robolectric.buildActivity(Share.class).setup().get();
        expectToast("账号已过期");
        awaitStarted(SendCodeActivity.class);
        assertTrue(share.isFinishing());
    }

    @Test
    public void callServiceOpensTheDiallerWithTheServiceNumber() throws Exception {
        logIn("13800000111");
        MainActivity main = openMine();
        tap(main, "联系客服");
        // The dialog shows the service number, and confirming it dials that number.
        confirm("0000-00000000");
        assertEquals("tel:0000-00000000", awaitAction(Intent.ACTION_DIAL).getDataString());
    }
}
