/*
 * Shows an order menu screen and sends each of its three entries to another screen by ARouter
 * path. The layout's data binding receives a NavigationActions instance whose methods the entries
 * call, and the toolbar title is set after the base toolbar setup has run.
 */
package com.drarotra.driver.actvitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.driver.R;
import com.drarotra.driver.binding.ActivityOrderGuideBinding;
import app.modules.core.viewmodel.BaseViewModel;

@Route(path = "/order/orders")
public class OrderGuideActivity extends com.drarotra.core.ui.BaseActivity<ActivityOrderGuideBinding, BaseViewModel> {
    @Override
    protected void initView2() {
        binding.setListener(new NavigationActions());
    }

    /**
     * Each method only builds a route path and navigates, passing no extras, so the target screens
     * get no data from here.
     */
    public class NavigationActions {
        public void openExpressOrders() {
            ARouter.getInstance().build("/orders/express").navigation();
        }
        public void openMerchantOrders() {
            ARouter.getInstance().build("/merchant/orders").navigation();
        }
        public void openConsumeRecord() {
            ARouter.getInstance().build("/recharge/consumeRecord").navigation();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleView.setText("我的订单");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_order_guide;
    }

}
