/*
 * Binds a fixed item position to a click listener, so one callback can serve many items and still
 * learn which position was tapped.
 */
package app.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
