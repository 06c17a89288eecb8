/*
 * Base binding type that holds the mapped LottieAnimationView in a public final field, assigned
 * once from the value the subclass constructor passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBindingBase extends ViewDataBinding {
    protected LottieBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
    }

    public final LottieAnimationView animationView;
}
