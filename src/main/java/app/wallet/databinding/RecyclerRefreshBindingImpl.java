package app.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wallet.databinding.LayoutIds;

public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding {

    private static final ViewDataBinding.d_2 includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the list is mapped, to index 1. Index 0 is read below as the root refresh layout,
        // so 2 slots are requested.
        viewIdMap.put(LayoutIds.recycler, 1);
    }

    /**
     * Starts with every bit set. markDirty() in the constructor replaces this with 1.
     */
    private long dirtyFlags = -1L;
    public RecyclerRefreshBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, w(bindingComponent, root, 2, includes, viewIdMap));
    }
    private RecyclerRefreshBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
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
        // Reports pending work while any dirty bit is still set.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void m() {
        synchronized(this) {
            // This binding binds no expressions, so m() only clears the flags.
            this.dirtyFlags = 0;
        }
    }
}
