/*
 * Binds a tab-and-pager screen whose image view, when clicked, calls onPublish on a
 * PublishClickHandler supplied as the layout's single variable. Construction maps five views,
 * wraps the binding itself in a PositionClickListener and requests a full rebind; executeBindings
 * then attaches that listener to the image. The handler is read from the callbacks field only at
 * click time, so replacing it through setCallbacks takes effect without re-attaching the listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.merchant.databinding.BuildConstants;
import app.merchant.databinding.ResourceIds;
import app.ui.listener2.PositionClickListener;
import app.merchant.fragment.MerchantIndexFragment.PublishClickHandler;

public class TabViewPagerBinding extends MainTabBinding2 implements PositionClickListener.Callback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 2 to 4 hold views found by id; slots 0 and 1, the root LinearLayout and the image,
        // are found by tag.
        VIEW_IDS.put(ResourceIds.title_layout, 2);
        VIEW_IDS.put(ResourceIds.tablayout, 3);
        VIEW_IDS.put(ResourceIds.viewpager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public TabViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }


    private TabViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.drarotra.source.widget.NoScrollViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BuildConstants.VERSION is the id under which this layout's PublishClickHandler variable
        // is set; passing an object of another type here throws ClassCastException.
        if (BuildConstants.VERSION == variableId) {
            setCallbacks((PublishClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallbacks(@Nullable PublishClickHandler Callbacks) {
        this.callbacks = Callbacks;
        synchronized(this) {
            // Bit 0x1 marks the handler change; executeBindings has nothing to update for it,
            // because onItemClick reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.VERSION);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind, and it is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made while binding runs sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is only bound on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Copying the field to a local keeps the null check and the call on the same reference;
        // the position argument, set to 1 for the image's listener, is not used.
        PublishClickHandler callbacks = this.callbacks;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;
        callbacksJavaLangObjectNull = (callbacks) != (null);
        if (callbacksJavaLangObjectNull) {
            callbacks.onPublish();
        }
    }

}
