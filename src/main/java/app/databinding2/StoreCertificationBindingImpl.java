/*
 * Concrete binding for the store certification form. Six clickable views (four ImageViews, a
 * LinearLayout row and a label) each get a PositionClickListener with its own number. onItemClick
 * turns that number into a call on CertificationHandler, such as onPickIdCardFront or
 * onSubmitClick. Views are mapped once in the constructor, and the first executeBindings after
 * invalidateAll sets bit 0x2 attaches the listeners. The handler is read fresh on every click, so
 * setCallbacks never reattaches anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.merchant.databinding.BuildConstants;
import app.merchant.databinding.ResourceIds;
import app.ui.listener2.PositionClickListener;

import com.drarotra.merchant.ui.activity.StoreCertificationActivity;

public class StoreCertificationBindingImpl extends StoreCertificationBinding implements PositionClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the seven text views have ID entries, in slots 7 to 13. The root (0), the images (1 to
   * 4), layoutRow (5) and labelView (6) have none, and those are the slots whose tags are cleared
   * below.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.name, 7);
    sViewsWithIds.put(ResourceIds.card_number, 8);
    sViewsWithIds.put(ResourceIds.phone, 9);
    sViewsWithIds.put(ResourceIds.shop_name, 10);
    sViewsWithIds.put(ResourceIds.credit_code, 11);
    sViewsWithIds.put(ResourceIds.address, 12);
    sViewsWithIds.put(ResourceIds.address_detail, 13);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final LinearLayout layoutRow;

  // listeners
  private final OnClickListener layoutClickListener;

  private final OnClickListener labelClickListener;

  private final OnClickListener cardImageClickListener;

  private final OnClickListener secondImageClickListener;

  private final OnClickListener frontImageClickListener;

  private final OnClickListener thirdImageClickListener;

  private long dirtyFlags = -1L;

  public StoreCertificationBindingImpl(
      final DataBindingComponent bindingComponent, View root) {
    // Fourteen slots, 0 through 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, 
        sViewsWithIds));
  }

  private StoreCertificationBindingImpl(
      DataBindingComponent bindingComponent, 
      View root, 
      Object[] bindings) {
    // Casts follow the base constructor's order, not the slot numbers: imageTwo gets bindings[3]
    // and imageFour gets bindings[2], so check both lists before moving a view.
    super(bindingComponent, root, 0
        , (TextView) bindings[12]
        , (EditText) bindings[13]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (EditText) bindings[8]
        , (ImageView) bindings[4]
        , (EditText) bindings[11]
        , (EditText) bindings[7]
        , (EditText) bindings[9]
        , (EditText) bindings[10]
        , (ImageView) bindings[2]
        , (TextView) bindings[6]
        );
    // The image and label fields were already assigned by the base constructor, so their tags can
    // be cleared before rootLayout is read.
    this.imageOne.setTag(null);
    this.imageTwo.setTag(null);
    this.imageThree.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.layoutRow = (LinearLayout) bindings[5];
    this.layoutRow.setTag(null);
    this.imageFour.setTag(null);
    this.labelView.setTag(null);
    
    setRootTag(root);
    // listeners
    this.layoutClickListener = new PositionClickListener(this, 5);
    this.labelClickListener = new PositionClickListener(this, 6);
    this.cardImageClickListener = new PositionClickListener(this, 3);
    this.secondImageClickListener = new PositionClickListener(this, 4);
    this.frontImageClickListener = new PositionClickListener(this, 1);
    this.thirdImageClickListener = new PositionClickListener(this, 2);
    // runs the first data binding mapping
    invalidateAll();
  }

  /**
   * Stores the handler and sets bit 0x1; the listeners stay as they are, so a tap after this call
   * already reaches the new handler.
   */
  @Override
  public void setCallbacks(StoreCertificationActivity.CertificationHandler Callbacks) {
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
   * Maps 1 to onPickIdCardFront, 2 to onPickIdCardBack, 3 to onPickLicense, 4 to onPickStorefront,
   * 5 to onPickRegionClick and 6 to onSubmitClick. For example, tapping imageFour sends 2 and
   * calls onPickIdCardBack. Any other number, or a null handler, does nothing.
   */
  @Override
  public final void onItemClick(int flag, View view1) {
    StoreCertificationActivity.CertificationHandler Callbacks = this.callbacks;
    
    boolean callbacksJavaLangObjectNull = false;
    
    switch(flag) {
      case 1
       : {
          if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
    
          if ((callbacksJavaLangObjectNull)) {
              Callbacks.onPickIdCardFront();
          }
            break;
      }
      case 2
       : {
          if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
    
          if ((callbacksJavaLangObjectNull)) {
              Callbacks.onPickIdCardBack();
          }
            break;
      }
      case 3
      : {
        if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
  
        if ((callbacksJavaLangObjectNull)) {
          Callbacks.onPickLicense();
        }
        break;
      }
      case 4
      : {
        if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
  
        if ((callbacksJavaLangObjectNull)) {
          Callbacks.onPickStorefront();
        }
        break;
      }
      case 5
      : {
        if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
  
        if ((callbacksJavaLangObjectNull)) {
          Callbacks.onPickRegionClick();
        }
        break;
      }
      case 6
       : {
          if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
    
          if ((callbacksJavaLangObjectNull)) {
            Callbacks.onSubmitClick();
          }
            break;
      }
    }
  }

  /**
   * Copies and zeroes the flags in one locked step, so no bit set concurrently is lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // All six listeners are set together; a pass triggered only by setCallbacks skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
      this.imageOne.setOnClickListener(frontImageClickListener);
      this.imageTwo.setOnClickListener(cardImageClickListener);
      this.imageThree.setOnClickListener(secondImageClickListener);
      this.layoutRow.setOnClickListener(layoutClickListener);
      this.imageFour.setOnClickListener(thirdImageClickListener);
      this.labelView.setOnClickListener(labelClickListener);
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
   * BuildConstants.VERSION is the only id handled; a non-null value that is not a
   * CertificationHandler throws ClassCastException, and other ids return false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BuildConstants.VERSION == variableId) {
      setCallbacks((StoreCertificationActivity.CertificationHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Returns false because there are no observed fields to react to.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
