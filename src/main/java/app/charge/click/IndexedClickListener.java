/*
 * Adapts View.OnClickListener to one handler callback carrying a fixed index, so a single handler
 * can serve several views and tell their clicks apart by that index.
 */
package app.charge.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final ClickHandler handler;

    final int index;

    public IndexedClickListener(ClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.handler.onAction(this.index, view);
    }

    public interface ClickHandler {
        void onAction(int index, View view);
    }
}
