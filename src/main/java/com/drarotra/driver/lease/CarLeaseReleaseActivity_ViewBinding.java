/*
 * Connects a CarLeaseReleaseActivity to the views of its layout. The constructor looks up each
 * required view by id under the given root and stores the typed ones in the activity's fields. It
 * attaches listeners that forward clicks to onClick or onViewClicked, and check changes to
 * checkedChanged. Views that only carry a listener are kept in this object's own fields so that
 * unbind can detach those listeners later. The constructor also loads two string arrays from the
 * root's resources into the activity. unbind clears the activity's view fields and every listener,
 * and a second call throws.
 */
package com.drarotra.driver.lease;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class CarLeaseReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private CarLeaseReleaseActivity target;

  /**
   * References to the views that received listeners. tvTableCon5, 8 and 14 are also stored on the
   * activity, but unbind nulls the activity fields first and then detaches listeners through these
   * copies.
   */
  private View viewTableCon5;

  private View viewTableCon8;

  private View viewTableCon14;

  private View viewRb31;

  private View viewRb32;

  private View viewCb41;

  private View viewCb42;

  private View viewCb43;

  private View viewCb44;

  private View viewCb51;

  private View viewCb52;

  private View viewCb53;

  private View viewCb54;

  private View viewCb55;

  private View viewFrontImg;

  private View viewFlankImg;

  private View view45AngleImg;

  private View viewBackImg;

  private View viewFrontInteriorImg;

  private View viewBackInteriorImg;

  private View viewBtnRelease;

  /**
   * Each findRequired call throws when the id is missing under source, and the quoted description
   * goes into that error. A layout lacking any of these views therefore fails here at bind time
   * rather than on first use.
   */
  public CarLeaseReleaseActivity_ViewBinding(final CarLeaseReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.etDesctriction = Utils.findRequiredViewAsType(source, R.id.et_desctriction, "field 'etDesctriction'", EditText.class);
    target.tvTableCon0 = Utils.findRequiredViewAsType(source, R.id.tv_table_con0, "field 'tvTableCon0'", EditText.class);
    target.tvTableCon1 = Utils.findRequiredViewAsType(source, R.id.tv_table_con1, "field 'tvTableCon1'", EditText.class);
    target.tvTableCon2 = Utils.findRequiredViewAsType(source, R.id.tv_table_con2, "field 'tvTableCon2'", EditText.class);
    target.tvTableCon3 = Utils.findRequiredViewAsType(source, R.id.tv_table_con3, "field 'tvTableCon3'", EditText.class);
    target.tvTableCon4 = Utils.findRequiredViewAsType(source, R.id.tv_table_con4, "field 'tvTableCon4'", EditText.class);
    // tvTableCon5 is fetched once as a plain View, cast to TextView for the field, and that same
    // view gets the click listener. The neighbouring table cells are bound as EditText with no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_table_con5, "field 'tvTableCon5' and method 'onClick'");
    target.tvTableCon5 = Utils.castView(view, R.id.tv_table_con5, "field 'tvTableCon5'", TextView.class);
    viewTableCon5 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTableCon6 = Utils.findRequiredViewAsType(source, R.id.tv_table_con6, "field 'tvTableCon6'", EditText.class);
    target.tvTableCon7 = Utils.findRequiredViewAsType(source, R.id.tv_table_con7, "field 'tvTableCon7'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_table_con8, "field 'tvTableCon8' and method 'onClick'");
    target.tvTableCon8 = Utils.castView(view, R.id.tv_table_con8, "field 'tvTableCon8'", TextView.class);
    viewTableCon8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTableCon9 = Utils.findRequiredViewAsType(source, R.id.tv_table_con9, "field 'tvTableCon9'", EditText.class);
    target.tvTableCon10 = Utils.findRequiredViewAsType(source, R.id.tv_table_con10, "field 'tvTableCon10'", EditText.class);
    target.tvTableCon11 = Utils.findRequiredViewAsType(source, R.id.tv_table_con11, "field 'tvTableCon11'", EditText.class);
    target.tvTableCon12 = Utils.findRequiredViewAsType(source, R.id.tv_table_con12, "field 'tvTableCon12'", EditText.class);
    target.tvTableCon13 = Utils.findRequiredViewAsType(source, R.id.tv_table_con13, "field 'tvTableCon13'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_table_con14, "field 'tvTableCon14' and method 'onClick'");
    target.tvTableCon14 = Utils.castView(view, R.id.tv_table_con14, "field 'tvTableCon14'", TextView.class);
    viewTableCon14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Radio and check buttons are cast to CompoundButton to attach a checked-change listener, and
    // the cast throws ClassCastException if the view with this id is not one. checkedChanged
    // receives the button itself, so the activity must tell these eleven buttons apart by id.
    view = Utils.findRequiredView(source, R.id.rb_3_1, "method 'checkedChanged'");
    viewRb31 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3_2, "method 'checkedChanged'");
    viewRb32 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    // The cb_4_* and cb_5_* buttons follow the same pattern, all routed to the single
    // checkedChanged handler.
    view = Utils.findRequiredView(source, R.id.cb_4_1, "method 'checkedChanged'");
    viewCb41 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_4_2, "method 'checkedChanged'");
    viewCb42 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_4_3, "method 'checkedChanged'");
    viewCb43 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_4_4, "method 'checkedChanged'");
    viewCb44 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_5_1, "method 'checkedChanged'");
    viewCb51 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_5_2, "method 'checkedChanged'");
    viewCb52 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_5_3, "method 'checkedChanged'");
    viewCb53 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_5_4, "method 'checkedChanged'");
    viewCb54 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_5_5, "method 'checkedChanged'");
    viewCb55 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.checkedChanged(button, checked);
      }
    });
    // The six photo containers all forward to onViewClicked with the clicked container, so that
    // method must branch on the container id.
    view = Utils.findRequiredView(source, R.id.rl_front_img, "method 'onViewClicked'");
    viewFrontImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_flank_img, "method 'onViewClicked'");
    viewFlankImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_45_angle_img, "method 'onViewClicked'");
    view45AngleImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_img, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_front_interior_img, "method 'onViewClicked'");
    viewFrontInteriorImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_interior_img, "method 'onViewClicked'");
    viewBackInteriorImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The release button shares onClick with table cells 5, 8 and 14, so onClick has to branch on
    // the view id to separate them.
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    viewBtnRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgImages holds six ImageViews in a fixed order: front, flank, 45 angle, back, front
    // interior, back interior. This matches the order of the rl_* containers above.
    // arrayFilteringNull drops nulls, but findRequiredViewAsType never returns null, so the array
    // always has length six; for example, index 3 is iv_back_img.
    target.imgImages = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_front_img, "field 'imgImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_flank_img, "field 'imgImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_45_angle_img, "field 'imgImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_back_img, "field 'imgImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_front_interior_img, "field 'imgImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_back_interior_img, "field 'imgImages'", ImageView.class));
    // Resources come from the root view's context, so both arrays follow that context's current
    // configuration.
    Resources resources = source.getContext().getResources();
    // syxText and fjxText are plain String arrays read once here. unbind leaves them in place.
    target.syxText = resources.getStringArray(R.array.syx);
    target.fjxText = resources.getStringArray(R.array.fjx);
  }

  @Override
  public void unbind() {
    CarLeaseReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDesctriction = null;
    target.tvTableCon0 = null;
    target.tvTableCon1 = null;
    target.tvTableCon2 = null;
    target.tvTableCon3 = null;
    target.tvTableCon4 = null;
    target.tvTableCon5 = null;
    target.tvTableCon6 = null;
    target.tvTableCon7 = null;
    target.tvTableCon8 = null;
    target.tvTableCon9 = null;
    target.tvTableCon10 = null;
    target.tvTableCon11 = null;
    target.tvTableCon12 = null;
    target.tvTableCon13 = null;
    target.tvTableCon14 = null;
    target.etRemark = null;
    target.imgImages = null;

    // Listeners are removed through the references saved in the constructor, which also drops each
    // anonymous listener's hold on the activity. Check buttons need the CompoundButton cast again
    // because their stored fields are typed View.
    viewTableCon5.setOnClickListener(null);
    viewTableCon5 = null;
    viewTableCon8.setOnClickListener(null);
    viewTableCon8 = null;
    viewTableCon14.setOnClickListener(null);
    viewTableCon14 = null;
    ((CompoundButton) viewRb31).setOnCheckedChangeListener(null);
    viewRb31 = null;
    ((CompoundButton) viewRb32).setOnCheckedChangeListener(null);
    viewRb32 = null;
    ((CompoundButton) viewCb41).setOnCheckedChangeListener(null);
    viewCb41 = null;
    ((CompoundButton) viewCb42).setOnCheckedChangeListener(null);
    viewCb42 = null;
    ((CompoundButton) viewCb43).setOnCheckedChangeListener(null);
    viewCb43 = null;
    ((CompoundButton) viewCb44).setOnCheckedChangeListener(null);
    viewCb44 = null;
    ((CompoundButton) viewCb51).setOnCheckedChangeListener(null);
    viewCb51 = null;
    ((CompoundButton) viewCb52).setOnCheckedChangeListener(null);
    viewCb52 = null;
    ((CompoundButton) viewCb53).setOnCheckedChangeListener(null);
    viewCb53 = null;
    ((CompoundButton) viewCb54).setOnCheckedChangeListener(null);
    viewCb54 = null;
    ((CompoundButton) viewCb55).setOnCheckedChangeListener(null);
    viewCb55 = null;
    viewFrontImg.setOnClickListener(null);
    viewFrontImg = null;
    viewFlankImg.setOnClickListener(null);
    viewFlankImg = null;
    view45AngleImg.setOnClickListener(null);
    view45AngleImg = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewFrontInteriorImg.setOnClickListener(null);
    viewFrontInteriorImg = null;
    viewBackInteriorImg.setOnClickListener(null);
    viewBackInteriorImg = null;
    viewBtnRelease.setOnClickListener(null);
    viewBtnRelease = null;
  }
}
