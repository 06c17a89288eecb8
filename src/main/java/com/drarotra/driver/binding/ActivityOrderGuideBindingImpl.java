/*
 * Binds the order guide layout's three item containers to a NavigationActions listener.
 * Construction maps four tagged views, creates one PositionClickListener per item with positions 1
 * to 3 and schedules a full rebind; the first executeBindings then attaches those callbacks as
 * click listeners. A tap reaches onPositionClick, which reads mListener at that moment, so
 * setListener can change or clear the target later without reattaching anything.
 */
package com.drarotra.driver.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarotra.driver.actvitys.OrderGuideActivity;
import com.drarotra.driver.ui.listener.PositionClickListener;

public class ActivityOrderGuideBindingImpl extends ActivityOrderGuideBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings locates views only through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView1;
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView2;
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mThirdItemCallback;
    @Nullable
    private final android.view.View.OnClickListener mFirstItemCallback;
    @Nullable
    private final android.view.View.OnClickListener mSecondItemCallback;

    public ActivityOrderGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0 and the three RConstraintLayout items at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOrderGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ruffian.library.widget.RConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ruffian.library.widget.RConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ruffian.library.widget.RConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mThirdItemCallback = new PositionClickListener(this, 3);
        mFirstItemCallback = new PositionClickListener(this, 1);
        mSecondItemCallback = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and 0x1 a listener change; assigning rather than
                // OR-ing drops a pending 0x1, which executeBindings never reads.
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
    public void setListener(@Nullable OrderGuideActivity.NavigationActions Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only the listener bit is set, so no click listeners are reattached; the callbacks
            // already read mListener on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View v) {
        // Position 1 opens express orders, 2 merchant orders and 3 the consume record; any other
        // position does nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                com.drarotra.driver.actvitys.OrderGuideActivity.NavigationActions Listener = mListener;
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.openExpressOrders();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.drarotra.driver.actvitys.OrderGuideActivity.NavigationActions Listener = mListener;
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.openMerchantOrders();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.drarotra.driver.actvitys.OrderGuideActivity.NavigationActions Listener = mListener;
                boolean ListenerJavaLangObjectNull = false;



                ListenerJavaLangObjectNull = (Listener) != (null);
                if (ListenerJavaLangObjectNull) {


                    Listener.openConsumeRecord();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change made while binding sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the first pass attaches all three
        // callbacks; a later setListener leaves only 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mFirstItemCallback);
            this.mboundView2.setOnClickListener(mSecondItemCallback);
            this.mboundView3.setOnClickListener(mThirdItemCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the listener; a value of another type fails the cast with
        // ClassCastException, and any other id reports false.
        if (1 == variableId) {
            setListener((OrderGuideActivity.NavigationActions) variable);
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
