/*
 * Abstract binding for the second vehicle-publishing step, exposing the main and detail
 * RecyclerViews; a subclass supplies both views and implements setCallbacks to store the
 * PublishHandler.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.merchant.ui.activity.PublishCarImgActivity;

/**
 * 发布车辆2
 */
public abstract class PublishCarImgBinding extends ViewDataBinding {
  public final RecyclerView detailRecycler;

  public final RecyclerView mainRecycler;

  /**
   * Null until a subclass's setCallbacks stores a handler.
   */
  protected PublishCarImgActivity.PublishHandler callbacks;

  protected PublishCarImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailRecycler, RecyclerView mainRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRecycler = detailRecycler;
    this.mainRecycler = mainRecycler;
  }

  public abstract void setCallbacks(PublishCarImgActivity.PublishHandler callbacks);
}
