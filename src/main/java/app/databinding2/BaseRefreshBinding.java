/*
 * Declares the binding base type for a layout with a RecyclerView and a SmartRefreshLayout,
 * exposing both views as public final fields that subclasses fill in.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRefreshBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Stores the two views handed in by the concrete binding after passing the rest to
     * ViewDataBinding.
     */
    protected BaseRefreshBinding(@Nullable Object bindingComponent, @NonNull View root 
    , int localFieldCount
    , androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount
            );
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
