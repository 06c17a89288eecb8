/*
 * Concrete send-code binding that routes taps from three views to a SendCodeClickHandler. The
 * constructor maps five views, creates three ViewClickListeners with ids 1 to 3 and calls
 * invalidateAll. Its 0x2 bit makes the next executeBindings attach them: the send-code button gets
 * id 1, the submit button id 2 and the phone hint id 3. onViewClick switches on that id and calls
 * whichever handler is current at tap time, so replacing the handler needs no rebind.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding5.BindingInfo;
import app.modules.user.ViewIds;
import user.databinding.listener.ViewClickListener;

public class ActivitySendCodeBindingImpl extends ActivitySendCodeBinding implements ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the phone input is found by id, and it lands in slot 4; the constructor reads slots
        // 0 to 3 as tagged views.
        sViewsWithIds.put(ViewIds.phone, 4);
    }

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView sendCodeButton;
    private final android.widget.TextView submitButton;
    private final com.ruffian.library.widget.RTextView phoneHint;
    private final View.OnClickListener confirmListener;
    private final View.OnClickListener sendCodeListener;
    private final View.OnClickListener nextListener;

    public ActivitySendCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five is the slot count of the bindings array, covering indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySendCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]//phoneInput
        );
        // view setup
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeButton = (android.widget.TextView) bindings[1];
        this.sendCodeButton.setTag(null);
        this.submitButton = (android.widget.TextView) bindings[2];
        this.submitButton.setTag(null);
        this.phoneHint = (com.ruffian.library.widget.RTextView) bindings[3];
        this.phoneHint.setTag(null);
        setRootTag(root);
        // These ids must match the cases in onViewClick: 1 opens the user agreement, 2 opens the
        // privacy policy and 3 calls onNextClick.
        confirmListener = new ViewClickListener(this, 3);
        sendCodeListener = new ViewClickListener(this, 1);
        nextListener = new ViewClickListener(this, 2);
        // 执行绑定
        invalidateAll();
    }

    @Override
    public void setHandler(com.drarotra.user.ui.activity.SendCodeActivity.SendCodeClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // executeBindings never acts on bit 0x1, so setting a handler only marks the binding
            // pending; listeners already attached forward to the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingInfo.VERSION);
        super.requestRebind();
    }

    /**
     * Sets only 0x2 so the next executeBindings() attaches all three listeners. The all-ones starting flags keep
     * hasPendingBindings() true until then.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending 0x1, which no step acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // Example: a tap on submitButton goes through nextListener with id 2 and reaches
        // openPrivacyPolicy. An id outside 1 to 3 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                {
                    // localize variables for thread safety
                    com.drarotra.user.ui.activity.SendCodeActivity.SendCodeClickHandler handler1 = mHandler;
                    // handler != null
                    boolean handler1JavaLangObjectNull = false;

                    handler1JavaLangObjectNull = (handler1) != (null);
                    // A missing handler makes the tap a no-op.
                    if (handler1JavaLangObjectNull) {
                        handler1.openUserAgreement();
                    }
                    break;
                }
            case 2:
                {
                    // localize variables for thread safety
                    com.drarotra.user.ui.activity.SendCodeActivity.SendCodeClickHandler handler2 = mHandler;
                    // handler != null
                    boolean handler2JavaLangObjectNull = false;

                    handler2JavaLangObjectNull = (handler2) != (null);
                    if (handler2JavaLangObjectNull) {
                        handler2.openPrivacyPolicy();
                    }
                    break;
                }
            case 3:
                {
                    // localize variables for thread safety
                    com.drarotra.user.ui.activity.SendCodeActivity.SendCodeClickHandler handler3 = mHandler;
                    // handler != null
                    boolean handler3JavaLangObjectNull = false;

                    handler3JavaLangObjectNull = (handler3) != (null);
                    if (handler3JavaLangObjectNull) {
                        handler3.onNextClick();
                    }
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags to zero under the lock lets setHandler calls made during binding
            // set bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All three listeners are attached together. After setHandler alone the flags are 0x1, so
        // this test fails and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.sendCodeButton.setOnClickListener(sendCodeListener);
            this.submitButton.setOnClickListener(nextListener);
            this.phoneHint.setOnClickListener(confirmListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true after setHandler even though executeBindings will have nothing to
            // do for bit 0x1.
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
        // Only BindingInfo.VERSION sets the handler; the cast throws for a wrong type, and other
        // ids return false.
        if (BindingInfo.VERSION == variableId) {
            setHandler((com.drarotra.user.ui.activity.SendCodeActivity.SendCodeClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change causes a rebind.
        return false;
    }
}
