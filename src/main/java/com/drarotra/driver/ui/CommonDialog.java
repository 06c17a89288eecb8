/*
 * Collects theme, outside-touch cancelling, size in dp, a layout and click listeners in a Builder,
 * then build creates the dialog, sets the layout, attaches the listeners and sizes the window in
 * pixels. The dialog can only be made through the Builder, and the builder values are read only in
 * build.
 */
package com.drarotra.driver.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog over a layout, sized in dp, built with {@link Builder}.
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        /**
         * Left at 0, the Dialog constructor falls back to the context's default dialog theme.
         */
        private int style;
        private boolean cancelTouchOutside = true;
        /**
         * Width and height default to 0; unset, the window is laid out at zero size in that
         * direction.
         */
        private int widthDp;
        private int heightDp;
        /**
         * Must be set before build, since it is passed straight to setContentView.
         */
        private int layoutId;
        /**
         * Kept in step with clickListeners: the id at each index belongs to the listener at the
         * same index.
         */
        private final List<Integer> clickIds = new ArrayList<>();
        private final List<View.OnClickListener> clickListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder cancelTouchOutside(boolean cancel) {
            this.cancelTouchOutside = cancel;
            return this;
        }

        public Builder widthDp(int widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        public Builder heightDp(int heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public Builder view(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * Registering the same id twice leaves the later listener on the view, because build
         * applies them in order.
         */
        public Builder addViewOnClick(int viewId, View.OnClickListener listener) {
            clickIds.add(viewId);
            clickListeners.add(listener);
            return this;
        }

        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog(context, style);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutId);
            dialog.setCanceledOnTouchOutside(cancelTouchOutside);
            for (int i = 0; i < clickIds.size(); i++) {
                View view = dialog.findViewById(clickIds.get(i));
                // Ids missing from the layout are skipped silently.
                if (view != null) {
                    view.setOnClickListener(clickListeners.get(i));
                }
            }
            // dp to pixels with truncation, e.g. 280dp at density 2.75 gives 770px.
            float density = context.getResources().getDisplayMetrics().density;
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout((int) (widthDp * density), (int) (heightDp * density));
            }
            return dialog;
        }
    }
}
