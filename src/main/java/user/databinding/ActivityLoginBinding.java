/*
 * Abstract data-binding base for the login screen. It holds the code input and two text views as
 * public final fields, each set once by the constructor, and leaves setHandler to the
 * implementation, which stores the click handler in mHandler.
 */
package user.databinding;

import android.view.View;

public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {
  public final com.jkb.vcedittext.VerificationCodeEditText codeInput;
  public final android.widget.TextView sendCodeButton;
  public final android.widget.TextView statusText;
  protected com.drarotra.user.ui.activity.LoginActivity.GetCodeClickHandler mHandler;
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.jkb.vcedittext.VerificationCodeEditText codeInput, android.widget.TextView sendCodeButton,
      android.widget.TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.sendCodeButton = sendCodeButton;
    this.statusText = statusText;
  }
  public abstract void setHandler(com.drarotra.user.ui.activity.LoginActivity.GetCodeClickHandler handler);
}
