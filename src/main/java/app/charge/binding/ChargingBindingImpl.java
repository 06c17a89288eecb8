/*
 * Concrete binding for the charging layout, built like the charge information binding but with an
 * eleven-slot view array and a stopButton. The constructor passes nine views to the base class,
 * clears the local views' tags and calls invalidateAll. The first executeBindings then attaches
 * one click listener, whose clicks reach onAction and call refresh on the current presenter, if
 * any. setPresenter and invalidateAll mark dirtyFlags under the object's lock and request a
 * rebind.
 */
package app.charge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.drarotra.charge.ui.activity.ChargingActivity;
import com.drarotra.source.widget.DonutProgress;
import com.ruffian.library.widget.RTextView;

import app.charge.module.BR;
import app.charge.module.R;
import app.charge.click.IndexedClickListener;

public class ChargingBindingImpl extends ChargingBinding implements IndexedClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lottie, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.progress_num, 4);
    sViewsWithIds.put(R.id.charging_electricity, 5);
    sViewsWithIds.put(R.id.charging_voltage, 6);
    sViewsWithIds.put(R.id.charging_amount, 7);
    sViewsWithIds.put(R.id.order_no, 8);
    sViewsWithIds.put(R.id.charging_time, 9);
    sViewsWithIds.put(R.id.charging_face, 10);
  }
  private final LinearLayout rootLayout;
  private final RTextView stopButton;
  private final View.OnClickListener clickCallback;
  // 0x1: presenter changed, 0x2: full rebind requested
  private long dirtyFlags = -1;

  public ChargingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 is the slot count: slot 0 is the root, slot 1 the stop button, and slots 2 to 10 come
    // from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ChargingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type of its base-class parameter. For example, slot 7
    // (charging_amount) goes first because chargingAmount is the first parameter.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        ,(TextView)bindings[10]
        ,(TextView)bindings[9]
        ,(TextView)bindings[6]
        , (LottieAnimationView) bindings[2]
        ,(TextView)bindings[8]
        , (DonutProgress) bindings[3]
        ,(TextView)bindings[4]);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.stopButton = (RTextView) bindings[1];
    this.stopButton.setTag(null);
    setRootTag(root);
    // Listener index 1 is passed to onAction, which does not look at it.
    this.clickCallback = new IndexedClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public void setPresenter(ChargingActivity.ChargingRefresher presenter) {
    this.presenter = presenter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending presenter bit with the full-rebind bit, which is the only bit
      // executeBindings checks.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onAction(int action, View view) {
    ChargingActivity.ChargingRefresher vPresenter = this.presenter;
    boolean VPresenterJavaLangObjectNull = (vPresenter) != (null);
    if (VPresenterJavaLangObjectNull) {
      vPresenter.refresh();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
          // Set only on a full rebind. A presenter change alone needs no new listener, since
          // onAction reads the presenter at click time.
          this.stopButton.setOnClickListener(clickCallback);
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
      setPresenter((ChargingActivity.ChargingRefresher) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the base was given a local field count of 0.
    return false;
  }
}
