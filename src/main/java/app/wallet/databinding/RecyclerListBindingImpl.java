package app.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import wallet.databinding.LayoutIds;

public class RecyclerListBindingImpl extends RecyclerListBinding {

    private static final ViewDataBinding.d_2 includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Index 1 holds the list and index 0 the root refresh layout, so the public constructor
        // requests 2 slots.
        viewIdMap.put(LayoutIds.recycler, 1);
    }

    /**
     * Initially all bits are set. markDirty() in the constructor overwrites this with 1.
     */
    private long dirtyFlags = -1L;
    public RecyclerListBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, w(bindingComponent, root, 2, includes, viewIdMap));
    }
    private RecyclerListBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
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
        // Pending work is reported while any dirty bit is set.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void m() {
        // No bound expressions exist, so the pass only zeroes the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
