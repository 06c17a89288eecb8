package app.modules.home;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class AppResources {
    public static final int activity_splash = R.layout.activity_splash;
    public static final int home_activity_close_account = R.layout.home_activity_close_account;
    public static final int home_activity_protocol = R.layout.home_activity_protocol;
}
