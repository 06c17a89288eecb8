/*
 * Concrete binding for the money menu: nine clickable views each get their own listener, and
 * onAction routes each click to one presenter action chosen by the listener's index. The
 * constructor maps an eleven-slot view array, passes slot 10 (the money text) to the base class,
 * keeps slots 0 to 9 locally, creates the nine listeners and calls invalidateAll. The first
 * executeBindings after that attaches all listeners. Later setPresenter calls need no view work
 * because onAction reads the presenter field at click time. dirtyFlags is guarded by the object's
 * lock.
 */
package app.charge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.charge.module.BR;
import app.charge.module.R;
import app.charge.click.IndexedClickListener;
import app.charge.fragment.ChargeFragment;

public class MoneyMenuBindingImpl extends MoneyInfoBinding implements IndexedClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the money text is found by view id. Slots 0 to 9 (the root and the nine clickable
    // items) are not listed here; the constructor reads them.
    sViewsWithIds.put(R.id.money, 10);
  }
  private final LinearLayout rootLayout ;
  private final LinearLayout item1Layout ;
  private final LinearLayout item3Layout ;
  private final LinearLayout item4Layout ;
  private final LinearLayout item5Layout ;
  private final LinearLayout item6Layout ;
  private final LinearLayout item7Layout ;
  private final LinearLayout item8Layout ;
  private final LinearLayout item9Layout ;

  private final ImageView item2Icon ;
  private final View.OnClickListener clickListener1 ;
  private final View.OnClickListener clickListener2 ;
  private final View.OnClickListener clickListener3 ;
  private final View.OnClickListener clickListener4 ;
  private final View.OnClickListener clickListener5 ;
  private final View.OnClickListener clickListener6 ;
  private final View.OnClickListener clickListener7 ;
  private final View.OnClickListener clickListener8 ;
  private final View.OnClickListener clickListener9 ;

  // 0x1: presenter changed, 0x2: full rebind requested
  private long dirtyFlags = -1;

  public MoneyMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 slots, indices 0 to 10, covering the highest index used below, which is 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private MoneyMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        ,(TextView)bindings[10]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.item1Layout = (LinearLayout) bindings[1] ;
    this.item1Layout.setTag(null);
    // Slot 2 is an ImageView rather than a layout, but it is still one of the nine click targets,
    // with index 2.
    this.item2Icon = (ImageView) bindings[2];
    this.item2Icon.setTag(null);
    this.item3Layout = (LinearLayout) bindings[3];
    this.item3Layout.setTag(null);
    this.item4Layout = (LinearLayout) bindings[4] ;
    this.item4Layout.setTag(null);
    this.item5Layout = (LinearLayout) bindings[5] ;
    this.item5Layout.setTag(null);
    this.item6Layout = (LinearLayout) bindings[6] ;
    this.item6Layout.setTag(null);
    this.item7Layout = (LinearLayout) bindings[7] ;
    this.item7Layout.setTag(null);
    this.item8Layout = (LinearLayout) bindings[8] ;
    this.item8Layout.setTag(null);
    this.item9Layout = (LinearLayout) bindings[9] ;
    this.item9Layout.setTag(null);
    setRootTag(root);
    // Creation order does not matter, but each listener's index must equal both the slot of the
    // view it is attached to in executeBindings and a case in onAction. For example,
    // clickListener4 is set on item4Layout, and its index 4 selects openStationList.
    this.clickListener5 = new IndexedClickListener(this, 5);
    this.clickListener6 = new IndexedClickListener(this, 6);
    this.clickListener3 = new IndexedClickListener(this, 3);
    this.clickListener4 = new IndexedClickListener(this, 4);
    this.clickListener1 = new IndexedClickListener(this, 1);
    this.clickListener2 = new IndexedClickListener(this, 2);
    this.clickListener8 = new IndexedClickListener(this, 8);
    this.clickListener9 = new IndexedClickListener(this, 9);
    this.clickListener7 = new IndexedClickListener(this, 7);
    invalidateAll();
  }
  @Override
  public void setPresenter(ChargeFragment.ChargeActions presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // ORs in the presenter bit so a pending full-rebind bit stays set.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, so it replaces any pending bits rather than adding to them.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onAction(int action, View view) {
    // Each case reads the presenter into a local, checks it for null and calls one action. A click
    // with no presenter set, or an index outside 1 to 9, does nothing.
    switch (action) {
    case 1: {
      ChargeFragment.ChargeActions vPresenter = this.presenter;
      boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
      if (VPresenterJavaLangObjectNull) {
        vPresenter.checkChargeStatus();
      }
      break;
    }
    case 2: {
      ChargeFragment.ChargeActions vPresenter = this.presenter;
      boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
      if (VPresenterJavaLangObjectNull) {
        vPresenter.openChargeGuide();
      }
      break;
    }
    case 3: {
      ChargeFragment.ChargeActions vPresenter = this.presenter;
      boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
      if (VPresenterJavaLangObjectNull) {
        vPresenter.openStationMap();
      }
      break;
    }
    case 4: {
      ChargeFragment.ChargeActions vPresenter = this.presenter;
      boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
      if (VPresenterJavaLangObjectNull) {
        vPresenter.openStationList();
      }
      break;
    }
    case 5: {
      ChargeFragment.ChargeActions vPresenter = this.presenter;
      boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
      if (VPresenterJavaLangObjectNull) {
        vPresenter.openNearCharge();
      }
      break;
    }
    case 6: {
      ChargeFragment.ChargeActions vPresenter = this.presenter;
      boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
      if (VPresenterJavaLangObjectNull) {
        vPresenter.openCarPark();
      }
      break;
    }
    case 7: {
      ChargeFragment.ChargeActions vPresenter = this.presenter;
      boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
      if (VPresenterJavaLangObjectNull) {
        vPresenter.openHomeBug();
      }
      break;
    }
      case 8: {
        ChargeFragment.ChargeActions vPresenter = this.presenter;
        boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
        if (VPresenterJavaLangObjectNull) {
          vPresenter.openBuildStation();
        }
        break;
      }
      case 9: {
        ChargeFragment.ChargeActions vPresenter = this.presenter;
        boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
        if (VPresenterJavaLangObjectNull) {
          vPresenter.openScoreShop();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and reset under the lock, so flags raised during this pass survive for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // All nine listeners are attached together and only on a full rebind. The constructor's
    // invalidateAll makes sure this branch runs on the first pass.
    if ((dirtyFlags & 0x2L) != 0) {
      this.item1Layout.setOnClickListener(clickListener1);
      this.item2Icon.setOnClickListener(clickListener2);
      this.item3Layout.setOnClickListener(clickListener3);
      this.item4Layout.setOnClickListener(clickListener4);
      this.item5Layout.setOnClickListener(clickListener5);
      this.item6Layout.setOnClickListener(clickListener6);
      this.item7Layout.setOnClickListener(clickListener7);
      this.item8Layout.setOnClickListener(clickListener8);
      this.item9Layout.setOnClickListener(clickListener9);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the presenter bit alone, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the presenter variable is accepted and other ids return false. The cast throws
    // ClassCastException if a non-null object that is not a ChargeActions is passed.
    if (BR.presenter == variableId) {
      setPresenter((ChargeFragment.ChargeActions) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to handle.
    return false;
  }
}
