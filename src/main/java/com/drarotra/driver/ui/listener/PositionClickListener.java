/*
 * Adapts a plain click into a position-aware callback. Each instance remembers the item position
 * given at construction and passes it, with the clicked view, to its OnPositionClickListener on
 * every click.
 */
package com.drarotra.driver.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final int position;
    final OnPositionClickListener listener;

    public PositionClickListener(OnPositionClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The listener is not checked, so a null listener given to the constructor fails at click
        // time.
        listener.onPositionClick(position, v);
    }

    public interface OnPositionClickListener {
        void onPositionClick(int position, View v);
    }

}
