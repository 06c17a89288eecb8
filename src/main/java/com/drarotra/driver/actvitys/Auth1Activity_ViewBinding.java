/*
 * Butter Knife view binding for Auth1Activity. The constructor looks up the activity's form views
 * in the source view, stores them in the activity's fields, and sends clicks on ten views to the
 * activity's single onClick method through debouncing listeners. Those ten clickable views are
 * also kept here, so that unbind can detach their listeners later. unbind clears every field and
 * listener that the constructor set, and it may be called only once per binding.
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

public class Auth1Activity_ViewBinding implements Unbinder {
  /**
   * This field is set to null by unbind, and unbind uses that null as its sign that the bindings
   * were already cleared.
   */
  private Auth1Activity target;

  /**
   * The clickable views are kept in their own fields because some of them, such as rl_city, have
   * no field on the activity, and unbind still needs a reference to remove their listeners.
   */
  private View viewHandCard;

  private View viewDriveLicenceImg;

  private View viewNetworkCarLicenceImg;

  private View viewUrgentIdCardFaceImg;

  private View viewCity;

  private View viewDriveLicenceReceiveDate;

  private View viewDriveLicenceEffectiveDate;

  private View viewNetworkCarLicenceReceiveDate;

  private View viewNetworkCarLicenceEffectiveDate;

  private View viewPickUp;

  /**
   * Each lookup uses Butter Knife's required-view helpers, which throw if the id is absent from
   * source or the view has the wrong type. The quoted description text is used only in that error
   * message.
   */
  public Auth1Activity_ViewBinding(final Auth1Activity target, View source) {
    this.target = target;

    // This one local is reused for every view that gets a click listener.
    View view;
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_status = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'et_status'", EditText.class);
    target.et_efl = Utils.findRequiredViewAsType(source, R.id.et_efl, "field 'et_efl'", EditText.class);
    target.et_drive_licence_no = Utils.findRequiredViewAsType(source, R.id.et_drive_licence_no, "field 'et_drive_licence_no'", EditText.class);
    // The date fields are bound as TextView, not EditText, so the layout views only need to be
    // TextViews. Their values are entered through the clickable rl_* rows bound further down.
    target.et_drive_licence_receive_date = Utils.findRequiredViewAsType(source, R.id.et_drive_licence_receive_date, "field 'et_drive_licence_receive_date'", TextView.class);
    target.et_drive_licence_effective_date = Utils.findRequiredViewAsType(source, R.id.et_drive_licence_effective_date, "field 'et_drive_licence_effective_date'", TextView.class);
    target.et_network_car_licence_no = Utils.findRequiredViewAsType(source, R.id.et_network_car_licence_no, "field 'et_network_car_licence_no'", EditText.class);
    target.et_network_car_licence_receive_date = Utils.findRequiredViewAsType(source, R.id.et_network_car_licence_receive_date, "field 'et_network_car_licence_receive_date'", TextView.class);
    target.et_network_car_licence_effective_date = Utils.findRequiredViewAsType(source, R.id.et_network_car_licence_effective_date, "field 'et_network_car_licence_effective_date'", TextView.class);
    // The view is found and cast in two steps because it is used twice, once as the activity's
    // ImageView field and once as the holder of a click listener.
    view = Utils.findRequiredView(source, R.id.iv_hand_card, "field 'iv_hand_card' and method 'onClick'");
    target.iv_hand_card = Utils.castView(view, R.id.iv_hand_card, "field 'iv_hand_card'", ImageView.class);
    viewHandCard = view;
    // Butter Knife's DebouncingOnClickListener ignores extra clicks that arrive before its posted
    // re-enable runs, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick(v), so the activity must tell the sources
        // apart by v, usually by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_licence_img, "field 'iv_drive_licence_img' and method 'onClick'");
    target.iv_drive_licence_img = Utils.castView(view, R.id.iv_drive_licence_img, "field 'iv_drive_licence_img'", ImageView.class);
    viewDriveLicenceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.network_car_licence_img, "field 'network_car_licence_img' and method 'onClick'");
    target.network_car_licence_img = Utils.castView(view, R.id.network_car_licence_img, "field 'network_car_licence_img'", ImageView.class);
    viewNetworkCarLicenceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.urgent_id_card_face_img, "field 'urgent_id_card_face_img' and method 'onClick'");
    target.urgent_id_card_face_img = Utils.castView(view, R.id.urgent_id_card_face_img, "field 'urgent_id_card_face_img'", ImageView.class);
    viewUrgentIdCardFaceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_urgent_name = Utils.findRequiredViewAsType(source, R.id.et_urgent_name, "field 'et_urgent_name'", EditText.class);
    target.et_urgent_relation = Utils.findRequiredViewAsType(source, R.id.et_urgent_relation, "field 'et_urgent_relation'", EditText.class);
    target.et_urgent_tel = Utils.findRequiredViewAsType(source, R.id.et_urgent_tel, "field 'et_urgent_tel'", EditText.class);
    // rl_city is bound only for its click and gets no activity field. Its description mentions
    // only the method, which is reflected in any lookup error.
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drive_licence_receive_date, "method 'onClick'");
    viewDriveLicenceReceiveDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drive_licence_effective_date, "method 'onClick'");
    viewDriveLicenceEffectiveDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_network_car_licence_receive_date, "method 'onClick'");
    viewNetworkCarLicenceReceiveDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_network_car_licence_effective_date, "method 'onClick'");
    viewNetworkCarLicenceEffectiveDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // pick_up is bound only for its click, like the rl_* rows above.
    view = Utils.findRequiredView(source, R.id.pick_up, "method 'onClick'");
    viewPickUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so a second
    // call fails at the guard below.
    Auth1Activity target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout once the binding is
    // released.
    target.tv_city = null;
    target.et_name = null;
    target.et_status = null;
    target.et_efl = null;
    target.et_drive_licence_no = null;
    target.et_drive_licence_receive_date = null;
    target.et_drive_licence_effective_date = null;
    target.et_network_car_licence_no = null;
    target.et_network_car_licence_receive_date = null;
    target.et_network_car_licence_effective_date = null;
    target.iv_hand_card = null;
    target.iv_drive_licence_img = null;
    target.network_car_licence_img = null;
    target.urgent_id_card_face_img = null;
    target.et_urgent_name = null;
    target.et_urgent_relation = null;
    target.et_urgent_tel = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // activity reachable. This code assumes all ten fields are non-null, which holds after the
    // constructor has finished.
    viewHandCard.setOnClickListener(null);
    viewHandCard = null;
    viewDriveLicenceImg.setOnClickListener(null);
    viewDriveLicenceImg = null;
    viewNetworkCarLicenceImg.setOnClickListener(null);
    viewNetworkCarLicenceImg = null;
    viewUrgentIdCardFaceImg.setOnClickListener(null);
    viewUrgentIdCardFaceImg = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewDriveLicenceReceiveDate.setOnClickListener(null);
    viewDriveLicenceReceiveDate = null;
    viewDriveLicenceEffectiveDate.setOnClickListener(null);
    viewDriveLicenceEffectiveDate = null;
    viewNetworkCarLicenceReceiveDate.setOnClickListener(null);
    viewNetworkCarLicenceReceiveDate = null;
    viewNetworkCarLicenceEffectiveDate.setOnClickListener(null);
    viewNetworkCarLicenceEffectiveDate = null;
    viewPickUp.setOnClickListener(null);
    viewPickUp = null;
  }
}
