/*
 * Names nine wallet layouts for this module, each equal to its R.layout entry.
 */
package app.module.wallet;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class LayoutRes {
    public static final int activity_select_coupon = R.layout.activity_select_coupon;
    public static final int activity_wallet_charge = R.layout.activity_wallet_charge;
    public static final int activity_wallet_driver = R.layout.activity_wallet_driver;
    public static final int activity_wallet_guide = R.layout.activity_wallet_guide;
    public static final int activity_wallet_merchant = R.layout.activity_wallet_merchant;
    public static final int activity_withdraw = R.layout.activity_withdraw;
    public static final int activity_withdraw_record = R.layout.activity_withdraw_record;
    /**
     * Layouts in this same package also names item_withdraw_record, and both fields read the same
     * R.layout value.
     */
    public static final int item_withdraw_record = R.layout.item_withdraw_record;
    public static final int layout_withdraw_tip = R.layout.layout_withdraw_tip;
}
