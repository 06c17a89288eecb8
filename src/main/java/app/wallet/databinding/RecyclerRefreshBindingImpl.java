/*
 * Concrete binding for a SmartRefreshLayout root that contains a RecyclerView looked up by id.
 * Because nothing is bound, the class only tracks a pending flag: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import wallet.databinding.LayoutIds;

public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(LayoutIds.recycler, 1);
    }

    private long dirtyFlags = -1L;
    public RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the two-slot array is the root, and slot 1 is the RecyclerView that viewIdMap
        // places there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        ((SmartRefreshLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the views are stored, so the first pass runs on a fully built
        // binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
        // Any nonzero value means a pass is pending, and 1 replaces the initial -1.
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
        synchronized(this) {
            // This binding binds no expressions, so executeBindings() only clears the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is treated as set because there are no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }
}
