/*
 * Concrete tab-and-pager binding. The constructor finds the TabLayout and ViewPager by id under a
 * LinearLayout root. With no variables bound, the only remaining work is the dirtyFlags
 * bookkeeping between invalidateAll and executeBindings.
 */
package app.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import wallet.databinding.LayoutIds;

public class TabPagerBindingImpl extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * tabLayout goes to slot 1 and viewpager to slot 2 of the three-slot bindings array.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(LayoutIds.tabLayout, 1);
        viewIdMap.put(LayoutIds.viewpager, 2);
    }
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public TabPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        // Slot 0 is the root LinearLayout. It is kept privately because the base class exposes
        // only the tab and pager views.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
        // Any nonzero value marks a pending rebind, which hasPendingBindings reports until
        // executeBindings clears it.
        dirtyFlags = 1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        // No expressions are bound, so executeBindings() only resets dirtyFlags to zero.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored because this layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
