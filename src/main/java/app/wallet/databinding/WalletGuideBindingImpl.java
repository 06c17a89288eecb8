/*
 * Binds a guide layout whose LinearLayout root holds three tappable containers, each routed to a
 * different navigator method. No view is found by id, so every view comes from layout tags.
 * Construction creates listeners numbered 1 to 3, and invalidateAll sets bit 1 so the first
 * executeBindings attaches them. onItemClick maps each number to openCharge, openDriver or
 * openMerchant when a navigator has been set.
 */
package app.wallet.databinding;

import android.view.View;

import com.drarotra.wallet.ui.activity.WalletGuideActivity;

import app.module.wallet.BR;
import app.listener.ClickListener;

public class WalletGuideBindingImpl extends WalletGuideBinding  implements ClickListener.ClickCallback{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is looked up by view id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.ruffian.library.widget.RConstraintLayout mboundView1;
    private final com.ruffian.library.widget.RConstraintLayout mboundView2;
    private final com.ruffian.library.widget.RConstraintLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback8;

    public WalletGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 is the LinearLayout root and 1 to 3 are the containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each layout tag is cleared once its view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new ClickListener(this, 3);
        mCallback10 = new ClickListener(this, 2);
        mCallback8 = new ClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Resets to bit 1 only, the bit that triggers attaching listeners.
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
    public void setCallback(WalletGuideActivity.GuideNavigator callback) {
        this.callback = callback;
        synchronized(this) {
            // Bit 0 is set but never tested, so the scheduled pass changes no view; the new
            // navigator is used from the next tap on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together under the lock, so updates made during the pass
            // are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: the constructor leaves 0x2. If setCallback runs before the pass, the flags
            // become 0x3, which still has bit 1, so the three containers get listeners 1, 2 and 3.
            this.mboundView1.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callback
        WalletGuideActivity.GuideNavigator callback = this.callback;
        // callback != null
        boolean callback_JavaLangObjectNull = false;



        // A tap before setCallback, or after setCallback with null, does nothing.
        callback_JavaLangObjectNull = (callback) != (null);
        if (callback_JavaLangObjectNull) {


            // Containers 1, 2 and 3 open charge, driver and merchant in that order; unknown
            // numbers do nothing.
            switch (callbackArg_0) {
                case 1: {
                    callback.openCharge();
                    break;
                }
                case 2: {
                    callback.openDriver();
                    break;
                }
                case 3: {
                    callback.openMerchant();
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
        // Only BR.callback is handled, and its value is cast to the navigator type; any other id
        // returns false.
        if (BR.callback == variableId) {
            setCallback((WalletGuideActivity.GuideNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never mark the binding dirty.
        return false;
    }
}
