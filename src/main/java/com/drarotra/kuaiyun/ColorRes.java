package com.drarotra.kuaiyun;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class ColorRes {
    public static final int _2CCA6E = R.color._2CCA6E;
    public static final int _FA6400 = R.color._FA6400;
}
