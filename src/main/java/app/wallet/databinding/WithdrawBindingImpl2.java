/*
 * Binds a withdraw layout, passing four views found by id to the superclass and keeping the root,
 * a text view, two containers and a text button privately. The first executeBindings, which
 * invalidateAll triggers by setting bit 1, attaches four listeners numbered 1 to 4 to the four
 * tappable views. onItemClick turns each number into a call on the actions object stored by
 * setCallback: fill the full balance, the method for number 2, open the withdraw record, or submit
 * the amount.
 */
package app.wallet.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotra.wallet.ui.activity.WithdrawActivity;

import app.module.wallet.BR;
import app.listener.ClickListener;

public class WithdrawBindingImpl2 extends WithdrawBinding2  implements ClickListener.ClickCallback{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four views are found by id, in slots 5 (money), 6 (balance), 7 (status) and 8
        // (right_img).
        sViewsWithIds.put(wallet.databinding.LayoutIds.money, 5);
        sViewsWithIds.put(wallet.databinding.LayoutIds.balance, 6);
        sViewsWithIds.put(wallet.databinding.LayoutIds.status, 7);
        sViewsWithIds.put(wallet.databinding.LayoutIds.right_img, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final TextView mboundView1;
    private final com.ruffian.library.widget.RConstraintLayout mboundView2;
    private final com.ruffian.library.widget.RConstraintLayout mboundView3;
    private final com.ruffian.library.widget.RTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;

    public WithdrawBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: 0 is the root, 1 is the text view, 2 and 3 are the containers, 4 is the text
        // button and 5 to 8 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WithdrawBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is not sequential: slot 6 becomes titleText, slot 5 amountInput, slot 8
        // clearImage and slot 7 statusText.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (EditText) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ruffian.library.widget.RTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ClickListener(this, 4);
        mCallback15 = new ClickListener(this, 2);
        mCallback16 = new ClickListener(this, 3);
        mCallback14 = new ClickListener(this, 1);
        // Sets bit 1 and schedules the first pass, which attaches the listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 1; no other bit is tested, so the listener
                // attachment still happens.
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
    public void setCallback(WithdrawActivity.WithdrawActions callback) {
        this.callback = callback;
        synchronized(this) {
            // Bit 0 records the change. The pass it schedules does nothing unless bit 1 is still
            // pending, and the listeners read the new value on the next tap.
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
            // Reads and clears together under the lock, so a concurrent update is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Example: flags start at 0x2, and a setCallback before the pass makes them 0x3. 0x3 & 0x2
        // is nonzero, so the listeners go on. A later setCallback makes 0x1, and that pass skips
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            // The text view gets listener 1, the containers get 2 and 3, and the text button gets
            // 4.
            this.mboundView1.setOnClickListener(mCallback14);
            this.mboundView2.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback16);
            this.mboundView4.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callback
        WithdrawActivity.WithdrawActions callback = this.callback;
        // callback != null
        boolean callback_JavaLangObjectNull = false;



        // A null actions object drops the tap; the local copy keeps the check and the call on the
        // same object.
        callback_JavaLangObjectNull = (callback) != (null);
        if (callback_JavaLangObjectNull) {


            // 1 fills the full balance, 3 opens the withdraw record and 4 submits the amount;
            // numbers without a case do nothing.
            switch (callbackArg_0) {
                case 1: {
                    callback.fillFullBalance();
                    break;
                }
                case 2: {
                    callback.bindWechat();
                    break;
                }
                case 3: {
                    callback.openWithdrawRecord();
                    break;
                }
                case 4: {
                    callback.submitAmount();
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
        // actions type.
        if (BR.callback == variableId) {
            setCallback((WithdrawActivity.WithdrawActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }
}
