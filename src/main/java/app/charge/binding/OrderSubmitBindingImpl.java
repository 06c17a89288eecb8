/*
 * Binds the order submit layout: it resolves the views once, wires a coupon row and a submit
 * button, and turns their clicks into presenter calls. Both listeners are IndexedClickListener
 * instances holding this object, with indices 1 and 2, so every click arrives in onAction, which
 * reads the presenter at click time. Dirty flags, guarded by synchronized(this), record pending
 * work. executeBindings consumes them, and only the full-rebind bit attaches the listeners.
 */
package app.charge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.charge.module.BR;
import app.charge.R;
import app.charge.click.IndexedClickListener;
import com.drarotra.charge.ui.activity.OrderSubmitActivity;
import com.ruffian.library.widget.RTextView;

public class OrderSubmitBindingImpl extends OrderSubmitBinding implements IndexedClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 视图 id 与 bindings 数组下标的对应关系
    static {
        sViewsWithIds.put(R.id.charge_money, 3);
        sViewsWithIds.put(R.id.coupon_name, 4);
        sViewsWithIds.put(R.id.total_money, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    // 0x1: presenter 已变更, 0x2: 全部重新绑定
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final LinearLayout couponLayout;

    private final View.OnClickListener couponClickListener;

    private final View.OnClickListener submitClickListener;

    public OrderSubmitBindingImpl(DataBindingComponent component, View root) {
        // mapBindings returns 7 views: slots 3 to 6 are found by id through sViewsWithIds, and
        // slots 0 to 2 are the root, the coupon row and the submit button.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderSubmitBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (RTextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (RecyclerView)bindings[6], (TextView)bindings[5]);
        this.submitButton.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.couponLayout = (LinearLayout)bindings[1];
        this.couponLayout.setTag((Object)null);
        setRootTag(root);
        // Indices 1 and 2 must match the cases in onAction.
        this.couponClickListener = new IndexedClickListener(this, 1);
        this.submitClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    /**
     * executeBindings does nothing for bit 0x1, yet a new presenter still takes effect because
     * onAction reads this.presenter on each click.
     */
    @Override
    public void setPresenter(OrderSubmitActivity.OrderSubmitCallbacks Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Index 1 calls chooseCoupon and 2 calls submitPay; with no presenter set, or with any other
     * index, the click is dropped.
     */
    @Override
    public final void onAction(int variantId, View view) {
        boolean variantPresenterJavaLangObjectNull = false;
        switch (variantId) {
            case 1: {
                OrderSubmitActivity.OrderSubmitCallbacks presenter = this.presenter;
                variantPresenterJavaLangObjectNull = (presenter != null);
                if (variantPresenterJavaLangObjectNull) {
                    presenter.chooseCoupon();
                }
                break;
            }
            case 2: {
                OrderSubmitActivity.OrderSubmitCallbacks presenter = this.presenter;
                variantPresenterJavaLangObjectNull = (presenter != null);
                if (variantPresenterJavaLangObjectNull) {
                    presenter.submitPay();
                }
                break;
            }
        }
    }

    /**
     * Flags are copied and cleared under the lock, so a change flagged while binding runs is kept
     * for the next pass. After construction they are 0x2 and both listeners are attached; after
     * only setPresenter they are 0x1 and nothing is bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.couponLayout.setOnClickListener(this.couponClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id but BR.presenter so the caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((OrderSubmitActivity.OrderSubmitCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
