/*
 * Base binding that exposes a RecyclerView and a SmartRefreshLayout as public final fields and
 * binds no variables.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

  /**
   * The subclass passes the refresh layout from the root slot, 0, and the RecyclerView from slot
   * 1.
   */
  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;
}
