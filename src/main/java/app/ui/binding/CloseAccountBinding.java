/*
 * Binds the close-account layout: a root LinearLayout, a clickable RTextView, and a tip TextView
 * that the base class exposes. A dirty-flag word records pending work: invalidateAll sets it to 2,
 * setModel ORs in bit 1, and executeBindings clears the word and, when bit 2 is set, installs one
 * ClickListener on the button. Each click reaches handleClick, which reads the current model at
 * click time and calls onCallClick, so replacing the model never requires reinstalling the
 * listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.modules.home.BindingKeys;
import app.modules.home.ResourceIds;
import app.ui.listener.ClickListener;

import com.drarotra.home.ui.activity.CloseAccountActivity.ServiceCallHandler;
import com.ruffian.library.widget.RTextView;

public class CloseAccountBinding extends CloseAccountBindingBase implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener callback;
    private final LinearLayout container;
    private final RTextView closeButton;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll runs; every read and write is synchronized on this.
     */
    private long mDirtyFlags = -1;

    public CloseAccountBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views: index 0 is the root, index 1 is the button, and index 2 is
        // the view with id tip_info, registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(ServiceCallHandler Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 1 marks the model as changed; executeBindings does not test it, because
            // handleClick fetches the model itself.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingKeys.model);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending model bit is dropped; only bit 2 has any
            // effect in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        ServiceCallHandler serviceCallHandler = this.model;
        boolean modelJavaLangObjectNull = (serviceCallHandler != null) == true;
        // With no model set, the click does nothing.
        if (modelJavaLangObjectNull) {
            serviceCallHandler.onCallClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change made during the rebind
            // sets fresh flags for another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.closeButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private CloseAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        // The tags are cleared once the views are mapped, so later tag reads on these views return
        // null.
        this.container.setTag((Object) null);
        this.closeButton = (RTextView) bindings[1];
        this.closeButton.setTag((Object) null);
        setRootTag(root);
        // Id 1 is passed back to handleClick on every click.
        this.callback = new ClickListener(this, 1);
        // Schedules the first rebind, which installs the click listener.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ResourceIds.tip_info, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted; any other id returns false.
        if (BindingKeys.model == variableId) {
            setModel((ServiceCallHandler) variable);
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
