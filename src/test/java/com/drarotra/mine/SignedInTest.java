package com.drarotra.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.drarotra.core.http.ApiFactory;
import com.drarotra.core.http.ApiResponse;
import com.drarotra.driver.AppTest;
import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.MeSet;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.user.domain.response.LoginResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import app.module.base.util.UserSession;
import user.api.UserApi;

/** A user logged in through the app's own login API, the session stored as LoginResultCallback stores it. */
public abstract class SignedInTest extends AppTest {

    private static <T> ApiResponse<T> answer(LiveData<ApiResponse<T>> live) throws InterruptedException {
        AtomicReference<ApiResponse<T>> got = new AtomicReference<>();
        live.observeForever(got::set);
        await(() -> got.get() != null);
        return got.get();
    }

    protected void logIn(String phone) throws Exception {
        UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
        answer(api.sendMobileCode(phone));
        LoginResponse login = ((ApiResponse.ApiSuccessResponse<LoginResponse>) answer(api.login(phone, server.smsCode(phone)))).getData();
        UserSession.getInstance().setMobile(phone);
        UserSession.getInstance().setSessionId(login.getSession_id());
        UserSession.getInstance().setUsername(phone);
        UserSession.getInstance().setAvatar(login.getAvatar_src());
        UserSession.getInstance().setUserId(login.getUser_id());
    }

    /** The main screen on its Mine tab. */
    protected MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nv_mine);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Builds the screen that the app started last, with the extras its caller passed. */
    protected static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, awaitStarted(screen)).setup().get();
    }

    protected MeSet openSettings() throws InterruptedException {
        tap(openMine(), "设置");
        return next(MeSet.class);
    }

    /** A small photo in the gallery (noise, so that it is large enough to be compressed). */
    protected static ImageItem photo(String name) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, random.nextInt());
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name + ".png");
        ImageIO.write(image, "png", file);
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }

    /** What the picker answers when the user ticks these photos. */
    protected static Intent picked(ImageItem... items) {
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Arrays.asList(items)));
    }

    /** The next started activity with this action (dialler, share sheet...). */
    protected static Intent awaitAction(String action) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && !action.equals(i.getAction())) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            next[0] = i;
            return i != null;
        });
        return next[0];
    }

    private static boolean says(View v, String text) {
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (says(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Waits for this toast (a plain one, or one with its own view, as utilcode's); shows the last one if it does not come. */
    protected static void expectToast(String text) throws InterruptedException {
        try {
            await(() -> text.equals(ShadowToast.getTextOfLatestToast())
                    || ShadowToast.getLatestToast() != null && says(ShadowToast.getLatestToast().getView(), text));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps the row (or button) that shows the text; then the frame ends (ButterKnife takes taps again). */
    protected static void tap(Activity activity, String text) {
        View v = withText(activity, text);
        (v.hasOnClickListeners() || !(v.getParent() instanceof View) ? v : (View) v.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
