/*
 * Abstract binding for a store payment screen, exposing two ImageViews, the deposit TextView and a
 * label; setCallbacks is left to a subclass, which stores the PayTypeHandler.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.merchant.ui.activity.StorePayActivity;

public abstract class StorePayBinding extends ViewDataBinding {
  /**
   * StorePayBindingImpl fills imageSeven and imageSix from the ali_img and wechat_img slots.
   */
  public final ImageView imageSeven;

  public final TextView depositView;

  public final TextView labelView;

  public final ImageView imageSix;

  /**
   * Null until a subclass's setCallbacks stores a handler.
   */
  protected StorePayActivity.PayTypeHandler callbacks;

  protected StorePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSeven, TextView depositView, TextView labelView, ImageView imageSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSeven = imageSeven;
    this.depositView = depositView;
    this.labelView = labelView;
    this.imageSix = imageSix;
  }

  public abstract void setCallbacks(StorePayActivity.PayTypeHandler callbacks);
}
