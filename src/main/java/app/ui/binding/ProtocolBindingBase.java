/*
 * Base binding type for the agreement layout: it holds the current AgreementHandler, which
 * subclasses update in setModel and read on clicks, and keeps the content TextView in a final
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.home.ui.activity.ProtocolActivity.AgreementHandler;

public abstract class ProtocolBindingBase extends ViewDataBinding {
    protected AgreementHandler model;
    public final TextView textView;

    public abstract void setModel(AgreementHandler agreementHandler);

    protected ProtocolBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView2;
    }
}
