/*
 * Looks up views of EleCarDetailsActivity by id under source and stores them in the activity's
 * fields. It also connects five clickable views to target.onViewClicked through one shared
 * listener. The constructor does all of this once, so the layout must already contain every id it
 * looks up. unbind reverses the work: it clears the fields and listeners and drops the target, and
 * a second call throws.
 */
package com.drarotra.driver.elecar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;
import com.stx.xhb.xbanner.XBanner;

public class EleCarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as already cleared.
   */
  private EleCarDetailsActivity target;

  /**
   * The five click views are kept so unbind can remove their listeners.
   */
  private View viewIvBack;
  private View viewLlConsultNow;
  private View viewBtnBuy;
  private View viewIvCallPhone;
  private View viewTvDetails;

  public EleCarDetailsActivity_ViewBinding(final EleCarDetailsActivity target, View source) {
    this.target = target;

    View view;
    // One listener serves all five views and passes the clicked view along, so onViewClicked has
    // to tell them apart, for example by id. ButterKnife's debouncing listener ignores a click
    // that comes before the previous one has finished being handled.
    DebouncingOnClickListener onViewClickedListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message. A missing or changed view therefore fails here, at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvMortgage = Utils.findRequiredViewAsType(source, R.id.tv_mortgage, "field 'tvMortgage'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tvX1 = Utils.findRequiredViewAsType(source, R.id.tv_x1, "field 'tvX1'", TextView.class);
    target.tvX2 = Utils.findRequiredViewAsType(source, R.id.tv_x2, "field 'tvX2'", TextView.class);
    target.tvX3 = Utils.findRequiredViewAsType(source, R.id.tv_x3, "field 'tvX3'", TextView.class);
    target.tvY1 = Utils.findRequiredViewAsType(source, R.id.tv_y1, "field 'tvY1'", TextView.class);
    target.tvY2 = Utils.findRequiredViewAsType(source, R.id.tv_y2, "field 'tvY2'", TextView.class);
    target.tvY3 = Utils.findRequiredViewAsType(source, R.id.tv_y3, "field 'tvY3'", TextView.class);
    target.tvCheckPhone = Utils.findRequiredViewAsType(source, R.id.tv_check_phone, "field 'tvCheckPhone'", TextView.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvCheckRemark = Utils.findRequiredViewAsType(source, R.id.tv_check_remark, "field 'tvCheckRemark'", TextView.class);
    // These fields take RecyclerView, XBanner and LinearLayout types, so each of those layout ids
    // must point to exactly that view class.
    target.rvSyx = Utils.findRequiredViewAsType(source, R.id.rv_syx, "field 'rvSyx'", RecyclerView.class);
    target.rvFjx = Utils.findRequiredViewAsType(source, R.id.rv_fjx, "field 'rvFjx'", RecyclerView.class);
    target.tvJqx = Utils.findRequiredViewAsType(source, R.id.tv_jqx, "field 'tvJqx'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ll_paty4 = Utils.findRequiredViewAsType(source, R.id.ll_paty4, "field 'll_paty4'", LinearLayout.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    // Click targets only need to exist. Their error text names the onViewClicked method instead of
    // a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Each of the five views gets the same listener instance.
    view.setOnClickListener(onViewClickedListener);
    view = Utils.findRequiredView(source, R.id.ll_consult_now, "method 'onViewClicked'");
    viewLlConsultNow = view;
    view.setOnClickListener(onViewClickedListener);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    viewBtnBuy = view;
    view.setOnClickListener(onViewClickedListener);
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "method 'onViewClicked'");
    viewIvCallPhone = view;
    view.setOnClickListener(onViewClickedListener);
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onViewClicked'");
    viewTvDetails = view;
    view.setOnClickListener(onViewClickedListener);
  }

  @Override
  public void unbind() {
    EleCarDetailsActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later unbind call fails the check above.
    this.target = null;

    // Nulling the fields releases the activity's references to these views.
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvCarNumber = null;
    target.tvMortgage = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tvX1 = null;
    target.tvX2 = null;
    target.tvX3 = null;
    target.tvY1 = null;
    target.tvY2 = null;
    target.tvY3 = null;
    target.tvCheckPhone = null;
    target.tvDistribution = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tvPersonName = null;
    target.tvCheckRemark = null;
    target.rvSyx = null;
    target.rvFjx = null;
    target.tvJqx = null;
    target.rvImages = null;
    target.banner = null;
    target.tvDescription = null;
    target.ll_paty4 = null;
    target.rvCar = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // calling onViewClicked on the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlConsultNow.setOnClickListener(null);
    viewLlConsultNow = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewIvCallPhone.setOnClickListener(null);
    viewIvCallPhone = null;
    viewTvDetails.setOnClickListener(null);
    viewTvDetails = null;
  }
}
