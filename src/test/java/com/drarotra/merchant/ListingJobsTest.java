/*
 * Tests a merchant's listings. It lists e-bikes by the types the server sends and deletes one,
 * publishes a listing through the spec form and the photo page and then edits it, and opens a
 * listing's detail. Each test first opens a store through MerchantTest's login, certification and
 * deposit steps. It then drives the merchant tab of MainActivity and checks the outcome through
 * the shop API. `row` climbs from a text to its list row, and `page` finds the list page created
 * for a given type.
 */
package com.drarotra.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.R;
import com.drarotra.driver.actvitys.kuaiyun.MainActivity;
import com.drarotra.merchant.domain.response.BicycleResponse;
import com.drarotra.merchant.ui.activity.GoodsDetailActivity;
import com.drarotra.merchant.ui.activity.PublishCarActivity;
import com.drarotra.merchant.ui.activity.PublishCarImgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.merchant.fragment.CarListFragment;
import app.merchant.fragment.MerchantIndexFragment;

/** J50 my listings by type and delete, J54 publish and edit a listing, J55 a listing's detail. */
public class ListingJobsTest extends MerchantTest {

    private void openStore(String phone) throws Exception {
        // The three steps run in this order before any listing or merchant screen is used.
        login(phone);
        certified(phone);
        depositPaid();
    }

