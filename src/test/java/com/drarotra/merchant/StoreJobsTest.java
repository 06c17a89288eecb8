/*
 * Drives the two gates before publishing. Without certification, the publish button opens the
 * certification form. The form's checks are met one by one: name, then region, then the four
 * photos. Submitting then finishes the form, and the API reports status 1 before review. A
 * certified store shows its details from the Mine tab. A store without the deposit is sent to the
 * pay screen: a failed Alipay attempt keeps it open, and the deposit paid through the API lets
 * publishing open PublishCarActivity.
 */
package com.drarotra.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.merchant.ui.activity.AuthDetailActivity;
import com.drarotra.merchant.ui.activity.PublishCarActivity;
import com.drarotra.merchant.ui.activity.StoreCertificationActivity;
import com.drarotra.merchant.ui.activity.StorePayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.databinding4.OrderListBinding;
import app.modules.mine.ui.fragment.MineFragment;

/** J51 certify the store, J52 its details, J53 the entry deposit; the two gates before publishing. */
public class StoreJobsTest extends MerchantTest {

    @Test
    public void publishingFirstAsksForCertificationWhichUploadsPhotosAndSendsTheFields() throws Exception {
        login("13810000051");
        MainActivity home = mainOn(R.id.nv_merchant);
        described(home, "发布车辆").performClick();
        Intent i = awaitStarted(StoreCertificationActivity.class);
        StoreCertificationActivity cert = Robolectric.buildActivity(StoreCertificationActivity.class, i).setup().get();

        withText(cert, "提交认证").performClick();
        assertEquals("请输入姓名", awaitToast());
        cert.binding.nameInput.setText("张三");
        cert.binding.cardNumberInput.setText("110101199001011234");
        cert.binding.phoneInput.setText("13810000051");
        cert.binding.shopNameInput.setText("张三车行");
        cert.binding.creditCodeInput.setText("91330100MA0000000X");
        // Toasts are cleared before each submit so the next check compares against this submit's
        // message.
        ShadowToast.reset();
        withText(cert, "提交认证").performClick();
        assertEquals("请选择地址", awaitToast());
        // The region comes from a picker dialog confirmed on its first choice.
        described(cert, "选择地区").performClick();
        confirmPicker();
        assertTrue(cert.binding.addressView.getText().length() > 0);
        cert.binding.addressDetailInput.setText("文一路1号");

        ShadowToast.reset();
        withText(cert, "提交认证").performClick();
        assertEquals("请填写完整的认证信息", awaitToast());

        // Labels and field names are paired by index. After each pick the test waits until the
        // activity has stored the photo's URL in the matching field.
        String[] photos = {"身份证正面", "身份证反面", "营业执照", "门店照片"};
        String[] slots = {"idCardFrontUrl", "idCardBackUrl", "licenseUrl", "storefrontUrl"};
        for (int n = 0; n < 4; n++) {
            pickPhoto(cert, photos[n]);
            String slot = slots[n];
            // field throws checked exceptions, which the condition lambda cannot throw, so they
            // are rethrown as AssertionError.
            await(() -> { try { return field(cert, slot) != null; } catch (Exception e) { throw new AssertionError(e); } });
        }
        String license = field(cert, "licenseUrl");
        withText(cert, "提交认证").performClick();
        await(cert::isFinishing);

        assertEquals(1, answer(shop().checkAuth(session)).getAuth_status());
        server.review("13810000051", true);
        // The stored license must end with the URL the form kept, which shows the uploaded photo
        // was sent rather than a fixed path.
        assertTrue(answer(shop().getAuthDetail(session)).getDetail().getBusiness_license().endsWith(license));
    }

    @Test
    public void certifiedStoreShowsItsDetailsFromTheMineTab() throws Exception {
        login("13810000052");
        certified("13810000052");
        MainActivity home = mainOn(R.id.nv_mine);
        MineFragment mine = fragment(home, MineFragment.class);
        await(() -> "审核通过".contentEquals(((OrderListBinding) mine.binding).titleText.getText()));
        described(home, "店铺认证").performClick();
        Intent i = awaitStarted(AuthDetailActivity.class);
        AuthDetailActivity detail = Robolectric.buildActivity(AuthDetailActivity.class, i).setup().get();
        await(() -> detail.binding.trueName.getText().length() > 0);
        assertEquals("张三", detail.binding.trueName.getText().toString());
        assertEquals("110101199001011234", detail.binding.cardNumber.getText().toString());
        assertEquals("张三车行", detail.binding.shopName.getText().toString());
        // The shown address joins the region and the street as certified submitted them.
        assertEquals("浙江省杭州市文一路1号", detail.binding.addressDetail.getText().toString());
    }

    @Test
    public void certifiedStorePaysTheDepositBeforePublishing() throws Exception {
        login("13810000053");
        certified("13810000053");
        MainActivity home = mainOn(R.id.nv_merchant);
        described(home, "发布车辆").performClick();
        Intent i = awaitStarted(StorePayActivity.class);
        assertEquals(1000.0, i.getDoubleExtra("deposit", 0), 0);
        StorePayActivity pay = Robolectric.buildActivity(StorePayActivity.class, i).setup().get();
        // The deposit extra appears in the text with its decimal part, as 1000.0.
        assertEquals("交纳1000.0元平台入驻费", pay.binding.depositView.getText().toString());

        described(pay, "支付宝支付").performClick();
        withText(pay, "立即支付").performClick();
        // The Alipay attempt fails inside the test and the screen stays open, so the deposit is
        // paid through the API instead.
        assertEquals("支付失败", awaitToast());
        assertTrue(!pay.isFinishing());

        depositPaid();
        described(home, "发布车辆").performClick();
        assertNotNull(awaitStarted(PublishCarActivity.class));
    }
}
