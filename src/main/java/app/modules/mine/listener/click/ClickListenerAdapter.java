/*
 * Forwards a view click to a ClickHandler together with the fixed number given at construction.
 * One handler can then serve many views by switching on that number.
 */
package app.modules.mine.listener.click;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    final ClickHandler handler;
    final int position;

    public ClickListenerAdapter(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.handler.onClickAt(this.position, v);
    }

    public interface ClickHandler {
        void onClickAt(int position, View view);
    }
}
