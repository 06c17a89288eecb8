/*
 * Abstract binding for the first vehicle-publishing form. Public final fields expose the text
 * inputs, the fold and pedal radio groups with their true/false buttons, and the TextViews for
 * type, colours, distribution and the next step. The constructor only stores the views that a
 * subclass has already looked up. The subclass also implements setCallbacks and decides how the
 * stored handler is used.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.merchant.ui.activity.PublishCarActivity;

/**
 * 发布车辆1
 */
public abstract class PublishCarBinding extends ViewDataBinding {
  public final EditText batteryCapacityInput;

  public final EditText batteryTypeInput;

  public final TextView bicycleTypeView;

  public final EditText brandInput;

  public final TextView colorsView;

  public final TextView distributionView;

  public final EditText enduranceInput;

  public final EditText feeInput;

  public final EditText maxSpeedInput;

  public final EditText modelInput;

  public final EditText priceInput;

  /**
   * These are the true/false buttons for the fold and pedal questions; read their checked state,
   * or their group's, to get the answer.
   */
  public final RadioButton rbFoldFalse;

  public final RadioButton rbFoldTrue;

  public final RadioButton rbPedalFalse;

  public final RadioButton rbPedalTrue;

  public final RadioGroup rgFold;

  public final RadioGroup rgPedal;

  /**
   * Declared as a TextView; PublishCarBindingImpl makes it clickable by attaching a listener in
   * executeBindings.
   */
  public final TextView nextButton;

  public final EditText voltageInput;

  /**
   * Handler for the form's actions; nothing here assigns it, so it stays null until a subclass's
   * setCallbacks stores one.
   */
  protected PublishCarActivity.PublishCarActions callbacks;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view argument is stored as given, so
   * callers must pass them in exactly this parameter order.
   */
  protected PublishCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText batteryCapacityInput, EditText batteryTypeInput, TextView bicycleTypeView,
      EditText brandInput, TextView colorsView, TextView distributionView, EditText enduranceInput,
      EditText feeInput, EditText maxSpeedInput, EditText modelInput, EditText priceInput,
      RadioButton rbFoldFalse, RadioButton rbFoldTrue, RadioButton rbPedalFalse,
      RadioButton rbPedalTrue, RadioGroup rgFold, RadioGroup rgPedal, TextView nextButton,
      EditText voltageInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryCapacityInput = batteryCapacityInput;
    this.batteryTypeInput = batteryTypeInput;
    this.bicycleTypeView = bicycleTypeView;
    this.brandInput = brandInput;
    this.colorsView = colorsView;
    this.distributionView = distributionView;
    this.enduranceInput = enduranceInput;
    this.feeInput = feeInput;
    this.maxSpeedInput = maxSpeedInput;
    this.modelInput = modelInput;
    this.priceInput = priceInput;
    this.rbFoldFalse = rbFoldFalse;
    this.rbFoldTrue = rbFoldTrue;
    this.rbPedalFalse = rbPedalFalse;
    this.rbPedalTrue = rbPedalTrue;
    this.rgFold = rgFold;
    this.rgPedal = rgPedal;
    this.nextButton = nextButton;
    this.voltageInput = voltageInput;
  }

  public abstract void setCallbacks(PublishCarActivity.PublishCarActions callbacks);
}
