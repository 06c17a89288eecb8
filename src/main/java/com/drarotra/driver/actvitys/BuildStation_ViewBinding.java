/*
 * Connects a BuildStation screen to its layout. The constructor stores the progress bar and the
 * four input views in the activity's fields. It gives those inputs and the ok view debounced click
 * listeners, all of which call target.onViewClicked. Each clickable view is also kept here so
 * unbind can remove its listener; unbind may run only once and clears both the activity's fields
 * and these references.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.widgets.MClearEditText;

public class BuildStation_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private BuildStation target;

  private View nameView;

  private View addressView;

  private View phoneView;

  private View othertextView;

  private View okView;

  public BuildStation_ViewBinding(final BuildStation target, View source) {
    this.target = target;

    View view;
    // The bar only needs a field, so it is found and typed in one step with no listener.
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // Each input is both a field and a click source, so the view is found once, cast into the
    // field, kept for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", MClearEditText.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", MClearEditText.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", MClearEditText.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.othertext, "field 'othertext' and method 'onViewClicked'");
    target.othertext = Utils.castView(view, R.id.othertext, "field 'othertext'", EditText.class);
    othertextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ok view only receives clicks and is not stored in BuildStation, so okView is the only
    // reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuildStation target = this.target;
    // A repeated unbind throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.othertext = null;

    // Detaching the listeners drops the anonymous listener objects, each of which captures target.
    nameView.setOnClickListener(null);
    nameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    othertextView.setOnClickListener(null);
    othertextView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
