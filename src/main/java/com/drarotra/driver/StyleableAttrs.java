package com.drarotra.driver;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class StyleableAttrs {
    public static final int[] NodeProgressView = R.styleable.NodeProgressView;
}
