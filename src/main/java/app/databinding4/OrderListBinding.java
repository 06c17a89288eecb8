/*
 * Base binding for a refreshable list screen with a header, an empty-state text and a footer
 * holding count and total texts. The constructor copies each view into a public final field.
 * Subclasses implement setPresenter to fill the protected presenter.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.modules.mine.ui.fragment.MineFragment;

public abstract class OrderListBinding extends ViewDataBinding {

  /**
   * Typed to the MineFragment click handler, and null until setPresenter runs.
   */
  protected MineFragment.MineClickHandler presenter;

  protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backImage, RLinearLayout headerLayout, View divider,
      ConstraintLayout rootLayout, TextView tvEmpty, TextView tvFooterCount,
      SmartRefreshLayout refreshLayout, TextView tvFooterKms, RLinearLayout footerLayout) {
    // Three parameters go into renamed fields: tvEmpty to emptyText, tvFooterCount to countText
    // and tvFooterKms to totalText.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backImage = backImage;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.emptyText = tvEmpty;
    this.countText = tvFooterCount;
    this.refreshLayout = refreshLayout;
    this.totalText = tvFooterKms;
    this.footerLayout = footerLayout;
  }

  public abstract void setPresenter(MineFragment.MineClickHandler presenter);

  public final TextView titleText;
  public final ImageView backImage;
  public final RLinearLayout headerLayout;
  public final View divider;
  public final ConstraintLayout rootLayout;
  public final TextView emptyText;
  public final TextView countText;
  public final SmartRefreshLayout refreshLayout;
  public final TextView totalText;
  public final RLinearLayout footerLayout;
}
