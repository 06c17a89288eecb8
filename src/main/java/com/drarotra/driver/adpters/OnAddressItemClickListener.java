/*
 * Callback that AddressAdapter uses to report taps on an address row.
 */
package com.drarotra.driver.adpters;

import android.view.View;

public interface OnAddressItemClickListener {
    public void onItemClick(View view, int position);
}
