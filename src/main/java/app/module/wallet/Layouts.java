/*
 * Names ten more wallet layouts, each equal to its R.layout entry. Together with LayoutRes, it
 * covers every layout the package uses.
 */
package app.module.wallet;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class Layouts {
    public static final int activity_coupon_manage = R.layout.activity_coupon_manage;
    public static final int activity_deposit = R.layout.activity_deposit;
    public static final int activity_deposit_record = R.layout.activity_deposit_record;
    public static final int activity_income = R.layout.activity_income;
    public static final int activity_merchant_income = R.layout.activity_merchant_income;
    public static final int activity_merchant_withdraw = R.layout.activity_merchant_withdraw;
    public static final int activity_merchant_withdraw_record = R.layout.activity_merchant_withdraw_record;
    public static final int item_deposit_record = R.layout.item_deposit_record;
    public static final int item_income = R.layout.item_income;
    /**
     * This is the same value as LayoutRes.item_withdraw_record, so either name works.
     */
    public static final int item_withdraw_record = R.layout.item_withdraw_record;
}
