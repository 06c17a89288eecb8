/*
 * Abstract binding for the store certification form. Public final fields expose the text inputs
 * for name, card number, phone, shop name, credit code and address detail, along with the address
 * TextView, four ImageViews and a label. A subclass passes in the looked-up views and implements
 * setCallbacks to store the CertificationHandler.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.merchant.ui.activity.StoreCertificationActivity;

/**
 * 商家认证
 */
public abstract class StoreCertificationBinding extends ViewDataBinding {
  public final TextView addressView;

  public final EditText addressDetailInput;

  /**
   * The four image fields are numbered only by position; which picture each one selects depends on
   * the listener a subclass attaches to it.
   */
  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final EditText cardNumberInput;

  public final ImageView imageThree;

  public final EditText creditCodeInput;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final EditText shopNameInput;

  public final ImageView imageFour;

  public final TextView labelView;

  /**
   * Null until a subclass's setCallbacks stores a handler.
   */
  protected StoreCertificationActivity.CertificationHandler callbacks;

  /**
   * Stores each view as given; _localFieldCount goes straight to ViewDataBinding.
   */
  protected StoreCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressView, EditText addressDetailInput, ImageView imageOne, ImageView imageTwo,
      EditText cardNumberInput, ImageView imageThree, EditText creditCodeInput, EditText nameInput,
      EditText phoneInput, EditText shopNameInput, ImageView imageFour, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.addressDetailInput = addressDetailInput;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.cardNumberInput = cardNumberInput;
    this.imageThree = imageThree;
    this.creditCodeInput = creditCodeInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.shopNameInput = shopNameInput;
    this.imageFour = imageFour;
    this.labelView = labelView;
  }

  public abstract void setCallbacks(StoreCertificationActivity.CertificationHandler callbacks);
}
