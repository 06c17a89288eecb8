/*
 * Connects GoodsConfirmActivity to its layout: the text, image and layout fields are looked up by
 * id. tv_choose_address, ll_address and bt_buy each get a debounced listener that calls
 * onViewClicked. unbind clears the fields and listeners once.
 */
package com.drarotra.driver.actvitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class GoodsConfirmActivity_ViewBinding implements Unbinder {
  private GoodsConfirmActivity target;

  private View chooseAddressView;

  private View addressLayoutView;

  private View buyButtonView;

  public GoodsConfirmActivity_ViewBinding(final GoodsConfirmActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source: it is found once, cast to TextView for the
    // field, and kept in chooseAddressView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onViewClicked'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These lookups are required; a missing id or a wrong view type makes Utils throw with the
    // quoted field description.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // bt_buy has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onViewClicked'");
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsConfirmActivity target = this.target;
    // The first unbind clears the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseAddress = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivGoods = null;
    target.tvTitle = null;
    target.tvPrice = null;

    // Removing the listeners drops the views' references to the target, whose fields were nulled
    // above.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
