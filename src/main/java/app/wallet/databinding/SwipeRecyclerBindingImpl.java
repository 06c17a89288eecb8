/*
 * Concrete binding whose root SmartRefreshLayout is passed up as refreshLayout, with the
 * RecyclerView found by id. As nothing is bound, the only state is a dirty flag that invalidateAll
 * raises before requesting a rebind and executeBindings lowers.
 */
package app.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import wallet.databinding.LayoutIds;

public class SwipeRecyclerBindingImpl extends SwipeRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(LayoutIds.recycler, 1);
    }

    private long dirtyFlags = -1L;
    public SwipeRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are filled: slot 0 for the root and slot 1 for the view matched by the
        // recycler id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private SwipeRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Any nonzero value marks a rebind as pending, and 1 takes the place of the initial -1.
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
        // The layout has no variables, so every id is reported as handled and the value dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this returns false.
        return false;
    }
}
