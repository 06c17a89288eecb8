/*
 * Concrete binding for the second publishing step. It maps six views, keeps two images and a label
 * privately, and wires them to PositionClickListener numbers 1 to 3. onItemClick turns those
 * numbers into onSelectFirstType, onSelectSecondType and submitPublish on the stored
 * PublishHandler. The listeners are attached once, when executeBindings sees bit 0x2 from
 * invalidateAll; a later setCallbacks needs no reattachment because the handler is read at click
 * time.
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
import androidx.recyclerview.widget.RecyclerView;

import app.merchant.databinding.BuildConstants;
import app.merchant.databinding.ResourceIds;
import app.ui.listener2.PositionClickListener;

import com.drarotra.merchant.ui.activity.PublishCarImgActivity;

public class PublishCarImgBindingImpl extends PublishCarImgBinding implements PositionClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the two RecyclerViews have ID entries: main_recycler takes slot 4 and detail_recycler
   * slot 5. In the casts below, slot 5 is passed first because it becomes detailRecycler.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.main_recycler, 4);
    sViewsWithIds.put(ResourceIds.detail_recycler, 5);
  }

  // views
  private final ConstraintLayout rootLayout;

  private final ImageView imageFirst;

  private final ImageView imageSecond;

  private final TextView labelView;

  // listeners
  private final OnClickListener firstClickListener;

  private final OnClickListener secondClickListener;

  private final OnClickListener labelClickListener;

  /**
   * All bits set at creation; invalidateAll in the constructor narrows the value to 0x2.
   */
  private long dirtyFlags = -1L;

  public PublishCarImgBindingImpl(
      final DataBindingComponent bindingComponent, View root) {
    // Six slots, 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, 
        sViewsWithIds));
  }

  private PublishCarImgBindingImpl(
      DataBindingComponent bindingComponent, 
      View root, 
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[4]
        );
    // Slots 0 to 3 have no ID entry; they are cast here and their tags cleared.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageFirst = (ImageView) bindings[1];
    this.imageFirst.setTag(null);
    this.imageSecond = (ImageView) bindings[2];
    this.imageSecond.setTag(null);
    this.labelView = (TextView) bindings[3];
    this.labelView.setTag(null);
    
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // listeners
    this.firstClickListener = new PositionClickListener(this, 1);
    this.secondClickListener = new PositionClickListener(this, 2);
    this.labelClickListener = new PositionClickListener(this, 3);
    // runs the first data binding mapping
    invalidateAll();
  }

  @Override
  public void setCallbacks(PublishCarImgActivity.PublishHandler Callbacks) {
    this.callbacks = Callbacks;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BuildConstants.VERSION);
    super.requestRebind();
  }

  /**
   * Sets the flags to exactly 0x2 and requests a rebind, which reattaches all three listeners.
   */
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Any flag outside 1 to 3 is ignored, and a null handler turns every click into a no-op; a tap
   * on labelView arrives as 3 and calls submitPublish.
   */
  @Override
  public final void onItemClick(int flag, View view1) {
    PublishCarImgActivity.PublishHandler Callbacks = this.callbacks;
    
    boolean callbacksJavaLangObjectNull = false;
    
    switch(flag) {
      case 1
       : {
          if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
    
          if ((callbacksJavaLangObjectNull)) {
              Callbacks.onSelectFirstType();
          }
            break;
      }
      case 2
       : {
          if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
    
          if ((callbacksJavaLangObjectNull)) {
              Callbacks.onSelectSecondType();
          }
            break;
      }
      case 3
      : {
        if (Callbacks != null) { callbacksJavaLangObjectNull = true; }
  
        if ((callbacksJavaLangObjectNull)) {
          Callbacks.submitPublish();
        }
        break;
      }
    }
  }

  /**
   * Swaps the flags out under the lock, so bits set while the listeners are being attached wait
   * for the next pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      this.imageFirst.setOnClickListener(firstClickListener);
      this.imageSecond.setOnClickListener(secondClickListener);
      this.labelView.setOnClickListener(labelClickListener);
    }
  }

  /**
   * Reports pending work while any bit remains, including a 0x1 that executeBindings will clear
   * without acting on.
   */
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
      setCallbacks((PublishCarImgActivity.PublishHandler) variable);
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
