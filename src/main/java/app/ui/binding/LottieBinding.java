/*
 * Binds a layout whose root is a ConstraintLayout holding a LottieAnimationView, which the base
 * class exposes as animationView. The binding has no variables and no expressions: invalidateAll
 * marks it dirty and requests a rebind, and executeBindings only clears that mark. setVariable
 * returns true for any id and stores nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.modules.home.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public class LottieBinding extends LottieBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it to 0,
     * the only value for which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout root;

    public LottieBinding(DataBindingComponent bindingComponent, View root2) {
        // Two views are mapped: index 0 is the root, and index 1 is the view with id lottie.
        this(bindingComponent, root2, mapBindings(bindingComponent, root2, 2, sIncludes, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private LottieBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, 0, (LottieAnimationView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        setRootTag(root2);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ResourceIds.lottie, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
