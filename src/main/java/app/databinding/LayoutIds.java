package app.databinding;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class LayoutIds {
    public static final int activity_charge_electricity = R.layout.activity_charge_electricity;
    public static final int activity_electricity_charging = R.layout.activity_electricity_charging;
    public static final int fragment_charge = R.layout.fragment_charge;
    public static final int order_activity_submit = R.layout.order_activity_submit;
}
