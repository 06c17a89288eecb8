/*
 * Holds the order detail screen's views as final fields. These include the status, vehicle image,
 * title and price, delivery address lines, order number and times, payment type, and amounts. They
 * also include the logistics fee row, the action button with its container, and the refresh
 * layout. A SendGoodsAction handler is kept alongside them. The generated subclass supplies the
 * views and implements setHandler, which plugs in the action run when the button is tapped.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drarotra.merchant.ui.activity.OrderDetailActivity;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class OrderDetailBinding extends ViewDataBinding {

  public final RTextView actionButton;
  public final FrameLayout controlLayout;
  public final TextView addressAddress;
  public final TextView addressPhone;
  public final TextView addressRegion;
  public final TextView buyerMessage;
  public final TextView carColor;
  public final ImageView carImage;
  public final TextView carNumber;
  public final TextView carPrice;
  public final TextView carTitle;
  public final TextView createTime;
  public final TextView logisticsFee;
  public final ConstraintLayout logisticsFeeLayout;
  public final TextView money;
  public final TextView orderNo;
  public final TextView payTime;
  public final TextView payType;
  public final TextView status;
  public final TextView totalFee;
  public final SmartRefreshLayout refreshLayout;
  /**
   * This is null until setHandler is called. The subclass's click callback reads it when the
   * button is tapped.
   */
  protected OrderDetailActivity.SendGoodsAction handler;

  /**
   * OrderDetailBindingImpl passes its slots in exactly this order, e.g. bindings[1] as
   * actionButton and bindings[20] as controlLayout. Reordering same-typed parameters silently
   * swaps views without a compile error.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView actionButton, FrameLayout controlLayout, TextView addressAddress,
      TextView addressPhone, TextView addressRegion, TextView buyerMessage, TextView carColor,
      ImageView carImage, TextView carNumber, TextView carPrice, TextView carTitle,
      TextView createTime, TextView logisticsFee, ConstraintLayout logisticsFeeLayout,
      TextView money, TextView orderNo, TextView payTime, TextView payType, TextView status,
      TextView totalFee, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.controlLayout = controlLayout;
    this.addressAddress = addressAddress;
    this.addressPhone = addressPhone;
    this.addressRegion = addressRegion;
    this.buyerMessage = buyerMessage;
    this.carColor = carColor;
    this.carImage = carImage;
    this.carNumber = carNumber;
    this.carPrice = carPrice;
    this.carTitle = carTitle;
    this.createTime = createTime;
    this.logisticsFee = logisticsFee;
    this.logisticsFeeLayout = logisticsFeeLayout;
    this.money = money;
    this.orderNo = orderNo;
    this.payTime = payTime;
    this.payType = payType;
    this.status = status;
    this.totalFee = totalFee;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the handler and schedule a rebind; passing null removes the action.
   */
  public abstract void setHandler(OrderDetailActivity.SendGoodsAction handler);

}
