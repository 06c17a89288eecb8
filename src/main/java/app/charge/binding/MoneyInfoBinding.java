/*
 * Abstract binding base for a money menu layout. It exposes the money text view and holds a
 * ChargeActions presenter that a subclass such as MoneyMenuBindingImpl sets through setPresenter.
 */
package app.charge.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charge.fragment.ChargeFragment;

public abstract class MoneyInfoBinding extends ViewDataBinding {

  public final TextView moneyText ;
  protected ChargeFragment.ChargeActions presenter ;
  protected MoneyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView moneyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyText = moneyText ;
  }
  public abstract void setPresenter(ChargeFragment.ChargeActions vPresenter) ;

}
