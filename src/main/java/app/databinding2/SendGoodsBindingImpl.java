/*
 * Concrete binding for the shipping form. A single PositionClickListener is attached to the
 * private RTextView actionView, and a click on it calls onSubmitClick on the stored SubmitHandler
 * if one is set. The constructor maps four views, creates the listener and calls invalidateAll, so
 * the first executeBindings attaches it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.merchant.databinding.BuildConstants;
import app.merchant.databinding.ResourceIds;
import app.ui.listener2.PositionClickListener;

import com.drarotra.merchant.ui.activity.SendGoodsActivity;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public class SendGoodsBindingImpl extends SendGoodsBinding implements PositionClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // courier_number takes slot 2 and shipper_name slot 3; slots 0 (the root) and 1 (actionView)
    // have no ID entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.courier_number, 2);
    sViewsWithIds.put(ResourceIds.shipper_name, 3);
  }

  // views
  private final LinearLayout rootLayout;

  private final RTextView actionView;

  // listeners
  private final OnClickListener clickListener;

  private long dirtyFlags = -1L;

  public SendGoodsBindingImpl(
      final DataBindingComponent bindingComponent, View root) {
    // Four slots, 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, 
        sViewsWithIds));
  }

  private SendGoodsBindingImpl(
      DataBindingComponent bindingComponent, 
      View root, 
      Object[] bindings) {
    // Local field count is 0, so no field is observed; slot 2 becomes courierNumberInput and slot
    // 3 shipperNameView.
    super(bindingComponent, root, 0
        , (REditText) bindings[2]
        , (RTextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // actionView stays private; only this class attaches its listener.
    this.actionView = (RTextView) bindings[1];
    this.actionView.setTag(null);
    
    setRootTag(root);
    // listeners
    this.clickListener = new PositionClickListener(this, 1);
    // runs the first data binding mapping
    invalidateAll();
  }

  /**
   * Sets bit 0x1 and requests a rebind. The listener is already attached, so the new handler takes
   * effect on the next click, and null disables submitting.
   */
  @Override
  public void setCallbacks(SendGoodsActivity.SubmitHandler Callbacks) {
    this.callbacks = Callbacks;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BuildConstants.VERSION);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Copies the handler to a local first, so the null check and the call act on the same object
   * even if setCallbacks runs between them.
   */
  @Override
  public final void onItemClick(int flag, View view1) {
    SendGoodsActivity.SubmitHandler Callbacks = this.callbacks;
    
    boolean callbacksJavaLangObjectNull = false;
    
    // only one listener exists, so the source id is not checked
    if (Callbacks != null) { callbacksJavaLangObjectNull = true; }

    if ((callbacksJavaLangObjectNull)) {
        Callbacks.onSubmitClick();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Bit 0x2 comes only from invalidateAll, so the listener is set on the first pass and again
    // after any later invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionView.setOnClickListener(clickListener);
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
    if (BuildConstants.VERSION == variableId) {
      setCallbacks((SendGoodsActivity.SubmitHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No observed fields exist, so nothing here ever triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
