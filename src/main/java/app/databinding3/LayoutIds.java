package app.databinding3;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class LayoutIds {
    public static final int activity_car_cert = R.layout.activity_car_cert;
    public static final int activity_express = R.layout.activity_express;
    public static final int fragment_express = R.layout.fragment_express;
    public static final int fragment_mine = R.layout.fragment_mine;
    public static final int item_express = R.layout.item_express;
}
