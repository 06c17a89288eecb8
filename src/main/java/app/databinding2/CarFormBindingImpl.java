/*
 * Builds CarFormBinding from an inflated vehicle-detail layout whose root is a ConstraintLayout.
 * Nineteen view ids map to slots 1 to 19, mapBindings collects those views, and the private
 * constructor casts them into the superclass. Most become TextView, plus one Banner and one
 * RecyclerView. With no bound expressions, invalidateAll, executeBindings and hasPendingBindings
 * only set, clear and test a single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import app.merchant.databinding.ResourceIds;

public class CarFormBindingImpl extends CarFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.banner, 1);
        sViewsWithIds.put(ResourceIds.car_money, 2);
        sViewsWithIds.put(ResourceIds.car_name, 3);
        sViewsWithIds.put(ResourceIds.car_store, 4);
        sViewsWithIds.put(ResourceIds.car_store_address, 5);
        sViewsWithIds.put(ResourceIds.car_brand, 6);
        sViewsWithIds.put(ResourceIds.car_model, 7);
        sViewsWithIds.put(ResourceIds.car_mileage, 8);
        sViewsWithIds.put(ResourceIds.car_speed, 9);
        sViewsWithIds.put(ResourceIds.car_battery, 10);
        sViewsWithIds.put(ResourceIds.car_battery_type, 11);
        sViewsWithIds.put(ResourceIds.car_battery_voltage, 12);
        sViewsWithIds.put(ResourceIds.car_authentication, 13);
        sViewsWithIds.put(ResourceIds.car_pedal, 14);
        sViewsWithIds.put(ResourceIds.car_fold, 15);
        sViewsWithIds.put(ResourceIds.recycler, 16);
        sViewsWithIds.put(ResourceIds.license_tag, 17);
        sViewsWithIds.put(ResourceIds.driver_license, 18);
        sViewsWithIds.put(ResourceIds.insurance, 19);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout root;

    public CarFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 20 slots: the root at index 0 plus ids 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CarFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow CarFormBinding's constructor parameter order, not slot order. The
        // Banner at slot 1 goes first, then the TextView at slot 13, which is mapped from
        // car_authentication. Adding a view therefore means updating the id table, the slot count
        // and this list together, because a misplaced TextView compiles and silently swaps views.
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (RecyclerView) bindings[16]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

    /**
     * Only clears the flag; no view is written here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
