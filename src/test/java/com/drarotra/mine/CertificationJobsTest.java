/*
 * Robolectric tests that drive the vehicle certification form through the app's screens against
 * the test server that AppTest provides. certify fills the form in a fixed order: one photo per
 * PHOTOS row through pickPhoto, the two picker rows through choose, then the plate, size and
 * weight fields, and finally the submit tap, after which it waits for the form to finish.
 * pickPhoto answers the gallery intent that the row tap starts with a real PNG from the temporary
 * folder, and choose confirms whatever the opened dialog shows. The Mine tab's status texts are
 * read from the fourth fragment of the main screen.
 */
package com.drarotra.mine;

import static com.drarotra.kuaiyun.home.DriverTabJobsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.mine.ui.activity.CarCertActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import app.modules.mine.ui.fragment.MineFragment;

/** J20 vehicle-owner certification, J21 the certification statuses on the Mine tab. */
public class CertificationJobsTest extends AppTest {
    /**
     * Holds the PNG files that pickPhoto writes; the JUnit rule creates the folder before each
     * test and deletes it afterwards.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Clicks the parent of the view showing the text, since the row container rather than its
     * label takes the click.
     */
    private static void tap(Activity a, String text) { ((View) withText(a, text).getParent()).performClick(); }

    /** The gallery (PictureSelector) answers with one cropped photo. */
    private void pickPhoto(CarCertActivity a, String row) throws Exception {
        // the selector ignores a second open within 800 ms
        Thread.sleep(850);
        tap(a, row);
        // The started gallery intent is taken before the result is delivered, because
        // receiveResult answers that particular intent.
        Intent gallery = shadowOf(a).getNextStartedActivity();
        // One file per row name inside the temporary folder; newFile refuses a name that already
        // exists there.
        File photo = dir.newFile(row.hashCode() + ".png");
        // A real 2x2 RGB image is written, so the file is a decodable PNG rather than an empty
        // file.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia m = new LocalMedia();
        // The result carries the file as the crop path of a single LocalMedia entry.
        m.setCutPath(photo.getPath());
        // putIntentResult packs the one-item list into the result intent, which is delivered with
        // RESULT_OK as the answer to the gallery intent.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    /**
     * Opens the row's picker dialog and confirms it unchanged, so the dialog's preset entry is
     * taken; the first test expects 蓝色车牌 for the plate type.
     */
    private static void choose(Activity a, String row) {
        tap(a, row);
        // The latest dialog is the one the tap just opened; it is searched through its own decor
        // view because it is not part of the activity's layout.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((View) withTextIn(picker.getWindow().getDecorView(), "确定")).performClick();
    }

    /**
     * Depth-first search for the first TextView whose text equals the string; returns null when no
     * view in the tree shows it.
     */
    private static View withTextIn(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = withTextIn(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * The second test expects 车辆照片 to be the field named when no photo has been picked at all.
     */
    private static final String[] PHOTOS = {"车辆照片", "身份证正面照", "身份证反面照", "驾驶证正本", "驾驶证副本", "行驶证正本", "行驶证副本"};

    /** Fills the form as a driver would and submits it. */
    private void certify(CarCertActivity form) throws Exception {
        // Each pick sleeps 850 ms first, so the seven photos take about six seconds.
        for (String row : PHOTOS) pickPhoto(form, row);
        choose(form, "车牌类型");
        choose(form, "车辆类型");
        // The text fields are set directly on the binding rather than typed key by key.
        form.binding.carNo.setText("浙A12345");
        form.binding.lengthInput.setText("2.4*1.5*1.2");
        form.binding.weightInput.setText("1.5");
        withText(form, "提交").performClick();
        // certify returns only once the form is finishing after the submit tap.
        await(form::isFinishing);
    }

    private static MineFragment mineTab(MainActivity main) {
        // Index 3 assumes the fragment manager holds the Mine fragment fourth, matching the four
        // tabs the login test counts.
        return (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
    }

    @Test
    public void theMainScreensOneTimeDialogLeadsToTheFormAndTheCertificationReachesTheServer() throws Exception {
        logIn(server, "13800000141");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A freshly logged-in number starts as 未认证; each test uses its own number, so no earlier
        // certification carries over.
        await(() -> mineTab(main).binding.totalText.getText().toString().equals("未认证"));
        withText(main, "去认证").performClick();
        // The form is built from the intent the 去认证 tap started, so it receives whatever extras
        // the main screen passed.
        CarCertActivity form = Robolectric.buildActivity(CarCertActivity.class, awaitStarted(CarCertActivity.class)).setup().get();

        certify(form);
        // Confirms that choose took the picker's preset plate type.
        assertEquals("蓝色车牌", form.binding.plateTypeText.getText().toString());
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingPhotoOrFieldIsNamedAndNothingIsSent() throws Exception {
        logIn(server, "13800000142");
        CarCertActivity form = Robolectric.buildActivity(CarCertActivity.class).setup().get();
        withText(form, "提交").performClick();
        // An empty form names the vehicle photo first.
        assertEquals("请上传车辆照片", ShadowToast.getTextOfLatestToast());
        for (String row : PHOTOS) pickPhoto(form, row);
        choose(form, "车牌类型");
        // With all photos and the plate type set but no plate number, the plate number is the next
        // field named.
        withText(form, "提交").performClick();
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mineTabShowsTheVehicleAndStoreStatusesTheServerHolds() throws Exception {
        logIn(server, "13800000143");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = mineTab(c.get());
        await(() -> mine.binding.totalText.getText().toString().equals("未认证"));
        // Both the total and the title texts start as 未认证 for this number.
        await(() -> mine.binding.titleText.getText().toString().equals("未认证"));
        // a submitted certification waits for review, then passes
        CarCertActivity form = Robolectric.buildActivity(CarCertActivity.class).setup().get();
        certify(form);
        // The pause and resume cycle is how the test makes the Mine tab read the status again
        // after the certification was submitted from another screen.
        c.pause().resume();
        await(() -> mine.binding.totalText.getText().toString().equals("审核中"));
        // The server approves the pending review for this number, so the next resume shows 已认证
        // instead of 审核中.
        server.review("13800000143", true);
        c.pause().resume();
        await(() -> mine.binding.totalText.getText().toString().equals("已认证"));
    }
}
