/*
 * Base binding for a form made of car, card, license and driver image views, three text inputs and
 * a confirm button. The constructor copies each view into a public final field. Subclasses
 * implement setPresenter, which fills the protected presenter that click handling reads.
 */
package app.databinding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.mine.ui.activity.CarCertActivity;
import com.ruffian.library.widget.RTextView;

public abstract class CarCertBinding extends ViewDataBinding {

  /**
   * Null until setPresenter runs. The subclass reads it again on every click.
   */
  protected CarCertActivity.CarCertActions presenter;

  protected CarCertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carImg, EditText carNo, TextView carType, ImageView cardFrontImg,
      ImageView cardReverseImg, RTextView confirmButton, TextView city, ImageView driverFrontImg,
      ImageView driverReverseImg, EditText length, ImageView licenseFrontImg,
      ImageView licenseReverseImg, TextView plateType, EditText weight) {
    // Several parameters go into renamed fields: city to cityText, length to lengthInput,
    // plateType to plateTypeText and weight to weightInput.
    super(_bindingComponent, _root, _localFieldCount);
    this.carImg = carImg;
    this.carNo = carNo;
    this.carType = carType;
    this.cardFrontImg = cardFrontImg;
    this.cardReverseImg = cardReverseImg;
    this.confirmButton = confirmButton;
    this.cityText = city;
    this.driverFrontImg = driverFrontImg;
    this.driverReverseImg = driverReverseImg;
    this.lengthInput = length;
    this.licenseFrontImg = licenseFrontImg;
    this.licenseReverseImg = licenseReverseImg;
    this.plateTypeText = plateType;
    this.weightInput = weight;
  }

  /**
   * Implementations store the presenter and request a rebind.
   */
  public abstract void setPresenter(CarCertActivity.CarCertActions presenter);

  public final ImageView carImg;
  public final EditText carNo;
  public final TextView carType;
  public final ImageView cardFrontImg;
  public final ImageView cardReverseImg;
  public final RTextView confirmButton;
  public final TextView cityText;
  public final ImageView driverFrontImg;
  public final ImageView driverReverseImg;
  public final EditText lengthInput;
  public final ImageView licenseFrontImg;
  public final ImageView licenseReverseImg;
  public final TextView plateTypeText;
  public final EditText weightInput;
}
