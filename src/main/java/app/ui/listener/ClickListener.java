/*
 * Adapts a View click into a ClickHandler call, passing a fixed integer id so one handler can tell
 * which of its listeners fired.
 */
package app.ui.listener;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    final ClickHandler handler;
    final int clickId;

    public interface ClickHandler {
        void handleClick(int i, View view);
    }

    public ClickListener(ClickHandler handler2, int clickId2) {
        this.handler = handler2;
        this.clickId = clickId2;
    }

    @Override
    public void onClick(View arg0) {
        this.handler.handleClick(this.clickId, arg0);
    }
}
