/*
 * Abstract binding for the order guide layout that holds a NavigationActions listener; the
 * subclass stores it and routes taps on the layout's items to its methods.
 */
package com.drarotra.driver.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarotra.driver.actvitys.OrderGuideActivity;

public abstract class ActivityOrderGuideBinding extends ViewDataBinding {
  protected OrderGuideActivity.NavigationActions mListener;

  protected ActivityOrderGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable OrderGuideActivity.NavigationActions listener);
}
