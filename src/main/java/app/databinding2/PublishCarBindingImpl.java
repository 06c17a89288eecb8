/*
 * Concrete binding for the first vehicle-publishing form. It looks up the views through
 * mapBindings and hooks four clickable views to PositionClickListener instances, whose clicks
 * become calls on PublishCarActions. The constructor maps the views, creates the listeners and
 * calls invalidateAll, which sets dirty bit 0x2 and requests a rebind; executeBindings then
 * attaches the listeners and clears the flags. setCallbacks only stores the handler and sets bit
 * 0x1, which executeBindings ignores, because onItemClick reads the current handler on each click.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.merchant.databinding.BuildConstants;
import app.merchant.databinding.ResourceIds;
import app.ui.listener2.PositionClickListener;

import com.drarotra.merchant.ui.activity.PublishCarActivity;
import com.ruffian.library.widget.RLinearLayout;

public class PublishCarBindingImpl extends PublishCarBinding implements PositionClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view's resource ID to its slot in the bindings array that mapBindings returns; for
   * example ResourceIds.brand goes to 8, and bindings[8] becomes brandInput. Slots 0 to 4 (the
   * root, the three row layouts and nextButton) have no entry here.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.bicycle_type, 5);
    sViewsWithIds.put(ResourceIds.colors, 6);
    sViewsWithIds.put(ResourceIds.distribution, 7);
    sViewsWithIds.put(ResourceIds.brand, 8);
    sViewsWithIds.put(ResourceIds.model, 9);
    sViewsWithIds.put(ResourceIds.price, 10);
    sViewsWithIds.put(ResourceIds.fee, 11);
    sViewsWithIds.put(ResourceIds.battery_capacity, 12);
    sViewsWithIds.put(ResourceIds.battery_type, 13);
    sViewsWithIds.put(ResourceIds.voltage, 14);
    sViewsWithIds.put(ResourceIds.endurance, 15);
    sViewsWithIds.put(ResourceIds.max_speed, 16);
    sViewsWithIds.put(ResourceIds.rg_is_fold, 17);
    sViewsWithIds.put(ResourceIds.rb_is_fold_true, 18);
    sViewsWithIds.put(ResourceIds.rb_is_fold_false, 19);
    sViewsWithIds.put(ResourceIds.rg_is_pedal, 20);
    sViewsWithIds.put(ResourceIds.rb_is_pedal_true, 21);
    sViewsWithIds.put(ResourceIds.rb_is_pedal_false, 22);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final RLinearLayout layoutOne;

  private final RLinearLayout layoutTwo;

  private final RLinearLayout layoutThree;

  // listeners
  private final OnClickListener pedalClickListener;

  private final OnClickListener bicycleTypeClickListener;

  private final OnClickListener publishClickListener;

  private final OnClickListener secondClickListener;

  /**
   * Starts with every bit set, so a binding counts as pending from creation until the
   * constructor's invalidateAll replaces the value with 0x2.
   */
  private long dirtyFlags = -1L;

  public PublishCarBindingImpl(
      final DataBindingComponent bindingComponent, View root) {
    // 23 is the size of the bindings array: slots 0 to 22, the highest being rb_is_pedal_false at
    // 22.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, 
        sViewsWithIds));
  }

  private PublishCarBindingImpl(
      DataBindingComponent bindingComponent, 
      View root, 
      Object[] bindings) {
    // Passes 0 local fields because nothing observable is tracked. The casts must follow the base
    // constructor's parameter order, not the slot numbers: bindings[12] (battery_capacity) comes
    // first and bindings[14] (voltage) comes last.
    super(bindingComponent, root, 0
        , (EditText) bindings[12]
        , (EditText) bindings[13]
        , (TextView) bindings[5]
        , (EditText) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (EditText) bindings[15]
        , (EditText) bindings[11]
        , (EditText) bindings[16]
        , (EditText) bindings[9]
        , (EditText) bindings[10]
        , (RadioButton) bindings[19]
        , (RadioButton) bindings[18]
        , (RadioButton) bindings[22]
        , (RadioButton) bindings[21]
        , (RadioGroup) bindings[17]
        , (RadioGroup) bindings[20]
        , (TextView) bindings[4]
        , (EditText) bindings[14]
        );
    // Only the root and the three row layouts are kept privately, and only so that listeners can
    // be attached to them; each tag is cleared after its cast.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.layoutOne = (RLinearLayout) bindings[1];
    this.layoutOne.setTag(null);
    this.layoutTwo = (RLinearLayout) bindings[2];
    this.layoutTwo.setTag(null);
    this.layoutThree = (RLinearLayout) bindings[3];
    this.layoutThree.setTag(null);
    this.nextButton.setTag(null);
    
    setRootTag(root);
    // listeners
    this.pedalClickListener = new PositionClickListener(this, 3);
    this.bicycleTypeClickListener = new PositionClickListener(this, 1);
    this.publishClickListener = new PositionClickListener(this, 4);
    this.secondClickListener = new PositionClickListener(this, 2);
    // runs the first data binding mapping
    invalidateAll();
  }

  /**
   * Stores the handler, sets bit 0x1, notifies observers of property id BuildConstants.VERSION and
   * requests a rebind. The listeners are already attached, so passing null makes later clicks do
   * nothing.
   */
  @Override
  public void setCallbacks(PublishCarActivity.PublishCarActions Callbacks) {
    this.callbacks = Callbacks;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BuildConstants.VERSION);
    super.requestRebind();
  }

  /**
   * Assigns 0x2 instead of ORing it, which drops a pending 0x1; only the listener attachment is
   * then scheduled.
   */
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Reads this.callbacks once into a local, so the null check and the call see the same handler
   * even if setCallbacks runs in between. An unknown flag matches no case and does nothing; a
   * click on layoutThree arrives as 3 and calls chooseDistribution.
   */
  @Override
  public final void onItemClick(int flag, View view1) {
    PublishCarActivity.PublishCarActions Callbacks = this.callbacks;
    
    boolean callbacksJavaLangObjectNull = false;
    
    switch(flag) {
      case 1
       : {
          if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
    
          if ((callbacksJavaLangObjectNull)) {
            Callbacks.chooseType();
          }
          break;
      }
      case 3
      : {
        if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
  
        if ((callbacksJavaLangObjectNull)) {
          Callbacks.chooseDistribution();
        }
        break;
      }
      case 4
      : {
        if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
  
        if ((callbacksJavaLangObjectNull)) {
          Callbacks.next();
        }
        break;
      }
      case 2
       : {
          if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
    
          if ((callbacksJavaLangObjectNull)) {
              Callbacks.chooseColor();
          }
            break;
      }
    }
  }

  /**
   * Copies and clears the flags under the lock, then works on the copy, so bits set meanwhile by
   * setCallbacks or invalidateAll wait for the next pass and are not lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // After the constructor's invalidateAll, the first pass attaches all four listeners; a pass
    // caused only by setCallbacks (flags 0x1) does nothing.
    if ((dirtyFlags & 0x2L) != 0) {
      this.layoutOne.setOnClickListener(bicycleTypeClickListener);
      this.layoutTwo.setOnClickListener(secondClickListener);
      this.layoutThree.setOnClickListener(pedalClickListener);
      this.nextButton.setOnClickListener(publishClickListener);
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
   * Accepts only variable id BuildConstants.VERSION; a non-null value of another type throws
   * ClassCastException, and any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BuildConstants.VERSION == variableId) {
      setCallbacks((PublishCarActivity.PublishCarActions) variable);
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
