package app.modules.home;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class ResourceIds {
    public static final int lottie = R.id.lottie;
    public static final int protocol_content = R.id.protocol_content;
    public static final int tip_info = R.id.tip_info;
}
