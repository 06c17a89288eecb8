/*
 * Abstract binding for a shipping form that exposes a courier number input and a shipper name
 * view; setCallbacks is left to a subclass, which stores the SubmitHandler.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.drarotra.merchant.ui.activity.SendGoodsActivity;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public abstract class SendGoodsBinding extends ViewDataBinding {
  public final REditText courierNumberInput;

  public final RTextView shipperNameView;

  /**
   * Set only through a subclass's setCallbacks; null until then.
   */
  protected SendGoodsActivity.SubmitHandler callbacks;

  protected SendGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      REditText courierNumberInput, RTextView shipperNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courierNumberInput = courierNumberInput;
    this.shipperNameView = shipperNameView;
  }

  public abstract void setCallbacks(SendGoodsActivity.SubmitHandler callbacks);
}
