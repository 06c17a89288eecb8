/*
 * Callback that AddressAdapter uses to report taps on a row's delete view.
 */
package com.drarotra.driver.adpters;

import android.view.View;

public interface OnDeleteClickListener {

    public void onItemClick(View view, int position);
}
