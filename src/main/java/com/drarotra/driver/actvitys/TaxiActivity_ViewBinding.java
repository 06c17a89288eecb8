/*
 * Wires nineteen clickable views of TaxiActivity to its two handlers. The seven image views from
 * iv_shopping_car to iv_recruit go to clickImg, and the twelve views from lay100 to rl_zhinan go
 * to onClick. Each handler receives the tapped view, so it can branch on the view's id. Every
 * listener is a DebouncingOnClickListener, which drops rapid repeat taps. Each view is kept in a
 * field only so that unbind can detach its listener. No field of TaxiActivity itself is assigned.
 */
package com.drarotra.driver.actvitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarotra.driver.R;

public class TaxiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a second call.
   */
  private TaxiActivity target;

  /**
   * Kept only for unbind; the activity gets no reference to these views.
   */
  private View shoppingCarView;

  private View shoppingMallView;

  private View addressView;

  private View couponView;

  private View myInvoiceView;

  private View collaborateView;

  private View recruitView;

  private View lay100View;

  private View homeMoreView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl5View;

  private View rl6View;

  private View userImageView;

  private View usernameView;

  private View drawOutView;

  private View rl7View;

  private View zhinanView;

  public TaxiActivity_ViewBinding(final TaxiActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup before it is stored in its own field.
    View view;
    // Throws if the layout lacks this id; the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.iv_shopping_car, "method 'clickImg'");
    shoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so clickImg can tell the seven image views apart by id.
        target.clickImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_mall, "method 'clickImg'");
    shoppingMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "method 'clickImg'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon, "method 'clickImg'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_invoice, "method 'clickImg'");
    myInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collaborate, "method 'clickImg'");
    collaborateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recruit, "method 'clickImg'");
    recruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg(p0);
      }
    });
    // From here on, every view is routed to onClick rather than clickImg.
    view = Utils.findRequiredView(source, R.id.lay100, "method 'onClick'");
    lay100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_more, "method 'onClick'");
    homeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onClick'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onClick'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClick'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'onClick'");
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "method 'onClick'");
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_image, "method 'onClick'");
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.username, "method 'onClick'");
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_draw_out, "method 'onClick'");
    drawOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_7, "method 'onClick'");
    rl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhinan, "method 'onClick'");
    zhinanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Rejects a second unbind; target is not read again after it is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures target, so removing it stops the view from holding the activity. The
    // views are released in the same order they were bound.
    shoppingCarView.setOnClickListener(null);
    shoppingCarView = null;
    shoppingMallView.setOnClickListener(null);
    shoppingMallView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    myInvoiceView.setOnClickListener(null);
    myInvoiceView = null;
    collaborateView.setOnClickListener(null);
    collaborateView = null;
    recruitView.setOnClickListener(null);
    recruitView = null;
    lay100View.setOnClickListener(null);
    lay100View = null;
    homeMoreView.setOnClickListener(null);
    homeMoreView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    userImageView.setOnClickListener(null);
    userImageView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    drawOutView.setOnClickListener(null);
    drawOutView = null;
    rl7View.setOnClickListener(null);
    rl7View = null;
    zhinanView.setOnClickListener(null);
    zhinanView = null;
  }
}
