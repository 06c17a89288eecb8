package com.drarotra.kuaiyun;

import com.drarotra.driver.R;

/** Resource ids this module names under its own holder; the values are the ones aapt assigns. */
public final class DimenRes {
    public static final int collapsed_float_margin = R.dimen.collapsed_float_margin;
    public static final int collapsed_float_offset_y = R.dimen.collapsed_float_offset_y;
    public static final int collapsed_header_height = R.dimen.collapsed_header_height;
    public static final int init_float_margin = R.dimen.init_float_margin;
    public static final int init_float_offset_y = R.dimen.init_float_offset_y;
}
