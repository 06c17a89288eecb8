package app.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import wallet.databinding.LayoutIds;

public class TabPagerBindingImpl extends TabPagerBinding {

    private static final ViewDataBinding.d_2 includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indexes 1 and 2, plus the root at index 0, account for the 3 slots requested in the
        // public constructor.
        viewIdMap.put(LayoutIds.tabLayout, 1);
        viewIdMap.put(LayoutIds.viewpager, 2);
    }
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public TabPagerBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, w(bindingComponent, root, 3, includes, viewIdMap));
    }
    private TabPagerBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        // Here the root is a LinearLayout, not a refresh layout, so it is kept in a field of its
        // own.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        A(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
        dirtyFlags = 1L;
        }
        z();
    }

    @Override
    public boolean t() {
        // Returns true while any dirty bit remains set.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void m() {
        // No expressions are bound, so m() only resets dirtyFlags to zero.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
