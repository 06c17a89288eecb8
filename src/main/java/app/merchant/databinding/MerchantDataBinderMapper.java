/*
 * Resolves inflated merchant layouts to their binding classes. A static table turns each of
 * thirteen layout resource ids into a local index from 1 to 13. getDataBinder switches on that
 * index, checks the root view's tag string against the one expected for that layout, and
 * constructs the matching binding. A second static table maps those tag strings back to layout ids
 * for getLayoutId. Layouts not in the tables yield null or 0, and collectDependencies names the
 * other mappers consulted alongside this one. Adding a layout needs an entry in both tables plus a
 * switch case with the same index.
 */
package app.merchant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.AppDataBinderMapper;
import app.databinding2.AuthFormBindingImpl;
import app.databinding2.CarFormBindingImpl;
import app.databinding2.LogisticsBindingImpl;
import app.databinding2.OrderDetailBindingImpl;
import app.databinding2.MainTabBindingImpl;
import app.databinding2.PublishCarBindingImpl;
import app.databinding2.PublishCarImgBindingImpl;
import app.databinding2.SendGoodsBindingImpl;
import app.databinding2.StoreCertificationBindingImpl;
import app.databinding2.StorePayBindingImpl;
import app.databinding2.TabViewPagerBinding;
import app.databinding2.RecyclerRefreshBinding;
import app.databinding2.RecyclerRefreshListBinding;

import com.drarotra.source.SourceDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the two static lookup tables, the mapper holds no state; the tables are filled once
 * when the class is initialised and are only read afterwards.
 */
