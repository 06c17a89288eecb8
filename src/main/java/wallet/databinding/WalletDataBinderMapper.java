/*
 * Chooses the binding class for each wallet layout. A layout id is first translated through
 * layoutIds to a local case number from 1 to 15. getDataBinder then checks that the root view's
 * tag is the string expected for that layout before it constructs the matching binding, and
 * LAYOUT_TAGS runs the same pairing backwards for getLayoutId. collectDependencies returns three
 * further mappers, and convertBrIdToString names the two variable ids it recognises. Both tables
 * must list the same fifteen layouts, with tags matching the strings in the switch.
 */
package wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.AppDataBinderMapper;
import app.wallet.databinding.DepositBindingImpl;
import app.wallet.databinding.PagedListBindingImpl;
import app.wallet.databinding.RecyclerBindingImpl;
import app.wallet.databinding.RecyclerBindingImpl2;
import app.wallet.databinding.RecyclerListBindingImpl;
import app.wallet.databinding.RecyclerRefreshBindingImpl;
import app.wallet.databinding.RefreshListBindingImpl;
import app.wallet.databinding.SwipeRecyclerBindingImpl;
import app.wallet.databinding.TabPagerBindingImpl;
import app.wallet.databinding.WalletChargeBindingImpl;
import app.wallet.databinding.WalletDriverBindingImpl;
import app.wallet.databinding.WalletGuideBindingImpl;
import app.wallet.databinding.WalletMerchantBindingImpl;
import app.wallet.databinding.WithdrawBindingImpl;
import app.wallet.databinding.WithdrawBindingImpl2;

