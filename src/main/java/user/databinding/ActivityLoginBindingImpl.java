/*
 * Concrete login-screen binding that connects the send-code button to a GetCodeClickHandler. The
 * constructor maps four views, then invalidateAll sets bit 0x2 so the next executeBindings
 * attaches a ViewClickListener with id 1. Taps come back through onViewClick, which reads mHandler
 * at tap time, so setHandler needs no re-attachment. Every method that touches the dirty flags
 * synchronizes on this.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding5.BindingInfo;
import app.modules.user.ViewIds;
import user.databinding.listener.ViewClickListener;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The phone id fills slot 2 and the code id fills slot 3 of the bindings array; slots 0
        // and 1 hold the root and the button, whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.phone, 2);
        sViewsWithIds.put(ViewIds.code, 3);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final View.OnClickListener sendCodeListener;

    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jkb.vcedittext.VerificationCodeEditText) bindings[3]//codeInput
                , (android.widget.TextView) bindings[1]//sendCodeButton
                , (android.widget.TextView) bindings[2]//statusText
        );
        // view setup
        sendCodeButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 is the sourceId that onViewClick receives; onViewClick ignores it because this is
        // the only listener.
        sendCodeListener = new ViewClickListener(this, 1);
        // 执行绑定
        invalidateAll();
    }

    @Override
    public void setHandler(com.drarotra.user.ui.activity.LoginActivity.GetCodeClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // executeBindings acts only on 0x2, so this rebind attaches nothing new; the listener
            // already in place reaches the new handler on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingInfo.VERSION);
        super.requestRebind();
    }

    /**
     * Replaces the flags with 0x2 alone so the next executeBindings() attaches the listener. Flags start all
     * ones, so hasPendingBindings() is true until the first executeBindings().
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending 0x1, which loses nothing because no step acts on that
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        com.drarotra.user.ui.activity.LoginActivity.GetCodeClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the tap is ignored.
        if (handlerJavaLangObjectNull) {
            handler.onGetCodeClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock and the view is touched outside it; a
            // setHandler during that time leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.sendCodeButton.setOnClickListener(sendCodeListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingInfo.VERSION is accepted; a value of another type throws ClassCastException,
        // and other ids return false.
        if (BindingInfo.VERSION == variableId) {
            setHandler((com.drarotra.user.ui.activity.LoginActivity.GetCodeClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }
}
