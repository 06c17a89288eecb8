/*
 * Abstract binding base for an order submit layout. It exposes the submit button, the coupon,
 * address and total texts, and the goods list as public final fields, with an OrderSubmitCallbacks
 * presenter stored by a subclass.
 */
package app.charge.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.charge.ui.activity.OrderSubmitActivity;
import com.ruffian.library.widget.RTextView;

public abstract class OrderSubmitBinding extends ViewDataBinding {
  protected OrderSubmitActivity.OrderSubmitCallbacks presenter;
  public final TextView couponText;
  public final TextView totalText;
  public final RecyclerView goodsList;
  public final RTextView submitButton;
  public final TextView addressText;
  /**
   * Parameter order is submitButton, couponText, addressText, goodsList, totalText, which differs
   * from the field order.
   */
  protected OrderSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount, RTextView submitButton,
      TextView couponText, TextView addressText, RecyclerView goodsList, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.couponText = couponText;
    this.addressText = addressText;
    this.goodsList = goodsList;
    this.totalText = totalText;
  }
  public abstract void setPresenter(OrderSubmitActivity.OrderSubmitCallbacks presenter);
}
