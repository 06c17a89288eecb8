/*
 * Abstract binding base for a charging progress layout. It exposes the animation view, the donut
 * progress and seven text views (progress number, electricity, voltage, amount, order number, time
 * and face) as public final fields. It also keeps a refresher presenter that subclasses store via
 * setPresenter.
 */
package app.charge.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.drarotra.charge.ui.activity.ChargingActivity;
import com.drarotra.source.widget.DonutProgress;

public abstract class ChargingBinding extends ViewDataBinding {
  protected ChargingActivity.ChargingRefresher presenter;
  public final LottieAnimationView lottieAnimation;
  public final DonutProgress progressDonut;
  public final TextView progressNumText;
  public final TextView chargingElectricity;
  public final TextView chargingVoltage;
  public final TextView chargingAmount;
  public final TextView orderNoText;
  public final TextView chargingTime;
  public final TextView chargingFace;
  /**
   * Parameters arrive in alphabetical order of name, chargingAmount through progressNumText, not
   * in field order. A caller must follow this list, as ChargingBindingImpl does with its bindings
   * slots.
   */
  protected ChargingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chargingAmount,
      TextView chargingElectricity, TextView chargingFace, TextView chargingTime, TextView chargingVoltage,
      LottieAnimationView lottieAnimation, TextView orderNoText,
      DonutProgress progressDonut, TextView progressNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingAmount = chargingAmount;
    this.chargingElectricity = chargingElectricity;
    this.chargingFace = chargingFace;
    this.chargingTime = chargingTime;
    this.chargingVoltage = chargingVoltage;
    this.lottieAnimation = lottieAnimation;
    this.orderNoText = orderNoText ;
    this.progressDonut = progressDonut;
    this.progressNumText = progressNumText ;
  }
  public abstract void setPresenter(ChargingActivity.ChargingRefresher presenter);
}