public class MerchantDataBinderMapper extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local case number. SparseIntArray.get returns 0 for ids never
     * put here, so 0 means this mapper does not handle the layout, and valid entries start at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(13);

    static {
        // These numbers must match the case labels in getDataBinder; for example,
        // merchant_activity_logistics is 3, and case 3 builds LogisticsBindingImpl.
        layoutIds.put(LayoutIds.merchant_activity_auth_detail, 1);
        layoutIds.put(LayoutIds.merchant_activity_goods_detail, 2);
        layoutIds.put(LayoutIds.merchant_activity_logistics, 3);
        layoutIds.put(LayoutIds.merchant_activity_order_detail, 4);
        layoutIds.put(LayoutIds.merchant_activity_orders, 5);
        layoutIds.put(LayoutIds.merchant_activity_publish_car, 6);
        layoutIds.put(LayoutIds.merchant_activity_publish_car_img, 7);
        layoutIds.put(LayoutIds.merchant_activity_send_goods, 8);
        layoutIds.put(LayoutIds.merchant_activity_store_certification, 9);
        layoutIds.put(LayoutIds.merchant_activity_store_pay, 10);
        layoutIds.put(LayoutIds.merchant_fragment_index, 11);
        layoutIds.put(LayoutIds.merchant_fragment_merchant, 12);
        layoutIds.put(LayoutIds.merchant_fragment_order, 13);
    }

    /**
     * Lists the mappers for the base library adapters, the app module and the source module, so
     * layouts belonging to those modules are resolved by their own mappers rather than here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new SourceDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id comes back as 0 and skips straight to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view is expected to carry a tag string of the form layout/<name>_0, which
            // each case below compares.
            Object tag = view.getTag();
            // A missing tag means the view cannot be matched to a layout, so the method fails at
            // once instead of building a binding over the wrong views.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Only the exact _0 tag is accepted for each layout; any other tag value on a
                    // known layout id throws the IllegalArgumentException below.
                    if ("layout/merchant_activity_auth_detail_0".equals(tag)) {
                        return new AuthFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_activity_auth_detail is invalid. Received: " + tag);
                case 2:
                    if ("layout/merchant_activity_goods_detail_0".equals(tag)) {
                        return new CarFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_activity_goods_detail is invalid. Received: " + tag);
                case 3:
                    if ("layout/merchant_activity_logistics_0".equals(tag)) {
                        return new LogisticsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_activity_logistics is invalid. Received: " + tag);
                case 4:
                    if ("layout/merchant_activity_order_detail_0".equals(tag)) {
                        return new OrderDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_activity_order_detail is invalid. Received: " + tag);
                case 5:
                    if ("layout/merchant_activity_orders_0".equals(tag)) {
                        return new MainTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_activity_orders is invalid. Received: " + tag);
                case 6:
                    if ("layout/merchant_activity_publish_car_0".equals(tag)) {
                        return new PublishCarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_activity_publish_car is invalid. Received: " + tag);
                case 7:
                    if ("layout/merchant_activity_publish_car_img_0".equals(tag)) {
                        return new PublishCarImgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_activity_publish_car_img is invalid. Received: " + tag);
                case 8:
                    if ("layout/merchant_activity_send_goods_0".equals(tag)) {
                        return new SendGoodsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_activity_send_goods is invalid. Received: " + tag);
                case 9:
                    if ("layout/merchant_activity_store_certification_0".equals(tag)) {
                        return new StoreCertificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_activity_store_certification is invalid. Received: " + tag);
                case 10:
                    if ("layout/merchant_activity_store_pay_0".equals(tag)) {
                        return new StorePayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_activity_store_pay is invalid. Received: " + tag);
                case 11:
                    if ("layout/merchant_fragment_index_0".equals(tag)) {
                        // Some layouts map to classes without the Impl suffix; for example,
                        // merchant_fragment_index builds TabViewPagerBinding. This switch fixes
                        // the pairing, not the names.
                        return new TabViewPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_fragment_index is invalid. Received: " + tag);
                case 12:
                    if ("layout/merchant_fragment_merchant_0".equals(tag)) {
                        return new RecyclerRefreshBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_fragment_merchant is invalid. Received: " + tag);
                case 13:
                    if ("layout/merchant_fragment_order_0".equals(tag)) {
                        return new RecyclerRefreshListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for merchant_fragment_order is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids absent from layoutIds, because every case above either
        // returns or throws; null tells the caller that this mapper does not handle the layout.
        return null;
    }

    /**
     * Multi-root variant. It returns null for every layout id, after checking only that the first
     * view of a known layout has a tag; a null or empty array skips even that check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (!(views == null || views.length == 0) && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup for when only the tag string is known; for example,
     * "layout/merchant_activity_store_pay_0" yields LayoutIds.merchant_activity_store_pay.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = LAYOUT_TAGS.get(tag);
        // A tag that is not in the table, including null, gives 0; unboxing the null Integer
        // directly would throw.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Maps binding variable ids to names: 0 gives "_all", BuildConstants.VERSION (which is 1)
        // gives "callbacks", and any other id gives null.
        return localId == 0 ? "_all" : localId == BuildConstants.VERSION ? "callbacks" : null;
    }

    /**
     * Although declared after getLayoutId, this static field and its static block are initialised
     * when the class loads, before any instance method can run.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(13);

    static {
        // The keys are the same tag strings that getDataBinder compares against, so both tables
        // and the switch must list the same thirteen layouts.
        LAYOUT_TAGS.put("layout/merchant_activity_auth_detail_0", LayoutIds.merchant_activity_auth_detail);
        LAYOUT_TAGS.put("layout/merchant_activity_goods_detail_0", LayoutIds.merchant_activity_goods_detail);
        LAYOUT_TAGS.put("layout/merchant_activity_logistics_0", LayoutIds.merchant_activity_logistics);
        LAYOUT_TAGS.put("layout/merchant_activity_order_detail_0", LayoutIds.merchant_activity_order_detail);
        LAYOUT_TAGS.put("layout/merchant_activity_orders_0", LayoutIds.merchant_activity_orders);
        LAYOUT_TAGS.put("layout/merchant_activity_publish_car_0", LayoutIds.merchant_activity_publish_car);
        LAYOUT_TAGS.put("layout/merchant_activity_publish_car_img_0", LayoutIds.merchant_activity_publish_car_img);
        LAYOUT_TAGS.put("layout/merchant_activity_send_goods_0", LayoutIds.merchant_activity_send_goods);
        LAYOUT_TAGS.put("layout/merchant_activity_store_certification_0", LayoutIds.merchant_activity_store_certification);
        LAYOUT_TAGS.put("layout/merchant_activity_store_pay_0", LayoutIds.merchant_activity_store_pay);
        LAYOUT_TAGS.put("layout/merchant_fragment_index_0", LayoutIds.merchant_fragment_index);
        LAYOUT_TAGS.put("layout/merchant_fragment_merchant_0", LayoutIds.merchant_fragment_merchant);
        LAYOUT_TAGS.put("layout/merchant_fragment_order_0", LayoutIds.merchant_fragment_order);
    }
}
