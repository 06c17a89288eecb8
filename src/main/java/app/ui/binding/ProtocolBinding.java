/*
 * Binds the agreement layout: two RTextView buttons, a content TextView exposed by the base class,
 * and a root LinearLayout. Each button gets its own ClickListener carrying an id, 1 for agree and
 * 2 for cancel, and both route to handleClick. handleClick calls onAgree or onDisagree on
 * whichever model is present at click time. invalidateAll sets the flags to 2, which makes
 * executeBindings install both listeners; setModel ORs in bit 1, which is recorded but never
 * tested.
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

import com.drarotra.home.ui.activity.ProtocolActivity.AgreementHandler;
import com.ruffian.library.widget.RTextView;

public class ProtocolBinding extends ProtocolBindingBase implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener cancelListener;
    private final View.OnClickListener agreeListener;
    private final LinearLayout container;
    private final RTextView agreeButton;
    private final RTextView cancelButton;
    /**
     * All bits are set at the start, so a binding stays pending until the first executeBindings;
     * every access is guarded by this.
     */
    private long mDirtyFlags = -1;

    public ProtocolBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: index 0 is the root, 1 the agree button, 2 the cancel button, and
        // 3 the view with id protocol_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setModel(AgreementHandler Model) {
        this.model = Model;
        synchronized (this) {
            // Marks the model as changed; handleClick reads the field directly, so no listener has
            // to be rebuilt.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingKeys.model);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 2 alone, the only bit that executeBindings acts on.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The ids come from the listeners built in the constructor: 1 is on agreeButton and 2 on
        // cancelButton; any other id does nothing.
        if (sourceId == 1) {
            AgreementHandler agreementHandler = this.model;
            boolean modelJavaLangObjectNull = (agreementHandler != null) == true;
            // With no model set, the click is ignored.
            if (modelJavaLangObjectNull) {
                agreementHandler.onAgree();
            }
        } else if (sourceId == 2) {
            AgreementHandler agreementHandler2 = this.model;
            boolean modelJavaLangObjectNull2 = (agreementHandler2 != null) == true;
            if (modelJavaLangObjectNull2) {
                agreementHandler2.onDisagree();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change arriving during the
            // rebind sets fresh flags for the next pass.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.agreeButton.setOnClickListener(this.agreeListener);
            this.cancelButton.setOnClickListener(this.cancelListener);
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

    private ProtocolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.agreeButton = (RTextView) bindings[1];
        this.agreeButton.setTag((Object) null);
        this.cancelButton = (RTextView) bindings[2];
        this.cancelButton.setTag((Object) null);
        setRootTag(root);
        // These ids must match the branches in handleClick; swapping them would make the agree
        // button call onDisagree.
        this.cancelListener = new ClickListener(this, 2);
        this.agreeListener = new ClickListener(this, 1);
        // Every field is assigned before this call, because the rebind it requests uses both
        // buttons and both listeners.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ResourceIds.protocol_content, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than model returns false.
        if (BindingKeys.model == variableId) {
            setModel((AgreementHandler) variable);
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
