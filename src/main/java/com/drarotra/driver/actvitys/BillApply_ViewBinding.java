/*
 * Connects a BillApply screen to its inflated layout. The constructor looks up each required view
 * in source and stores it in the matching BillApply field. It also gives the apply button and the
 * two bill option views debounced click listeners, all of which forward to target.onViewClicked.
 * Views that carry a listener are kept in this object's own fields so unbind can detach them, and
 * unbind may run only once.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.widgets.MClearEditText;

public class BillApply_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private BillApply target;

  private View applyView;

  private View billCompanyView;

  private View billPersonView;

  public BillApply_ViewBinding(final BillApply target, View source) {
    this.target = target;

    View view;
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", LinearLayout.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", LinearLayout.class);
    // The apply view is both a field and a click source, so it is looked up once with
    // findRequiredView and then cast, rather than with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", Button.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pname = Utils.findRequiredViewAsType(source, R.id.pname, "field 'pname'", MClearEditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", MClearEditText.class);
    target.cname = Utils.findRequiredViewAsType(source, R.id.cname, "field 'cname'", MClearEditText.class);
    target.shuihao = Utils.findRequiredViewAsType(source, R.id.shuihao, "field 'shuihao'", MClearEditText.class);
    target.caddress = Utils.findRequiredViewAsType(source, R.id.caddress, "field 'caddress'", MClearEditText.class);
    target.cphone = Utils.findRequiredViewAsType(source, R.id.cphone, "field 'cphone'", MClearEditText.class);
    target.cbank = Utils.findRequiredViewAsType(source, R.id.cbank, "field 'cbank'", MClearEditText.class);
    target.cbankuser = Utils.findRequiredViewAsType(source, R.id.cbankuser, "field 'cbankuser'", MClearEditText.class);
    // bill_person and bill_company only receive clicks and no BillApply field is assigned for
    // them, so the local reference is what unbind uses to reach them.
    view = Utils.findRequiredView(source, R.id.bill_person, "method 'onViewClicked'");
    billPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_company, "method 'onViewClicked'");
    billCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BillApply target = this.target;
    // A second unbind call fails here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.person = null;
    target.company = null;
    target.apply = null;
    target.pname = null;
    target.idcard = null;
    target.cname = null;
    target.shuihao = null;
    target.caddress = null;
    target.cphone = null;
    target.cbank = null;
    target.cbankuser = null;

    // Removing the listeners drops the anonymous listener objects, each of which captures target.
    applyView.setOnClickListener(null);
    applyView = null;
    billPersonView.setOnClickListener(null);
    billPersonView = null;
    billCompanyView.setOnClickListener(null);
    billCompanyView = null;
  }
}
