/*
 * Connects MainActivity's bound fields and click handler to the views under a given root, and
 * undoes this in unbind. The constructor looks up each required view by id, casts and stores the
 * ones MainActivity keeps as fields, and keeps every clickable view so unbind can remove its
 * listener. unbind clears the activity fields and the listeners, and it can succeed only once.
 */
package com.drarotra.driver;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds homeRadio, newsRadio, sao and mainGroup to MainActivity and sends all five clicks to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private MainActivity target;

  private View homeRadioView;

  private View activityRadioView;

  private View newsRadioView;

  private View meRadioView;

  private View saoView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if source has no view with this id, so
    // a layout without home_radio fails when binding.
    view = Utils.findRequiredView(source, R.id.home_radio, "field 'homeRadio' and method 'onViewClicked'");
    target.homeRadio = Utils.castView(view, R.id.home_radio, "field 'homeRadio'", RadioButton.class);
    homeRadioView = view;
    // Clicks pass through Butterknife's debouncing listener and then reach onViewClicked, which
    // switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // activity_radio and me_radio are looked up only for their click listeners; MainActivity has
    // no field for them.
    view = Utils.findRequiredView(source, R.id.activity_radio, "method 'onViewClicked'");
    activityRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_radio, "field 'newsRadio' and method 'onViewClicked'");
    target.newsRadio = Utils.castView(view, R.id.news_radio, "field 'newsRadio'", RadioButton.class);
    newsRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_radio, "method 'onViewClicked'");
    meRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mainGroup has no click handler, so it is found and typed in one call and is not kept for
    // unbind.
    target.mainGroup = Utils.findRequiredViewAsType(source, R.id.main_group, "field 'mainGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.sao, "field 'sao' and method 'onViewClicked'");
    target.sao = Utils.castView(view, R.id.sao, "field 'sao'", Button.class);
    saoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so a repeat call fails at the check above.
    this.target = null;

    target.homeRadio = null;
    target.newsRadio = null;
    target.mainGroup = null;
    target.sao = null;

    // Removing the listeners drops their captured reference to the activity from these views.
    homeRadioView.setOnClickListener(null);
    homeRadioView = null;
    activityRadioView.setOnClickListener(null);
    activityRadioView = null;
    newsRadioView.setOnClickListener(null);
    newsRadioView = null;
    meRadioView.setOnClickListener(null);
    meRadioView = null;
    saoView.setOnClickListener(null);
    saoView = null;
  }
}
