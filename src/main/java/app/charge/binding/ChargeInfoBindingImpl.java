/*
 * Concrete binding for the charge information layout that wires one action button to the
 * presenter. The constructor maps the inflated views into a six-slot array, hands four text views
 * to the base class and calls invalidateAll. The first executeBindings then attaches a single
 * click listener. Each click goes through onAction to checkAndStart on whichever presenter is set
 * at that moment. Setters and the binding pass share dirtyFlags under this object's lock.
 */
package app.charge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.charge.module.BR;
import app.charge.module.R;
import app.charge.click.IndexedClickListener;

import com.drarotra.charge.ui.activity.ChargeActivity;
import com.ruffian.library.widget.RTextView;

public class ChargeInfoBindingImpl extends ChargeInfoBinding implements IndexedClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot number for each view id. Slots 0 and 1 are not listed here; the constructor reads them as
   * the root layout and the action button.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.status, 2);
    sViewsWithIds.put(R.id.tv_gun_name, 3);
    sViewsWithIds.put(R.id.machine_id, 4);
    sViewsWithIds.put(R.id.tv_prince, 5);
  }
  private final LinearLayout rootLayout;
  private final RTextView actionButton;
  private final View.OnClickListener clickCallback;
  // 0x1: presenter changed, 0x2: full rebind requested
  private long dirtyFlags = -1;

  public ChargeInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 is the slot count, indices 0 to 5, matching the highest slot (5) in the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ChargeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[2],(TextView)bindings[3],(TextView)bindings[5]
        		);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton = (RTextView) bindings[1];
    this.actionButton.setTag(null);
    setRootTag(root);
    // One listener with index 1. onAction ignores the index because this layout has only one
    // clickable view.
    this.clickCallback = new IndexedClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public void setPresenter(ChargeActivity.ChargeStartChecker presenter) {
    this.presenter = presenter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onAction(int action, View view) {
    // The local copy makes the null check and the call use the same reference even if setPresenter
    // runs in between. With no presenter set, a click does nothing.
    ChargeActivity.ChargeStartChecker vPresenter = this.presenter;
    boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
    if (VPresenterJavaLangObjectNull) {
      vPresenter.checkAndStart();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so flags set while views are being updated are kept for
      // the next pass instead of lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
          this.actionButton.setOnClickListener(clickCallback);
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
    if (BR.presenter == variableId) {
      setPresenter((ChargeActivity.ChargeStartChecker) variable);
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
