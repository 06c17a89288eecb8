/*
 * Adapts a View click into a Callback call that also carries the fixed position given at
 * construction, so one callback object can serve several clickable views.
 */
package app.ui.listener2;

import android.view.View;

public final class PositionClickListener implements android.view.View.OnClickListener{
    final Callback listener;
    final int position;

    public PositionClickListener(Callback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public interface Callback {
        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }
}
