/*
 * Binds the order detail layout, rooted in a SmartRefreshLayout, and routes taps on the action
 * button to the SendGoodsAction handler. The constructor maps nineteen ids plus the root and the
 * button into a 21-slot array. It then creates a PositionClickListener with this binding as its
 * callback and invalidates, so the first executeBindings installs that listener. setHandler and
 * setVariable update the handler, and onItemClick reads it at tap time to call
 * navigateToSendGoods.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarotra.merchant.ui.activity.OrderDetailActivity;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.merchant.databinding.BuildConstants;
import app.merchant.databinding.ResourceIds;
import app.ui.listener2.PositionClickListener;

public class OrderDetailBindingImpl extends OrderDetailBinding implements PositionClickListener.Callback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids begin at slot 2 because slot 0 is the root refresh layout and slot 1 is the action
        // button, which has no entry in this table.
        sViewsWithIds.put(ResourceIds.detail_status, 2);
        sViewsWithIds.put(ResourceIds.detail_car_img, 3);
        sViewsWithIds.put(ResourceIds.detail_car_title, 4);
        sViewsWithIds.put(ResourceIds.detail_car_price, 5);
        sViewsWithIds.put(ResourceIds.detail_address_region, 6);
        sViewsWithIds.put(ResourceIds.detail_address_address, 7);
        sViewsWithIds.put(ResourceIds.detail_address_phone, 8);
        sViewsWithIds.put(ResourceIds.detail_order_no, 9);
        sViewsWithIds.put(ResourceIds.detail_create_time, 10);
        sViewsWithIds.put(ResourceIds.detail_pay_type, 11);
        sViewsWithIds.put(ResourceIds.detail_pay_time, 12);
        sViewsWithIds.put(ResourceIds.detail_car_color, 13);
        sViewsWithIds.put(ResourceIds.detail_car_number, 14);
        sViewsWithIds.put(ResourceIds.detail_buyer_msg, 15);
        sViewsWithIds.put(ResourceIds.detail_money, 16);
        sViewsWithIds.put(ResourceIds.detail_logistics_fee_layout, 17);
        sViewsWithIds.put(ResourceIds.detail_logistics_fee, 18);
        sViewsWithIds.put(ResourceIds.detail_total_fee, 19);
        sViewsWithIds.put(ResourceIds.control_Layout, 20);
    }
    private long dirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 21 slots: 0 and 1 for the root and the button, and 2 to 20 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RTextView) bindings[1]
            , (FrameLayout) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (ImageView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[19]
            , (SmartRefreshLayout) bindings[0]
            );
        // The tags on both views without table ids are cleared once mapBindings has located them.
        actionButton.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks the listener binding. setHandler uses the separate bit 0x1, which
        // executeBindings does not act on.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public void setHandler(OrderDetailActivity.SendGoodsAction Handler) {
        // The field is written before the flag and the notification, so observers and the next
        // bind see the new handler.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The property id notified is BuildConstants.VERSION, the same id that setVariable
        // accepts.
        notifyPropertyChanged(BuildConstants.VERSION);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The local copy keeps the check and the call on one object. With no handler, a tap does
        // nothing, and position and view are never used.
        OrderDetailActivity.SendGoodsAction handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.navigateToSendGoods();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set afterwards survive for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit reattaches mCallback2, so setHandler alone (bit 0x1) rewrites no
        // listener. The existing listener picks up the new handler on the next tap.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback2);
        }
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // For example, setVariable(BuildConstants.VERSION, action) stores the action through
        // setHandler and returns true. Any other id returns false and leaves the handler
        // untouched, and a value that is not a SendGoodsAction throws ClassCastException.
        if (BuildConstants.VERSION == variableId) {
            setHandler((OrderDetailActivity.SendGoodsAction) variable);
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
