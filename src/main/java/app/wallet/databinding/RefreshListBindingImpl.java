/*
 * Concrete binding in which the root SmartRefreshLayout becomes refreshLayout and a RecyclerView
 * is located by id beneath it. With no variables or expressions, the class only keeps dirtyFlags,
 * which invalidateAll sets and executeBindings clears.
 */
package app.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import wallet.databinding.LayoutIds;

public class RefreshListBindingImpl extends RefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(LayoutIds.recycler, 1);
    }

    private long dirtyFlags = -1L;
    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size is 2: the root fills slot 0, and the recycler id fills slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        ((SmartRefreshLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
        // Setting 1 replaces the initial -1. Either value makes hasPendingBindings true.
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored, as the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
