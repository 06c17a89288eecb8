package com.drarotra.kuaiyun;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class DriverLayouts {
    public static final int activity_stoke_finish = R.layout.activity_stoke_finish;
    public static final int activity_stroke = R.layout.activity_stroke;
    public static final int fragment_driver = R.layout.fragment_driver;
    public static final int item_home_order = R.layout.item_home_order;
    public static final int layout_home_order_empty = R.layout.layout_home_order_empty;
}
