/*
 * Turns a view click into a callback that also carries an item position, fixed when the listener
 * is built rather than looked up at click time.
 */
package com.drarotra.kuaiyun.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }

    final PositionClickCallback callback;
    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onPositionClick(position, view);
    }
}
