/*
 * Binds a layout whose root is a pull-to-refresh container holding a list, and passes both views
 * to RecyclerBinding. The layout has no variables and no click listeners. invalidateAll and
 * executeBindings only set and clear one dirty bit, so hasPendingBindings reports whether a pass
 * is outstanding.
 */
package app.wallet.databinding;

import android.view.View;

public class RecyclerBindingImpl2 extends RecyclerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list is found by view id and placed in slot 1; slot 0 is the root, located by its layout
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(wallet.databinding.LayoutIds.recycler, 1);
    }

    public RecyclerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots are mapped: 0 is the refresh container and 1 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Removes the layout tag from the root after mapping, because the view is now held in
        // refreshLayout.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; nothing else is ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass: no view values depend on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes are always ignored.
        return false;
    }
}
