/*
 * Binds the tracking layout, whose root is a SmartRefreshLayout, and wires a click on an extra
 * RTextView to the ClickAction in handler. The constructor gives a PositionClickListener this
 * binding as its callback. The first executeBindings after invalidateAll installs that listener on
 * the RTextView. onItemClick then calls perform on whatever handler is present at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.merchant.ui.activity.LogisticsActivity;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.merchant.databinding.ResourceIds;
import app.ui.listener2.PositionClickListener;

public class LogisticsBindingImpl extends LogisticsBinding implements PositionClickListener.Callback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids start at slot 2 because slot 0 is the root refresh layout and slot 1 is the
        // RTextView, which has no entry in this table.
        sViewsWithIds.put(ResourceIds.order_no, 2);
        sViewsWithIds.put(ResourceIds.express_company, 3);
        sViewsWithIds.put(ResourceIds.recycler, 4);
    }
    private long dirtyFlags = -1L;
    // views
    private final RTextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public LogisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 5 slots: the root, the RTextView and the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LogisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (RTextView) bindings[1];
        this.mboundView1.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the one executeBindings tests before attaching mCallback1. Calling
        // invalidateAll again therefore reattaches the same listener on the next bind.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public final void onItemClick(int position, View view) {
        // Reading the field once keeps the null test and the call on the same object even if
        // handler is reassigned in between. The position and view arguments are not used.
        LogisticsActivity.ClickAction handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.perform();
            // nothing more to do once perform() returns
            return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives while views are
            // being written sets fresh bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
