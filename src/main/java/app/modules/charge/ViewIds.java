package app.modules.charge;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class ViewIds {
    public static final int item_pay_type_image = R.id.item_pay_type_image;
    public static final int item_pay_type_money = R.id.item_pay_type_money;
    public static final int item_pay_type_name = R.id.item_pay_type_name;
    public static final int item_pay_type_select = R.id.item_pay_type_select;
}
