/*
 * Binds the detail layout and routes taps on four views to the StrokeActivity.ClickHandler. The
 * constructor resolves the views and builds one PositionClickListener per clickable view, each
 * given this binding and a number. executeBindings attaches these listeners on the first pass, and
 * onPositionClick maps each number to a handler method. The handler is read at click time, so
 * replacing it needs no new listeners.
 */
package com.drarotra.kuaiyun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.drarotra.kuaiyun.ViewIds;
import com.drarotra.kuaiyun.listener.PositionClickListener;

public class StrokeDetailBindingImpl extends StrokeDetailBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.map_view, 5);
        sViewsWithIds.put(ViewIds.send_address, 6);
        sViewsWithIds.put(ViewIds.receive_address, 7);
        sViewsWithIds.put(ViewIds.time, 8);
        sViewsWithIds.put(ViewIds.remark, 9);
        sViewsWithIds.put(ViewIds.need_help, 10);
        sViewsWithIds.put(ViewIds.avatar, 11);
        sViewsWithIds.put(ViewIds.send_name, 12);
        sViewsWithIds.put(ViewIds.contact, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private final android.widget.LinearLayout sendLayout;
    private final android.widget.LinearLayout receiveLayout;
    private final android.widget.LinearLayout timeLayout;
    // listeners
    private final android.view.View.OnClickListener timeClickListener;
    private final android.view.View.OnClickListener callClickListener;
    private final android.view.View.OnClickListener sendClickListener;
    private final android.view.View.OnClickListener receiveClickListener;

    public StrokeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root, four views without ids and nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StrokeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.amap.api.maps.MapView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.callText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.sendLayout = (android.widget.LinearLayout) bindings[1];
        this.sendLayout.setTag(null);
        this.receiveLayout = (android.widget.LinearLayout) bindings[2];
        this.receiveLayout.setTag(null);
        this.timeLayout = (android.widget.LinearLayout) bindings[3];
        this.timeLayout.setTag(null);
        setRootTag(root);
        // listeners
        timeClickListener = new PositionClickListener(this, 3);
        callClickListener = new PositionClickListener(this, 4);
        sendClickListener = new PositionClickListener(this, 1);
        receiveClickListener = new PositionClickListener(this, 2);
        // Sets the 0x2 bit so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // ENABLED_FLAG serves as the variable id for the handler; any other id returns false and
        // changes nothing.
        if (com.drarotra.kuaiyun.AppConstants.ENABLED_FLAG == variableId) {
            // A value of any other type throws ClassCastException here.
            setHandler((com.drarotra.kuaiyun.ui.activity.StrokeActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setHandler(com.drarotra.kuaiyun.ui.activity.StrokeActivity.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x1 records a handler change; it does not trigger listener setup, which depends
            // only on 0x2.
            dirtyFlags |= 0x1L;
        }
        // Notifies property observers registered for ENABLED_FLAG before scheduling the rebind.
        notifyPropertyChanged(com.drarotra.kuaiyun.AppConstants.ENABLED_FLAG);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int i, android.view.View view) {
        // Numbers outside 1 to 4 match no case and do nothing.
        switch(i) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.drarotra.kuaiyun.ui.activity.StrokeActivity.ClickHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                // Taps that arrive before a handler is set are ignored.
                if (handlerJavaLangObjectNull) {




                    handler.navigate();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.drarotra.kuaiyun.ui.activity.StrokeActivity.ClickHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.callContact();
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.drarotra.kuaiyun.ui.activity.StrokeActivity.ClickHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.callService();
                }
                break;
            }
            case 4: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.drarotra.kuaiyun.ui.activity.StrokeActivity.ClickHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // Case 4 belongs to the call text view.
                    handler.onActionClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setHandler arriving during binding
        // sets bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit leads here. For example, after setHandler alone the copy is 0x1, 0x1 &
        // 0x2 is 0, and no listeners are set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.callText.setOnClickListener(callClickListener);
            this.sendLayout.setOnClickListener(sendClickListener);
            this.receiveLayout.setOnClickListener(receiveClickListener);
            this.timeLayout.setOnClickListener(timeClickListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
