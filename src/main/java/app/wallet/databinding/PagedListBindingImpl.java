package app.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wallet.databinding.LayoutIds;

public class PagedListBindingImpl extends PagedListBinding {

    private static final ViewDataBinding.d_2 includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The list maps to index 1 and the root refresh layout is index 0, giving the 2 slots
        // requested.
        viewIdMap.put(LayoutIds.recycler, 1);
    }

    /**
     * Starts with every bit set. The constructor's markDirty() call leaves it at 1.
     */
    private long dirtyFlags = -1L;
    public PagedListBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, w(bindingComponent, root, 2, includes, viewIdMap));
    }
    private PagedListBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        ((SmartRefreshLayout) bindings[0]).setTag(null);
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
        // Returns true while any dirty bit remains.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void m() {
        // No expressions are bound, so only the flags are cleared.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
