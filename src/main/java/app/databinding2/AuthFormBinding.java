/*
 * Holds the ten view references of the shop certification form as final fields, handed in once by
 * a generated subclass that finds them in the inflated layout. No variables or handlers are
 * declared, so these views are reached only through the fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AuthFormBinding extends ViewDataBinding {

  public final TextView addressDetail;
  public final ImageView businessLicense;
  public final ImageView cardFront;
  public final TextView cardNumber;
  public final ImageView cardReverse;
  public final TextView creditCode;
  public final TextView trueName;
  public final TextView phone;
  public final TextView shopName;
  public final ImageView storePhotos;

  /**
   * The argument order must match the subclass's casts. For example, AuthFormBindingImpl passes
   * bindings[10] as addressDetail, and trueName comes from the view with the name id.
   */
  protected AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressDetail, ImageView businessLicense, ImageView cardFront, TextView cardNumber,
      ImageView cardReverse, TextView creditCode, TextView trueName, TextView phone,
      TextView shopName, ImageView storePhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetail = addressDetail;
    this.businessLicense = businessLicense;
    this.cardFront = cardFront;
    this.cardNumber = cardNumber;
    this.cardReverse = cardReverse;
    this.creditCode = creditCode;
    this.trueName = trueName;
    this.phone = phone;
    this.shopName = shopName;
    this.storePhotos = storePhotos;
  }

}
