/*
 * Concrete binding for the payment screen. Two row layouts, depositLabelView and labelView each
 * get a numbered PositionClickListener. onItemClick maps numbers 1 to 4 onto selectWechatPay,
 * selectAliPay, onDepositLabelClick and reload of the stored PayTypeHandler. The constructor maps
 * eight views and calls invalidateAll, and the first executeBindings then attaches the listeners.
 * Later setCallbacks calls only swap the handler that onItemClick consults.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.merchant.databinding.BuildConstants;
import app.merchant.databinding.ResourceIds;
import app.ui.listener2.PositionClickListener;

import com.drarotra.merchant.ui.activity.StorePayActivity;
import com.ruffian.library.widget.RLinearLayout;

public class StorePayBindingImpl extends StorePayBinding implements PositionClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // deposit, wechat_img and ali_img take slots 5, 6 and 7; slots 0 to 4 (the root, both rows,
    // depositLabelView and labelView) have no ID entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.deposit, 5);
    sViewsWithIds.put(ResourceIds.wechat_img, 6);
    sViewsWithIds.put(ResourceIds.ali_img, 7);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final RLinearLayout wechatLayout;

  private final RLinearLayout aliLayout;

  private final TextView depositLabelView;

  // listeners
  private final OnClickListener rootClickListener;

  private final OnClickListener aliClickListener;

  private final OnClickListener depositClickListener;

  private final OnClickListener wechatClickListener;

  /**
   * All bits are set at creation, so the binding reports pending work until the first
   * executeBindings clears them.
   */
  private long dirtyFlags = -1L;

  public StorePayBindingImpl(
      final DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, 
        sViewsWithIds));
  }

  private StorePayBindingImpl(
      DataBindingComponent bindingComponent, 
      View root, 
      Object[] bindings) {
    // Casts follow the base constructor's order: slot 7 becomes imageSeven and slot 6 imageSix,
    // while labelView comes from slot 4, one of the unlisted slots.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (ImageView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.wechatLayout = (RLinearLayout) bindings[1];
    this.wechatLayout.setTag(null);
    this.aliLayout = (RLinearLayout) bindings[2];
    this.aliLayout.setTag(null);
    this.depositLabelView = (TextView) bindings[3];
    this.depositLabelView.setTag(null);
    this.labelView.setTag(null);
    
    setRootTag(root);
    // listeners
    this.rootClickListener = new PositionClickListener(this, 4);
    this.aliClickListener = new PositionClickListener(this, 2);
    this.depositClickListener = new PositionClickListener(this, 3);
    this.wechatClickListener = new PositionClickListener(this, 1);
    // runs the first data binding mapping
    invalidateAll();
  }

  /**
   * The new handler is used from the next click on, because onItemClick reads callbacks each time
   * it runs.
   */
  @Override
  public void setCallbacks(StorePayActivity.PayTypeHandler Callbacks) {
    this.callbacks = Callbacks;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BuildConstants.VERSION);
    super.requestRebind();
  }

  /**
   * Sets exactly 0x2 and requests a rebind, so all four listeners are attached again.
   */
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * A tap on labelView arrives as 4 and calls reload; a number outside 1 to 4 matches no case, and
   * a null handler skips every call.
   */
  @Override
  public final void onItemClick(int flag, View view1) {
    StorePayActivity.PayTypeHandler Callbacks = this.callbacks;
    
    boolean callbacksJavaLangObjectNull = false;
    
    switch(flag) {
      case 1
       : {
          if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
    
          if ((callbacksJavaLangObjectNull)) {
              Callbacks.selectWechatPay();
          }
            break;
      }
      case 2
       : {
          if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
    
            if ((callbacksJavaLangObjectNull)) {
                Callbacks.selectAliPay();
            }
            break;

      }
      case 3
      : {
        if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
  
        if ((callbacksJavaLangObjectNull)) {
          Callbacks.onDepositLabelClick();
        }
        break;
      }
      case 4
      : {
        if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
  
        if ((callbacksJavaLangObjectNull)) {
          Callbacks.reload();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Runs on the first pass after invalidateAll; a pass driven by bit 0x1 alone leaves the
    // listeners as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      this.wechatLayout.setOnClickListener(wechatClickListener);
      this.aliLayout.setOnClickListener(aliClickListener);
      this.depositLabelView.setOnClickListener(depositClickListener);
      this.labelView.setOnClickListener(rootClickListener);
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

  /**
   * Only BuildConstants.VERSION is recognised, and it goes through setCallbacks, so the flag and
   * rebind steps happen too.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BuildConstants.VERSION == variableId) {
      setCallbacks((StorePayActivity.PayTypeHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Nothing is observed, so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
