/*
 * Connects Auth2Activity to the views of its inflated layout. The constructor looks up eighteen
 * views by id and stores them into the activity's fields. It gives eleven views a debouncing click
 * listener that forwards the clicked view to the activity's single onClick(View), and keeps those
 * eleven in this object's own fields. unbind later needs those fields to detach the listeners. The
 * constructor runs once before unbind, and unbind may run only once; a second call throws because
 * target is then null.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class Auth2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value as proof that the bindings
   * were already cleared.
   */
  private Auth2Activity target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener. For the
   * pick-up view and the four date rows the activity has no matching field, so this is the only
   * reference kept to them.
   */
  private View runLicenceFrontImgView;

  private View runLicenceBackImgView;

  private View manCarImgView;

  private View carImgView;

  private View carInsurancePolicyImgView;

  private View networkCarTransportLicenceImgView;

  private View pickUpView;

  private View asDateView;

  private View effDateView;

  private View cerDateView;

  private View installDateView;

  public Auth2Activity_ViewBinding(final Auth2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. A missing
    // view or a wrong type makes it throw with the quoted field description in the message, so a
    // layout without this id fails during binding and not later.
    target.et_car_license_plate = Utils.findRequiredViewAsType(source, R.id.et_car_license_plate, "field 'et_car_license_plate'", EditText.class);
    target.et_car_color = Utils.findRequiredViewAsType(source, R.id.et_car_color, "field 'et_car_color'", EditText.class);
    target.et_car_brand = Utils.findRequiredViewAsType(source, R.id.et_car_brand, "field 'et_car_brand'", EditText.class);
    target.et_car_manufacturer = Utils.findRequiredViewAsType(source, R.id.et_car_manufacturer, "field 'et_car_manufacturer'", EditText.class);
    target.et_car_overhaul_status = Utils.findRequiredViewAsType(source, R.id.et_car_overhaul_status, "field 'et_car_overhaul_status'", EditText.class);
    // Bound as TextView rather than EditText, as are the licence effective date, licence receive
    // date and device install date fields. The cast also accepts any TextView subclass, including
    // an EditText.
    target.et_car_next_overhaul_date = Utils.findRequiredViewAsType(source, R.id.et_car_next_overhaul_date, "field 'et_car_next_overhaul_date'", TextView.class);
    target.et_network_car_transport_licence_no = Utils.findRequiredViewAsType(source, R.id.et_network_car_transport_licence_no, "field 'et_network_car_transport_licence_no'", EditText.class);
    target.et_network_car_transport_licence_effective_date = Utils.findRequiredViewAsType(source, R.id.et_network_car_transport_licence_effective_date, "field 'et_network_car_transport_licence_effective_date'", TextView.class);
    target.et_network_car_transport_licence_receive_date = Utils.findRequiredViewAsType(source, R.id.et_network_car_transport_licence_receive_date, "field 'et_network_car_transport_licence_receive_date'", TextView.class);
    target.et_satellite_position_device_brand = Utils.findRequiredViewAsType(source, R.id.et_satellite_position_device_brand, "field 'et_satellite_position_device_brand'", EditText.class);
    target.et_satellite_position_device_model = Utils.findRequiredViewAsType(source, R.id.et_satellite_position_device_model, "field 'et_satellite_position_device_model'", EditText.class);
    target.et_satellite_position_device_install_date = Utils.findRequiredViewAsType(source, R.id.et_satellite_position_device_install_date, "field 'et_satellite_position_device_install_date'", TextView.class);
    // For views that are both a field and a click target, one findRequiredView lookup serves both
    // uses. castView checks the type for the activity's field, and the same untyped view is stored
    // here and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_run_licence_front_img, "field 'iv_run_licence_front_img' and method 'onClick'");
    target.iv_run_licence_front_img = Utils.castView(view, R.id.iv_run_licence_front_img, "field 'iv_run_licence_front_img'", ImageView.class);
    runLicenceFrontImgView = view;
    // Butter Knife's DebouncingOnClickListener passes a click to doClick and ignores further
    // clicks on any debouncing listener until a re-enable posted to the main thread runs, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners forward to the same target.onClick(v) with the clicked view, so the
        // activity can tell them apart only by that view.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_run_licence_back_img, "field 'iv_run_licence_back_img' and method 'onClick'");
    target.iv_run_licence_back_img = Utils.castView(view, R.id.iv_run_licence_back_img, "field 'iv_run_licence_back_img'", ImageView.class);
    runLicenceBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_man_car_img, "field 'iv_man_car_img' and method 'onClick'");
    target.iv_man_car_img = Utils.castView(view, R.id.iv_man_car_img, "field 'iv_man_car_img'", ImageView.class);
    manCarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_img, "field 'iv_car_img' and method 'onClick'");
    target.iv_car_img = Utils.castView(view, R.id.iv_car_img, "field 'iv_car_img'", ImageView.class);
    carImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_insurance_policy_img, "field 'iv_car_insurance_policy_img' and method 'onClick'");
    target.iv_car_insurance_policy_img = Utils.castView(view, R.id.iv_car_insurance_policy_img, "field 'iv_car_insurance_policy_img'", ImageView.class);
    carInsurancePolicyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_network_car_transport_licence_img, "field 'iv_network_car_transport_licence_img' and method 'onClick'");
    target.iv_network_car_transport_licence_img = Utils.castView(view, R.id.iv_network_car_transport_licence_img, "field 'iv_network_car_transport_licence_img'", ImageView.class);
    networkCarTransportLicenceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are only click targets: the description names just the method, and
    // nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.pick_up, "method 'onClick'");
    pickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_date, "method 'onClick'");
    asDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_eff_date, "method 'onClick'");
    effDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cer_date, "method 'onClick'");
    cerDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install_date, "method 'onClick'");
    installDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Auth2Activity target = this.target;
    // Reading into a local and clearing this.target before any other work means a second unbind
    // throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that uses these fields gets a
    // NullPointerException.
    target.et_car_license_plate = null;
    target.et_car_color = null;
    target.et_car_brand = null;
    target.et_car_manufacturer = null;
    target.et_car_overhaul_status = null;
    target.et_car_next_overhaul_date = null;
    target.et_network_car_transport_licence_no = null;
    target.et_network_car_transport_licence_effective_date = null;
    target.et_network_car_transport_licence_receive_date = null;
    target.et_satellite_position_device_brand = null;
    target.et_satellite_position_device_model = null;
    target.et_satellite_position_device_install_date = null;
    target.iv_run_licence_front_img = null;
    target.iv_run_licence_back_img = null;
    target.iv_man_car_img = null;
    target.iv_car_img = null;
    target.iv_car_insurance_policy_img = null;
    target.iv_network_car_transport_licence_img = null;

    // Each listener is removed before its reference is dropped. These fields are non-null here,
    // because the constructor throws before completing if any of the eleven lookups fails.
    runLicenceFrontImgView.setOnClickListener(null);
    runLicenceFrontImgView = null;
    runLicenceBackImgView.setOnClickListener(null);
    runLicenceBackImgView = null;
    manCarImgView.setOnClickListener(null);
    manCarImgView = null;
    carImgView.setOnClickListener(null);
    carImgView = null;
    carInsurancePolicyImgView.setOnClickListener(null);
    carInsurancePolicyImgView = null;
    networkCarTransportLicenceImgView.setOnClickListener(null);
    networkCarTransportLicenceImgView = null;
    pickUpView.setOnClickListener(null);
    pickUpView = null;
    asDateView.setOnClickListener(null);
    asDateView = null;
    effDateView.setOnClickListener(null);
    effDateView = null;
    cerDateView.setOnClickListener(null);
    cerDateView = null;
    installDateView.setOnClickListener(null);
    installDateView = null;
  }
}
