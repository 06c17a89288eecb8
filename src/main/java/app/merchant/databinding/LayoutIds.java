/*
 * Names twenty-one merchant layouts for this module, and each name is equal to its R.layout entry.
 * The names fall into four groups: ten activities, three fragments, five list items and three
 * reusable layouts.
 */
package app.merchant.databinding;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class LayoutIds {
    /**
     * These ten activity layouts are the ones a screen would pass to setContentView or to a
     * binding inflate call.
     */
    public static final int merchant_activity_auth_detail = R.layout.merchant_activity_auth_detail;
    public static final int merchant_activity_goods_detail = R.layout.merchant_activity_goods_detail;
    public static final int merchant_activity_logistics = R.layout.merchant_activity_logistics;
    public static final int merchant_activity_order_detail = R.layout.merchant_activity_order_detail;
    public static final int merchant_activity_orders = R.layout.merchant_activity_orders;
    public static final int merchant_activity_publish_car = R.layout.merchant_activity_publish_car;
    public static final int merchant_activity_publish_car_img = R.layout.merchant_activity_publish_car_img;
    public static final int merchant_activity_send_goods = R.layout.merchant_activity_send_goods;
    public static final int merchant_activity_store_certification = R.layout.merchant_activity_store_certification;
    public static final int merchant_activity_store_pay = R.layout.merchant_activity_store_pay;
    /**
     * The three fragment layouts come next.
     */
    public static final int merchant_fragment_index = R.layout.merchant_fragment_index;
    public static final int merchant_fragment_merchant = R.layout.merchant_fragment_merchant;
    public static final int merchant_fragment_order = R.layout.merchant_fragment_order;
    /**
     * Per-row layouts come after that, each one named after the list it fills.
     */
    public static final int merchant_item_color_select = R.layout.merchant_item_color_select;
    public static final int merchant_item_goods_detail_img = R.layout.merchant_item_goods_detail_img;
    public static final int merchant_item_logistics = R.layout.merchant_item_logistics;
    public static final int merchant_item_merchant_car = R.layout.merchant_item_merchant_car;
    public static final int merchant_item_order = R.layout.merchant_item_order;
    /**
     * These last three layouts are smaller pieces: an empty-list view and two selection panels.
     */
    public static final int merchant_layout_car_empty = R.layout.merchant_layout_car_empty;
    public static final int merchant_layout_color_select = R.layout.merchant_layout_color_select;
    public static final int merchant_layout_dis_select = R.layout.merchant_layout_dis_select;
}
