/*
 * Resolves a layout id plus a view's tag to one of four binding classes, and maps each tag string
 * back to its layout id. getDataBinder looks the id up in layoutIdToIndex; an index of 0 means the
 * layout is not one of the four, and it returns null. For a known layout, the view's tag must
 * equal that layout's "_0" tag string, or the call throws. LAYOUT_TAGS holds the same four pairs
 * the other way round and serves getLayoutId. convertBrIdToString names just two ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.charge.binding.ChargeInfoBindingImpl;
import app.charge.binding.ChargingBindingImpl;
import app.charge.binding.MoneyMenuBindingImpl;
import app.charge.binding.OrderSubmitBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    // Maps layout resource ids to the index of their binding class.
    private static final SparseIntArray layoutIdToIndex
            = new SparseIntArray(4);
    static {
        layoutIdToIndex.put(LayoutIds.activity_charge_electricity, 1);
        layoutIdToIndex.put(LayoutIds.activity_electricity_charging, 2);
        layoutIdToIndex.put(LayoutIds.fragment_charge, 3);
        layoutIdToIndex.put(LayoutIds.order_activity_submit, 4);
    }

    public AppDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds three other mappers, and they come back in the order they are added here.
        // The initial capacity of 3 matches that count.
        ArrayList<DataBinderMapper> bins = new ArrayList<DataBinderMapper>(3);
        bins.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        bins.add(new app.binding.AppDataBinderMapper());
        bins.add(new com.drarotra.source.SourceDataBinderMapper());
        return bins;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, which is why the indices start at 1. For
        // example, a layout id outside the four skips the switch and falls through to return null.
        int localizedLayoutId = layoutIdToIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with no tag is an error, not a miss, so this throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The literal sits on the left, so a tag that is not a String gives false
                    // instead of failing. Each case accepts only its own tag, so
                    // "layout/fragment_charge_0" arriving under index 1 still throws.
                    if("layout/activity_charge_electricity_0".equals(tag)) {
                        return new ChargeInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_charge_electricity is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_electricity_charging_0".equals(tag)) {
                        return new ChargingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_electricity_charging is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_charge_0".equals(tag)) {
                        return new MoneyMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_charge is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/order_activity_submit_0".equals(tag)) {
                        return new OrderSubmitBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for order_activity_submit is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        if(layoutIdToIndex.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Gives 0 for any tag not in LAYOUT_TAGS, the same "not found" value that layoutIdToIndex
        // returns.
        Integer id = LAYOUT_TAGS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // 0 gives "_all" and BR.presenter gives "presenter". Every other id gives null.
        return localId == 0 ? "_all" : localId == app.charge.module.BR.presenter ? "presenter" : null;
    }

    /**
     * This field is declared after the methods, but static initializers run in textual order when
     * the class is initialized. Both maps are therefore filled before any method can read them.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(4);

    static {
        // Each key must match, character for character, the literal compared in getDataBinder for
        // the same layout. Otherwise getLayoutId and getDataBinder disagree.
        LAYOUT_TAGS.put("layout/activity_charge_electricity_0", LayoutIds.activity_charge_electricity);
        LAYOUT_TAGS.put("layout/activity_electricity_charging_0", LayoutIds.activity_electricity_charging);
        LAYOUT_TAGS.put("layout/fragment_charge_0", LayoutIds.fragment_charge);
        LAYOUT_TAGS.put("layout/order_activity_submit_0", LayoutIds.order_activity_submit);
    }
}
