/*
 * Concrete withdrawal binding. The constructor locates nine views, creates four click listeners
 * numbered 1 to 4 and marks them pending, and executeBindings attaches them to the hint text, the
 * two RConstraintLayouts and the confirm button. Clicks return through onItemClick, which maps
 * each number to one method of the MerchantWithdrawClickHandler last given to setCallback. Clicks
 * are ignored while no handler is set. dirtyFlags is shared by these paths and guarded by this
 * object's lock.
 */
package app.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.drarotra.wallet.ui.activity.MerchantWithdrawActivity;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

import wallet.databinding.BindingVersion;
import wallet.databinding.LayoutIds;
import app.listener.ClickListener;

public class WithdrawBindingImpl extends WithdrawBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The id lookups fill slots 5 to 8: money becomes the amount input, balance the balance text,
     * status the status text and right_img the arrow icon.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(LayoutIds.money, 5);
        viewIdMap.put(LayoutIds.balance, 6);
        viewIdMap.put(LayoutIds.status, 7);
        viewIdMap.put(LayoutIds.right_img, 8);
    }
    // views
    private final LinearLayout rootLayout;
    private final RConstraintLayout withdrawLayout;
    private final RConstraintLayout rechargeLayout;
    private final RTextView confirmButton;
    private final TextView hintText;

    // listeners
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;

    // bit 0x1: callback changed, bit 0x2: click listeners still to be attached
    private long dirtyFlags = -1L;
    public WithdrawBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots are filled. Slot 0 is the root LinearLayout, slots 1 to 4 are the tagged hint
        // text, recharge layout, withdraw layout and confirm button, and slots 5 to 8 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    private WithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the balance, amount, arrow and status views in that order.
        // That is why the slots are passed as 6, 5, 8, 7 rather than in sequence.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (EditText) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        hintText = (TextView) bindings[1];
        hintText.setTag(null);
        rechargeLayout = (RConstraintLayout) bindings[2];
        rechargeLayout.setTag(null);
        withdrawLayout = (RConstraintLayout) bindings[3];
        withdrawLayout.setTag(null);
        confirmButton = (RTextView) bindings[4];
        confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new ClickListener(this, 3);
        clickListener4 = new ClickListener(this, 4);
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
        // Only bit 0x2 is set, replacing the initial -1, so the next executeBindings() pass attaches all four
        // listeners.
        dirtyFlags = 2L;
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
        long dirtyFlags;
        // Copying and clearing the flags under the lock lets a setCallback that arrives mid-pass
        // leave its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Within this class only invalidateAll sets bit 0x2, so the four listeners are reattached
        // only after a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.hintText.setOnClickListener(this.clickListener1);
            this.rechargeLayout.setOnClickListener(this.clickListener2);
            this.withdrawLayout.setOnClickListener(this.clickListener3);
            this.confirmButton.setOnClickListener(this.clickListener4);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Id 1, from the hint text, calls fillMaxBalance. Id 2, from the recharge layout, calls
        // requestWechatAuth. Id 3, from the withdraw layout, calls openWithdrawRecord. Id 4, from
        // the confirm button, calls submitWithdraw. Any other id does nothing.
        if (id == 1) {
            // localize variables for thread safety
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            // callback
            MerchantWithdrawActivity.MerchantWithdrawClickHandler callback = this.callback;

            // The check and the call both use the local copy, so a handler cleared concurrently
            // cannot be null at the call. With no handler set, the click is dropped.
            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                // callback.fillMaxBalance()
                callback.fillMaxBalance();
            }
        }
        else if (id == 2) {
            // localize variables for thread safety
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            // callback
            MerchantWithdrawActivity.MerchantWithdrawClickHandler callback = this.callback;

            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                // callback.requestWechatAuth()
                callback.requestWechatAuth();
            }
        }
        else if (id == 3) {
            // localize variables for thread safety
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            // callback
            MerchantWithdrawActivity.MerchantWithdrawClickHandler callback = this.callback;

            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                // callback.openWithdrawRecord()
                callback.openWithdrawRecord();
            }
        }
        else if (id == 4) {
            // localize variables for thread safety
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            // callback
            MerchantWithdrawActivity.MerchantWithdrawClickHandler callback = this.callback;

            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                // callback.submitWithdraw()
                callback.submitWithdraw();
            }
        }
    }

    @Override
    public void setCallback(MerchantWithdrawActivity.MerchantWithdrawClickHandler Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Bit 0x1 marks the callback change, but executeBindings() acts only on bit 0x2.
            dirtyFlags |= 0x1L;
        }
        // Notification happens outside the lock and after both the field and the flag have been
        // updated, so observers see the new handler.
        notifyPropertyChanged(BindingVersion.VERSION);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the BindingVersion.VERSION id is taken. An object of the wrong type throws
        // ClassCastException, while null clears the handler.
        if (BindingVersion.VERSION == variableId) {
            setCallback((MerchantWithdrawActivity.MerchantWithdrawClickHandler) variable);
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