import com.drarotra.source.SourceDataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class WalletDataBinderMapper extends DataBinderMapper {

    /**
     * Capacity 15 fits the fifteen entries below; the values are the case numbers used in
     * getDataBinder.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(15);

    static {
        // SparseIntArray.get returns 0 for a missing key, so case numbers start at 1 and 0 means
        // the layout is not handled here.
        layoutIds.put(LayoutIds.activity_coupon_manage, 1);
        layoutIds.put(LayoutIds.activity_deposit, 2);
        layoutIds.put(LayoutIds.activity_deposit_record, 3);
        layoutIds.put(LayoutIds.activity_income, 4);
        layoutIds.put(LayoutIds.activity_merchant_income, 5);
        layoutIds.put(LayoutIds.activity_merchant_withdraw, 6);
        layoutIds.put(LayoutIds.activity_merchant_withdraw_record, 7);
        layoutIds.put(LayoutIds.activity_select_coupon, 8);
        layoutIds.put(LayoutIds.activity_wallet_charge, 9);
        layoutIds.put(LayoutIds.activity_wallet_driver, 10);
        layoutIds.put(LayoutIds.activity_wallet_guide, 11);
        layoutIds.put(LayoutIds.activity_wallet_merchant, 12);
        layoutIds.put(LayoutIds.activity_withdraw, 13);
        layoutIds.put(LayoutIds.activity_withdraw_record, 14);
        layoutIds.put(LayoutIds.fragment_coupon, 15);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Fresh instances are built on each call: the base-adapters mapper from the data binding
        // library, the app mapper and the source mapper.
        ArrayList<DataBinderMapper> result =
                new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new AppDataBinderMapper());
        result.add(new SourceDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                             int layoutId) {
        // Example: LayoutIds.activity_deposit gives 2, the tag must then equal
        // layout/activity_deposit_0, and a DepositBindingImpl is returned. An unknown layout gives
        // 0 and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout without a tag cannot be verified, so this throws instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The constant string is the receiver of equals, so a tag of another type
                    // simply fails the match and reaches the throw.
                    if ("layout/activity_coupon_manage_0".equals(tag)) {
                        return new TabPagerBindingImpl(bindingComponent, view);
                    }
                    // A tag naming a different layout ends up here, for example
                    // layout/activity_deposit_0 arriving with the coupon-manage id, and the
                    // message reports the tag received.
                    throw new IllegalArgumentException("The tag for activity_coupon_manage is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_deposit_0".equals(tag)) {
                        return new DepositBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_deposit_record_0".equals(tag)) {
                        // activity_deposit_record takes RefreshListBindingImpl; the class is fixed
                        // only by this case and is not derived from the layout name.
                        return new RefreshListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_record is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_income_0".equals(tag)) {
                        return new RecyclerListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_merchant_income_0".equals(tag)) {
                        return new PagedListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_merchant_income is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_merchant_withdraw_0".equals(tag)) {
                        return new WithdrawBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_merchant_withdraw is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_merchant_withdraw_record_0".equals(tag)) {
                        return new RecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_merchant_withdraw_record is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_select_coupon_0".equals(tag)) {
                        // activity_select_coupon takes RecyclerBindingImpl2, not the
                        // RecyclerBindingImpl of case 7, so the two numbered classes are not
                        // interchangeable.
                        return new RecyclerBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_coupon is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_wallet_charge_0".equals(tag)) {
                        return new WalletChargeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet_charge is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/activity_wallet_driver_0".equals(tag)) {
                        return new WalletDriverBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet_driver is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/activity_wallet_guide_0".equals(tag)) {
                        return new WalletGuideBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet_guide is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/activity_wallet_merchant_0".equals(tag)) {
                        return new WalletMerchantBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet_merchant is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/activity_withdraw_0".equals(tag)) {
                        // In the same way, activity_withdraw takes WithdrawBindingImpl2, while
                        // activity_merchant_withdraw in case 6 takes WithdrawBindingImpl.
                        return new WithdrawBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/activity_withdraw_record_0".equals(tag)) {
                        return new RecyclerRefreshBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_coupon_0".equals(tag)) {
                        return new SwipeRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only for layout ids absent from layoutIds, because every known case
        // either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                             int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is always present.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout only the first view's tag is checked. No case here builds a binding
        // from several roots, so the method returns null once that check passes.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the inverse of the tag check above: layout/activity_deposit_0 gives
        // LayoutIds.activity_deposit, and an unknown or null tag gives 0.
        Integer id = LAYOUT_TAGS.get(tag);
        // The null check avoids unboxing a missing entry.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 maps to _all and app.module.wallet.BR.callback maps to callback; any other id
        // yields null.
        return localId == 0 ? "_all" : localId == app.module.wallet.BR.callback ? "callback" : null;
    }

    /**
     * Although declared after the methods, this is initialised in textual order with the other
     * statics, before any method can run.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(15);

    static {
        // Each key is the tag string tested in the matching getDataBinder case. A tag changed in
        // one place must change in the other, or getLayoutId and getDataBinder will disagree.
        LAYOUT_TAGS.put("layout/activity_coupon_manage_0", LayoutIds.activity_coupon_manage);
        LAYOUT_TAGS.put("layout/activity_deposit_0", LayoutIds.activity_deposit);
        LAYOUT_TAGS.put("layout/activity_deposit_record_0", LayoutIds.activity_deposit_record);
        LAYOUT_TAGS.put("layout/activity_income_0", LayoutIds.activity_income);
        LAYOUT_TAGS.put("layout/activity_merchant_income_0", LayoutIds.activity_merchant_income);
        LAYOUT_TAGS.put("layout/activity_merchant_withdraw_0", LayoutIds.activity_merchant_withdraw);
        LAYOUT_TAGS.put("layout/activity_merchant_withdraw_record_0", LayoutIds.activity_merchant_withdraw_record);
        LAYOUT_TAGS.put("layout/activity_select_coupon_0", LayoutIds.activity_select_coupon);
        LAYOUT_TAGS.put("layout/activity_wallet_charge_0", LayoutIds.activity_wallet_charge);
        LAYOUT_TAGS.put("layout/activity_wallet_driver_0", LayoutIds.activity_wallet_driver);
        LAYOUT_TAGS.put("layout/activity_wallet_guide_0", LayoutIds.activity_wallet_guide);
        LAYOUT_TAGS.put("layout/activity_wallet_merchant_0", LayoutIds.activity_wallet_merchant);
        LAYOUT_TAGS.put("layout/activity_withdraw_0", LayoutIds.activity_withdraw);
        LAYOUT_TAGS.put("layout/activity_withdraw_record_0", LayoutIds.activity_withdraw_record);
        LAYOUT_TAGS.put("layout/fragment_coupon_0", LayoutIds.fragment_coupon);
    }
}
