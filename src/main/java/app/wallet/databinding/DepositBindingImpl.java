/*
 * Concrete deposit binding. The constructor locates the layout's views, creates two numbered click
 * listeners and marks them pending, and executeBindings later attaches them to the tip text and
 * the submit button. Clicks come back through onItemClick, which forwards them to the
 * DepositClickHandler that setCallback last stored, or drops them when none is set. The dirtyFlags
 * field is shared by these paths and guarded by this object's lock.
 */
package app.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.drarotra.wallet.ui.activity.DepositActivity;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import wallet.databinding.BindingVersion;
import wallet.databinding.LayoutIds;
import app.listener.ClickListener;

public class DepositBindingImpl extends DepositBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(LayoutIds.money, 3);
        viewIdMap.put(LayoutIds.rb_ali, 4);
        viewIdMap.put(LayoutIds.rb_wechat, 5);
    }
    // views
    private final RTextView submitButton;
    private final TextView tipText;

    // listeners
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;

    // bit 0x1: callback changed, bit 0x2: click listeners still to be attached
    private long dirtyFlags = -1L;
    public DepositBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array. Slot 0 is the root, slots 1 and 2 are the tagged tip
        // text and submit button, and slots 3 to 5 come from the viewIdMap entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private DepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because no observable fields are tracked. The root
        // SmartRefreshLayout in slot 0 becomes refreshLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (SmartRefreshLayout) bindings[0]
            );
        tipText = (TextView) bindings[1];
        tipText.setTag(null);
        submitButton = (RTextView) bindings[2];
        submitButton.setTag(null);
        ((SmartRefreshLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickListener(this, 1);
        // The numbers 1 and 2 given here are the ids that onItemClick switches on, so changing one
        // side means changing the other.
        clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
        // Sets only bit 0x2, replacing the initial -1, so the next executeBindings() pass attaches the click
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
        // The flags are copied and cleared under the lock, and the work is done on the copy
        // outside it. A setCallback that arrives during the pass therefore leaves its bit for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Within this class only invalidateAll sets bit 0x2, so the listeners are reattached only
        // after a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tipText.setOnClickListener(this.clickListener1);
            this.submitButton.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Id 1 comes from the tip text's listener and calls openDepositRecord, and id 2 comes from
        // the submit button and calls submitDeposit. Any other id does nothing.
        if (id == 1) {
            // localize variables for thread safety
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            // callback
            DepositActivity.DepositClickHandler callback = this.callback;

            // The null check and the call both use the same local copy. With no handler set, the
            // click is silently ignored.
            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                // callback.openDepositRecord()
                callback.openDepositRecord();
            }
        }
        else if (id == 2) {
            // localize variables for thread safety
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            // callback
            DepositActivity.DepositClickHandler callback = this.callback;

            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                // callback.submitDeposit()
                callback.submitDeposit();
            }
        }
    }

    @Override
    public void setCallback(DepositActivity.DepositClickHandler Callback) {
        // Only the dirty bit update is locked. Bit 0x1 records the change, but executeBindings() acts only on
        // bit 0x2.
        this.callback = Callback;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVersion.VERSION);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the BindingVersion.VERSION id is accepted. An object of another type throws
        // ClassCastException, while null passes the cast and clears the handler.
        if (BindingVersion.VERSION == variableId) {
            setCallback((DepositActivity.DepositClickHandler) variable);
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
