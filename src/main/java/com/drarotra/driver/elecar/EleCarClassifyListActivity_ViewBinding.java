/*
 * Connects EleCarClassifyListActivity to its layout. It fills seven view fields, sends clicks on
 * five containers to click() through debouncing listeners, and forwards after-text events from
 * et_input to afterChange. It keeps each listener-bearing view and the TextWatcher so unbind can
 * detach them. unbind nulls the activity's fields and may run only once.
 */
package com.drarotra.driver.elecar;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.drarotra.driver.WDUnit.unit.HintSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EleCarClassifyListActivity_ViewBinding implements Unbinder {
  private EleCarClassifyListActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View backView;

  private View sortView;

  private View priceView;

  private View otherView;

  private View publishView;

  /**
   * The input view is not stored on the activity. It is kept here only so the watcher can be
   * removed later.
   */
  private View inputView;

  /**
   * Held because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher textWatcher;

  public EleCarClassifyListActivity_ViewBinding(EleCarClassifyListActivity target, View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.hintSideBar = Utils.findRequiredViewAsType(source, R.id.hintSideBar, "field 'hintSideBar'", HintSideBar.class);
    // Reused for each listener-bearing view before it is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'click'");
    backView = view;
    // A DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so fast taps do not open the filter window or a new screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'click'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'click'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "method 'click'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish, "method 'click'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_input, "method 'afterChange'");
    inputView = view;
    // Only afterTextChanged forwards to the activity. The other two callbacks are left empty.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterChange(editable);
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
  }

  @Override
  public void unbind() {
    EleCarClassifyListActivity target = this.target;
    // target is cleared just below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvSort = null;
    target.tvPrice = null;
    target.tvOther = null;
    target.rv = null;
    target.srl = null;
    target.hintSideBar = null;

    // Removing each listener stops these views from holding a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    ((TextView) inputView).removeTextChangedListener(textWatcher);
    // The watcher is dropped only after being removed above, since removal matches the instance
    // that was added.
    textWatcher = null;
    inputView = null;
  }
}
