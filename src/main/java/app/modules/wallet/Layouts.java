package app.modules.wallet;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class Layouts {
    public static final int item_coupon_type_1 = R.layout.item_coupon_type_1;
    public static final int item_coupon_type_2 = R.layout.item_coupon_type_2;
    public static final int item_coupon_type_3 = R.layout.item_coupon_type_3;
}
