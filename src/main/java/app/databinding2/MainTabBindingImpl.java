/*
 * Builds MainTabBinding from a layout whose root is a LinearLayout, mapping the tablayout and
 * viewpager ids to slots 1 and 2 and casting them into the superclass fields. Nothing is bound by
 * expression, so invalidateAll only sets the dirty flag and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.merchant.databinding.ResourceIds;

public class MainTabBindingImpl extends MainTabBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.tablayout, 1);
        sViewsWithIds.put(ResourceIds.viewpager, 2);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the flag to 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout root;

    public MainTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 3 slots: the root at 0, the tab layout at 1 and the pager at 2. The super call
        // must pass TabLayout before ViewPager to match the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.root = (LinearLayout) bindings[0];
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
        // No variables exist, so any id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
