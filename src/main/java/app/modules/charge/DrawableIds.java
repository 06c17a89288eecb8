package app.modules.charge;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class DrawableIds {
    public static final int app_payment_icon_wallet = R.mipmap.app_payment_icon_wallet;
    public static final int app_shopping_icon_select = R.mipmap.app_shopping_icon_select;
    public static final int app_shopping_icon_unchecked = R.mipmap.app_shopping_icon_unchecked;
}
