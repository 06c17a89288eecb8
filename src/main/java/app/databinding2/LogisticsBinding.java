/*
 * Exposes the tracking screen's company text, order number, list and pull-to-refresh container as
 * final fields. It also keeps a LogisticsActivity.ClickAction that the generated subclass calls
 * when its clickable view is tapped.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.merchant.ui.activity.LogisticsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LogisticsBinding extends ViewDataBinding {

  public final TextView expressCompany;
  public final TextView orderNo;
  public final RecyclerView recycler;
  public final SmartRefreshLayout refreshLayout;
  /**
   * Taps are ignored while this field is null.
   */
  protected LogisticsActivity.ClickAction handler;

  protected LogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expressCompany, TextView orderNo, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expressCompany = expressCompany;
    this.orderNo = orderNo;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

}
