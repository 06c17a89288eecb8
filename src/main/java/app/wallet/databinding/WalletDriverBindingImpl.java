/*
 * Binds a driver wallet layout, handing the balance label, deposit label and refresh root to the
 * superclass and keeping three tappable containers and one text button privately. Four listeners
 * numbered 1 to 4 are created with this binding as their callback. The first executeBindings,
 * triggered by the bit 1 that invalidateAll sets, attaches them to the four views in order. Each
 * tap reaches onItemClick, which maps the number to a navigator method if setCallback has supplied
 * a navigator.
 */
package app.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import com.drarotra.wallet.ui.activity.WalletDriverActivity;

import app.module.wallet.BR;
import app.listener.ClickListener;

public class WalletDriverBindingImpl extends WalletDriverBinding  implements ClickListener.ClickCallback{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The balance label lands in slot 5 and the deposit label in slot 6 by view id; the other
        // slots are found by layout tags.
        sViewsWithIds.put(wallet.databinding.LayoutIds.balance, 5);
        sViewsWithIds.put(wallet.databinding.LayoutIds.deposit, 6);
    }
    // views
    private final com.ruffian.library.widget.RConstraintLayout mboundView1;
    private final com.ruffian.library.widget.RConstraintLayout mboundView2;
    private final com.ruffian.library.widget.RConstraintLayout mboundView3;
    private final com.ruffian.library.widget.RTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;

    public WalletDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: 0 is the root, 1 to 3 are the containers, 4 is the text button, 5 is balance
        // and 6 is deposit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WalletDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (com.ruffian.library.widget.RConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.RTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickListener(this, 4);
        mCallback13 = new ClickListener(this, 2);
        mCallback14 = new ClickListener(this, 3);
        mCallback12 = new ClickListener(this, 1);
        // Sets bit 1 and schedules the pass that attaches the listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 controls listener attachment, so replacing the flags here loses
                // nothing that executeBindings tests.
                mDirtyFlags = 0x2L;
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
    public void setCallback(WalletDriverActivity.DriverNavigator callback) {
        this.callback = callback;
        synchronized(this) {
            // Bit 0 records the callback change, and executeBindings ignores it. Listeners
            // attached earlier stay in place and pick up the new navigator on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a flag set by another thread after this point
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction leaves 0x2, so the first pass attaches the listeners. A later
        // setCallback leaves 0x1, and 0x1 & 0x2 is 0, so that pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            // Container 1 gets listener 1, container 2 gets listener 2, container 3 gets listener
            // 3 and the text button gets listener 4.
            this.mboundView1.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback13);
            this.mboundView3.setOnClickListener(mCallback14);
            this.mboundView4.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callback
        WalletDriverActivity.DriverNavigator callback = this.callback;
        // callback != null
        boolean callback_JavaLangObjectNull = false;



        // A null navigator means the tap is ignored; the local copy keeps the check and the call
        // on the same object.
        callback_JavaLangObjectNull = (callback) != (null);
        if (callback_JavaLangObjectNull) {


            // Cases follow the listener numbers: 1 is deposit, 2 is income, 3 is the withdraw tip
            // and 4 is withdraw; other numbers do nothing.
            switch (callbackArg_0) {
                case 1: {
                    callback.openDeposit();
                    break;
                }
                case 2: {
                    callback.openIncome();
                    break;
                }
                case 3: {
                    callback.showWithdrawTip();
                    break;
                }
                case 4: {
                    callback.openWithdraw();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.callback is recognised; other ids return false to tell the caller the variable
        // does not belong to this layout.
        if (BR.callback == variableId) {
            setCallback((WalletDriverActivity.DriverNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }
}
