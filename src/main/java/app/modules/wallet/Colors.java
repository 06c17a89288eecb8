package app.modules.wallet;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class Colors {
    public static final int _1EA6FE = R.color._1EA6FE;
    public static final int _2CCA6E = R.color._2CCA6E;
    public static final int _C8C8C8 = R.color._C8C8C8;
    public static final int _F19A06 = R.color._F19A06;
}
