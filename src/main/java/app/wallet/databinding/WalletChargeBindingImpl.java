/*
 * Binds a charge-screen layout. It takes the refresh root, two tappable text views and the amount
 * label from the mapped views, and routes taps on the two text views to a navigator. Construction
 * builds two click listeners numbered 1 and 2 with this binding as their callback, then
 * invalidateAll sets bit 1 so the first executeBindings attaches them. setCallback only stores the
 * navigator and sets bit 0. onItemClick reads the stored navigator on every tap, so a navigator
 * set later still takes effect without reattaching listeners.
 */
package app.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import app.module.wallet.BR;
import app.listener.ClickListener;

public class WalletChargeBindingImpl extends WalletChargeBinding  implements ClickListener.ClickCallback{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the amount label is found by view id, at slot 3; slots 0 to 2 are found by layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(wallet.databinding.LayoutIds.money, 3);
    }
    // views
    private final com.ruffian.library.widget.RTextView mboundView1;
    private final com.ruffian.library.widget.RTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;

    public WalletChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the refresh root, 1 and 2 are the tappable text views, and 3 is the amount
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (com.ruffian.library.widget.RTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 1);
        mCallback12 = new ClickListener(this, 2);
        // Sets bit 1 so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them, which drops a pending bit 0;
                // executeBindings tests only bit 1.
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
    public void setCallback(com.drarotra.wallet.ui.activity.WalletChargeActivity.ChargeNavigator callback) {
        this.callback = callback;
        synchronized(this) {
            // Bit 0 marks the callback as changed, but executeBindings never tests it. Example:
            // construction leaves 0x2, setCallback makes it 0x3, and that pass sees bit 1 and
            // attaches the listeners. A later setCallback leaves 0x1, and that pass skips them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for BR.callback.
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after a full invalidation; they never change afterwards, so
        // attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callback
        com.drarotra.wallet.ui.activity.WalletChargeActivity.ChargeNavigator callback = this.callback;
        // callback != null
        boolean callback_JavaLangObjectNull = false;



        // The navigator is read once into a local, so the null check and the call use the same
        // object; with no navigator the tap is dropped.
        callback_JavaLangObjectNull = (callback) != (null);
        if (callback_JavaLangObjectNull) {


            // Any number other than 1 or 2 does nothing.
            switch (callbackArg_0) {
                case 1: {
                    callback.openRechargeRecord();
                    break;
                }
                case 2: {
                    callback.openRecharge();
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
        // Only BR.callback is accepted, and its value is cast to the navigator type; any other id
        // returns false.
        if (BR.callback == variableId) {
            setCallback((com.drarotra.wallet.ui.activity.WalletChargeActivity.ChargeNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so the result is always false.
        return false;
    }
}
