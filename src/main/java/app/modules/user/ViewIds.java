package app.modules.user;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class ViewIds {
    public static final int code = R.id.code;
    public static final int phone = R.id.phone;
}
