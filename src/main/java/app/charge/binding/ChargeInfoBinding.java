/*
 * Abstract binding base for a charge information layout. It holds the machine id, status, gun name
 * and princeText views as public final fields, plus a presenter that each concrete subclass stores
 * through setPresenter.
 */
package app.charge.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.charge.ui.activity.ChargeActivity;

public abstract class ChargeInfoBinding extends ViewDataBinding {
  protected ChargeActivity.ChargeStartChecker presenter;
  public final TextView machineId;
  public final TextView princeText;
  public final TextView status;
  public final TextView gunName;
  /**
   * Arguments come as machineId, status, gunName, princeText, which is not the field order.
   */
  protected ChargeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView machineId,
      TextView status,TextView gunName,TextView princeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.machineId = machineId;
    this.status = status;
    this.gunName = gunName ;
    this.princeText = princeText ;
  }
  public abstract void setPresenter(ChargeActivity.ChargeStartChecker presenter);
}