    /** The list row (the recycler's child) that shows the text. */
    static View row(View root, String text) {
        // This climbs parent views until the direct child of a RecyclerView is reached. The text
        // must lie inside a list row, or the climb runs past the root view.
        View v = textIn(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View page(MerchantIndexFragment merchant, int type) {
        // Each CarListFragment page is told its type through a "type" argument. This returns null
        // until the pager has created that page, so callers only look inside await.
        for (Fragment f : merchant.getChildFragmentManager().getFragments())
            if (f instanceof CarListFragment && f.getArguments().getInt("type") == type) return f.getView();
        return null;   // not created yet
    }

    @Test
    public void listsMyEbikesByTheServersTypesAndDeletesOne() throws Exception {
        openStore("13810000050");
        // A listing of type 1 and one of type 2 are created. Page 0 later shows both of them,
        // while page 2 shows only the type-2 listing.
        listing(1, "雅迪", 2999);
        listing(2, "爱玛", 3999);
        MainActivity home = mainOn(R.id.nv_merchant);
        MerchantIndexFragment merchant = fragment(home, MerchantIndexFragment.class);
        // The four tabs come from the server's list of types, so the test waits for them before
        // reading a tab's title.
        await(() -> merchant.binding.tabLayout.getTabCount() == 4);
        assertEquals("电动摩托车", merchant.binding.tabLayout.getTabAt(2).getText().toString());
        await(() -> find(page(merchant, 0), "爱玛 X1", false) != null && find(page(merchant, 0), "雅迪 X1", false) != null);

        // Selecting tab 2 creates its page, and the test waits for that page to show the type-2
        // listing.
        merchant.binding.tabLayout.getTabAt(2).select();
        await(() -> find(page(merchant, 2), "爱玛 X1", false) != null);
        assertNull(find(page(merchant, 2), "雅迪 X1", false));

        merchant.binding.tabLayout.getTabAt(0).select();
        await(() -> find(page(merchant, 0), "雅迪 X1", false) != null);
        // The delete button is looked up inside the listing's own row, so it removes that listing
        // and not another.
        textIn(row(page(merchant, 0), "雅迪 X1"), "删除").performClick();
        await(() -> find(page(merchant, 0), "雅迪 X1", false) == null);
        // After the delete the server holds one listing for this merchant.
        assertEquals(1, answer(shop().getProductList(session, 0)).getList().size());
    }

    @Test
    public void publishesAListingWithSpecsAndPhotosThenEditsIt() throws Exception {
        openStore("13810000054");
        MainActivity home = mainOn(R.id.nv_merchant);
        described(home, "发布车辆").performClick();
        PublishCarActivity form = Robolectric.buildActivity(PublishCarActivity.class, awaitStarted(PublishCarActivity.class)).setup().get();
        // The form waits until its private distributionTypes field, read by reflection, has
        // loaded, before the pickers are used.
        await(() -> { try { return field(form, "distributionTypes") != null; } catch (Exception e) { throw new AssertionError(e); } });

        withText(form, "去上传图片").performClick();
        // Moving to the photo page without a type is refused with a toast, so a type must be
        // chosen first.
        assertEquals("请选择类型", awaitToast());
        described(form, "选择类型").performClick();
        // confirmPicker accepts the type picker's current choice, which shows as the first e-bike
        // type.
        confirmPicker();
        assertEquals("电动自行车", form.binding.bicycleTypeView.getText().toString());
        described(form, "选择颜色").performClick();
        await(() -> find(form.getWindow().getDecorView(), "白色", false) != null);
        row(form.getWindow().getDecorView(), "白色").performClick();
        withText(form, "确定").performClick();
        assertEquals("白色", form.binding.colorsView.getText().toString());
        described(form, "选择配送方式").performClick();
        await(() -> find(form.getWindow().getDecorView(), "快递", false) != null);
        row(form.getWindow().getDecorView(), "快递").performClick();
        withText(form, "确定").performClick();
        assertEquals("快递", form.binding.distributionView.getText().toString());
        form.binding.brandInput.setText("新日");
        form.binding.modelInput.setText("X2");
        form.binding.priceInput.setText("2599");
        form.binding.feeInput.setText("50");
        form.binding.batteryCapacityInput.setText("20");
        form.binding.batteryTypeInput.setText("锂电池");
        form.binding.voltageInput.setText("48");
        form.binding.enduranceInput.setText("60");
        form.binding.maxSpeedInput.setText("25");
        // The not-foldable choice is stored as is_fold 0, which the detail check below confirms.
        form.binding.rbFoldFalse.setChecked(true);
        withText(form, "去上传图片").performClick();

        Intent next = awaitStarted(PublishCarImgActivity.class);
        PublishCarImgActivity photos = Robolectric.buildActivity(PublishCarImgActivity.class, next).setup().get();
        ShadowToast.reset();
        withText(photos, "发布").performClick();
        // Publishing with no photo is refused with a toast.
        assertEquals("请上传照片", awaitToast());
        pickPhoto(photos, "上传主图");
        // After each pick the test waits for that list to hold one photo.
        await(() -> photos.binding.mainRecycler.getAdapter().getItemCount() == 1);
        pickPhoto(photos, "上传详情图");
        await(() -> photos.binding.detailRecycler.getAdapter().getItemCount() == 1);
        withText(photos, "发布").performClick();
        await(() -> find(photos.getWindow().getDecorView(), "确定", false) != null);
        withText(photos, "确定").performClick();
        // Confirming the publish restarts the main screen, which is rebuilt on the merchant tab
        // from the new intent.
        home = mainOn(awaitStarted(MainActivity.class), R.id.nv_merchant);

        List<BicycleResponse.ListBean> mine = answer(shop().getProductList(session, 1)).getList();
        assertEquals("新日 X2", mine.get(0).getTitle());
        // The spec form's values reach the server: the listing's title joins the brand and model,
        // and is_fold is 0.
        assertEquals(0, answer(shop().getProductDetail(session, mine.get(0).getId())).getDetail().getIs_fold());

        MerchantIndexFragment merchant = fragment(home, MerchantIndexFragment.class);
        await(() -> find(page(merchant, 0), "新日 X2", false) != null);
        textIn(row(page(merchant, 0), "新日 X2"), "编辑").performClick();
        PublishCarActivity edit = Robolectric.buildActivity(PublishCarActivity.class, awaitStarted(PublishCarActivity.class)).setup().get();
        // The edit form loads the saved listing, so the test waits until the brand is filled in
        // before changing the price.
        await(() -> "新日".contentEquals(edit.binding.brandInput.getText()));
        assertEquals("白色", edit.binding.colorsView.getText().toString());
        edit.binding.priceInput.setText("2399");
        withText(edit, "去修改图片").performClick();
        PublishCarImgActivity editPhotos = Robolectric.buildActivity(PublishCarImgActivity.class, awaitStarted(PublishCarImgActivity.class)).setup().get();
        // The photo page for an edit starts with the saved main photo, so it can be published
        // again without a new pick.
        await(() -> editPhotos.binding.mainRecycler.getAdapter().getItemCount() == 1);
        withText(editPhotos, "发布").performClick();
        await(() -> find(editPhotos.getWindow().getDecorView(), "确定", false) != null);

        mine = answer(shop().getProductList(session, 0)).getList();
        assertEquals(1, mine.size());
        // Editing keeps one listing and only changes its price.
        assertEquals(2399, mine.get(0).getPrice(), 0);
    }

    @Test
    public void showsAListingsDetail() throws Exception {
        openStore("13810000055");
        listing(2, "雅迪", 2999);
        MainActivity home = mainOn(R.id.nv_merchant);
        MerchantIndexFragment merchant = fragment(home, MerchantIndexFragment.class);
        await(() -> find(page(merchant, 0), "雅迪 X1", false) != null);
        textIn(row(page(merchant, 0), "雅迪 X1"), "查看详情").performClick();
        Intent i = awaitStarted(GoodsDetailActivity.class);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, i).setup().get();
        await(() -> detail.binding.title.getText().length() > 0);
        // The detail title joins brand and model without the space the list row shows, and the
        // price shows two decimal places.
        assertEquals("雅迪X1", detail.binding.title.getText().toString());
        assertEquals("2999.00", detail.binding.price.getText().toString());
        assertEquals("张三车行", detail.binding.shopName.getText().toString());
        assertEquals("需要上牌", detail.binding.plateRequired.getText().toString());
    }
}
