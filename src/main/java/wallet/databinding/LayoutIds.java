/*
 * Gathers resource ids from the app's R class under one holder, with each constant copying the R
 * entry of the same name. Entries starting activity_ or fragment_ are layout ids from R.layout,
 * and every other entry is a view id from R.id found inside those layouts. Because each value is
 * read from R, it always matches the app's own id, and renaming or removing a resource breaks
 * compilation here.
 */
package wallet.databinding;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class LayoutIds {
    /**
     * Constants run in alphabetical order, so the layout ids are activity_coupon_manage through
     * activity_withdraw_record, plus fragment_coupon, which sits among the view ids.
     */
    public static final int activity_coupon_manage = R.layout.activity_coupon_manage;
    public static final int activity_deposit = R.layout.activity_deposit;
    public static final int activity_deposit_record = R.layout.activity_deposit_record;
    public static final int activity_income = R.layout.activity_income;
    public static final int activity_merchant_income = R.layout.activity_merchant_income;
    public static final int activity_merchant_withdraw = R.layout.activity_merchant_withdraw;
    public static final int activity_merchant_withdraw_record = R.layout.activity_merchant_withdraw_record;
    public static final int activity_select_coupon = R.layout.activity_select_coupon;
    public static final int activity_wallet_charge = R.layout.activity_wallet_charge;
    public static final int activity_wallet_driver = R.layout.activity_wallet_driver;
    public static final int activity_wallet_guide = R.layout.activity_wallet_guide;
    public static final int activity_wallet_merchant = R.layout.activity_wallet_merchant;
    public static final int activity_withdraw = R.layout.activity_withdraw;
    public static final int activity_withdraw_record = R.layout.activity_withdraw_record;
    /**
     * From here down, every entry except fragment_coupon is a view id for findViewById rather than
     * a layout to inflate.
     */
    public static final int balance = R.id.balance;
    public static final int close = R.id.close;
    public static final int deposit = R.id.deposit;
    /**
     * This is a layout id, placed here only because of where its name falls in alphabetical order.
     */
    public static final int fragment_coupon = R.layout.fragment_coupon;
    public static final int item_coupon_beat = R.id.item_coupon_beat;
    public static final int item_coupon_checked = R.id.item_coupon_checked;
    public static final int item_coupon_info = R.id.item_coupon_info;
    public static final int item_coupon_layout = R.id.item_coupon_layout;
    public static final int item_coupon_money = R.id.item_coupon_money;
    public static final int item_coupon_status = R.id.item_coupon_status;
    public static final int item_coupon_time = R.id.item_coupon_time;
    public static final int item_deposit_money = R.id.item_deposit_money;
    public static final int item_deposit_time = R.id.item_deposit_time;
    public static final int item_income_money = R.id.item_income_money;
    public static final int item_income_time = R.id.item_income_time;
    public static final int item_name = R.id.item_name;
    public static final int item_withdraw_money = R.id.item_withdraw_money;
    public static final int item_withdraw_time = R.id.item_withdraw_time;
    public static final int money = R.id.money;
    public static final int rb_ali = R.id.rb_ali;
    public static final int rb_wechat = R.id.rb_wechat;
    public static final int recycler = R.id.recycler;
    public static final int right_img = R.id.right_img;
    public static final int status = R.id.status;
    public static final int tabLayout = R.id.tabLayout;
    public static final int viewpager = R.id.viewpager;
}
