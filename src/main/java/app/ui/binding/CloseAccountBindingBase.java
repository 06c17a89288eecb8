/*
 * Base binding type for the close-account layout: it keeps the ServiceCallHandler model, which
 * subclasses set through setModel and read on clicks, and exposes the mapped tip TextView as a
 * public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.drarotra.home.ui.activity.CloseAccountActivity.ServiceCallHandler;

public abstract class CloseAccountBindingBase extends ViewDataBinding {
    protected ServiceCallHandler model;
    public final TextView textView;

    public abstract void setModel(ServiceCallHandler serviceCallHandler);

    protected CloseAccountBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView2;
    }
}
