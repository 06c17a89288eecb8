/*
 * Abstract data-binding base for the send-code screen. It holds the phone input as a public final
 * field and leaves setHandler, which stores the click handler in mHandler, to the subclass.
 */
package user.databinding;

import android.view.View;

public abstract class ActivitySendCodeBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.EditText phoneInput;
  protected com.drarotra.user.ui.activity.SendCodeActivity.SendCodeClickHandler mHandler;
  protected ActivitySendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
  }
  public abstract void setHandler(com.drarotra.user.ui.activity.SendCodeActivity.SendCodeClickHandler handler);
}
