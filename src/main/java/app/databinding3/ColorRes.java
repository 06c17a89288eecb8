package app.databinding3;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class ColorRes {
    public static final int _2CCA6E = R.color._2CCA6E;
    public static final int _E02020 = R.color._E02020;
    public static final int _F7B500 = R.color._F7B500;
}
