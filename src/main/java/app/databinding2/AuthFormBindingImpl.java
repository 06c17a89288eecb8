/*
 * Builds AuthFormBinding from an inflated certification layout. A static table maps ten view ids
 * to slots, mapBindings fills an Object array from the view tree, and the private constructor
 * casts each slot into the superclass fields. The layout has no binding expressions, so the
 * dirty-flag cycle only records that a rebind was requested and then clears it. setVariable and
 * onFieldChange report nothing handled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.merchant.databinding.ResourceIds;

public class AuthFormBindingImpl extends AuthFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 of the bindings array holds the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.business_license, 1);
        sViewsWithIds.put(ResourceIds.store_photos, 2);
        sViewsWithIds.put(ResourceIds.card_front, 3);
        sViewsWithIds.put(ResourceIds.card_reverse, 4);
        sViewsWithIds.put(ResourceIds.name, 5);
        sViewsWithIds.put(ResourceIds.card_number, 6);
        sViewsWithIds.put(ResourceIds.phone, 7);
        sViewsWithIds.put(ResourceIds.shop_name, 8);
        sViewsWithIds.put(ResourceIds.credit_code, 9);
        sViewsWithIds.put(ResourceIds.address_detail, 10);
    }
    private long dirtyFlags = -1L;
    // views
    private final ScrollView root;

    public AuthFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 11 slots: the root at index 0 plus the ten ids mapped above as 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AuthFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            );
        // The layout root must be a ScrollView, or this cast throws ClassCastException.
        this.root = (ScrollView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing is bound. hasPendingBindings reports true until
        // executeBindings zeroes the flag.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
