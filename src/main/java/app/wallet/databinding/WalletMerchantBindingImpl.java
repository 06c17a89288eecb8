/*
 * Binds a merchant wallet layout. The refresh root and the label found by the balance view id go
 * to the superclass as refreshLayout and amountText, while one container and one text button stay
 * private. The first executeBindings after invalidateAll sets bit 1 attaches listeners numbered 1
 * and 2. onItemClick turns those numbers into openIncome or openWithdraw on the stored navigator.
 */
package app.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import com.drarotra.wallet.ui.activity.WalletMerchantActivity;

import app.module.wallet.BR;
import app.listener.ClickListener;

public class WalletMerchantBindingImpl extends WalletMerchantBinding  implements ClickListener.ClickCallback{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with the balance id lands in slot 3, which the constructor passes on as
        // amountText.
        sViewsWithIds.put(wallet.databinding.LayoutIds.balance, 3);
    }
    // views
    private final com.ruffian.library.widget.RConstraintLayout mboundView1;
    private final com.ruffian.library.widget.RTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public WalletMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the root, 1 is the container, 2 is the text button and 3 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (com.ruffian.library.widget.RConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough, because it is the only bit executeBindings tests.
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
    public void setCallback(WalletMerchantActivity.MerchantNavigator callback) {
        this.callback = callback;
        synchronized(this) {
            // Bit 0 marks the callback as changed, but no binding reads it; listeners already
            // attached see the new navigator on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies then clears under the lock, so a flag raised mid-pass survives for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Example: flags of 0x2 after construction attach both listeners. A later setCallback
        // leaves 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callback
        WalletMerchantActivity.MerchantNavigator callback = this.callback;
        // callback != null
        boolean callback_JavaLangObjectNull = false;



        // No navigator means the tap is dropped; the local copy keeps the check and the call on
        // one object.
        callback_JavaLangObjectNull = (callback) != (null);
        if (callback_JavaLangObjectNull) {


            // 1 opens income and 2 opens withdraw; any other number is ignored.
            switch (callbackArg_0) {
                case 1: {
                    callback.openIncome();
                    break;
                }
                case 2: {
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
        // Only BR.callback is handled; other ids return false, and the value is cast to the
        // navigator type.
        if (BR.callback == variableId) {
            setCallback((WalletMerchantActivity.MerchantNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so the result is always false.
        return false;
    }
}
