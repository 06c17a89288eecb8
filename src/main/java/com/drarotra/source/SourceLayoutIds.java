package com.drarotra.source;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class SourceLayoutIds {
    public static final int dialog_app_update = R.layout.dialog_app_update;
}
