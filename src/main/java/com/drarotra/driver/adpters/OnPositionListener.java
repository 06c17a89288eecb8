/*
 * Callback that receives a single selected position as an int.
 */
package com.drarotra.driver.adpters;

public interface OnPositionListener {
    public void onSelect(int position);
}
