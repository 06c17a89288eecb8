/*
 * Adapts View.OnClickListener to one shared callback. Each listener keeps an int id and passes it
 * along with the tapped view, so a single onViewClick can tell the sources apart.
 */
package user.databinding.listener;

import android.view.View;

public final class ViewClickListener implements android.view.View.OnClickListener {
    final ClickCallback callback;
    final int viewId;

    public ViewClickListener(ClickCallback clickCallback, int viewId) {
        this.callback = clickCallback;
        this.viewId = viewId;
    }

    @Override
    public void onClick(View view) {
        callback.onViewClick(viewId, view);
    }

    //点击事件回调
    public interface ClickCallback {
        void onViewClick(int viewId, View view);
    }
}
