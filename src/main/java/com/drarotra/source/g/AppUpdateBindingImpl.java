/*
 * Data binding for a layout with no variables and no observed fields, so it tracks a single dirty
 * bit and has nothing to write into views. The constructor marks the binding dirty and requests a
 * rebind, and executeBindings then clears the flag.
 */
package com.drarotra.source.g;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_app_update: no variables and no views with ids, so only the root is mapped.
 */
public class AppUpdateBindingImpl extends ViewDataBinding {
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public AppUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
