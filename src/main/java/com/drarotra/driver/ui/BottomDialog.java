/*
 * Builds a vertical white layout whose first child is a padded, centred title view; setLayout
 * inflates content beneath it, setClickListener wires views found in that content, and
 * show(String) sets the title and pins the window to the bottom at full width before showing. Call
 * setLayout before setClickListener, since the views are looked up in what has already been
 * inflated.
 */
package com.drarotra.driver.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A full-width dialog at the bottom of the screen: a title line over a layout. Every view given a
 * click listener closes the dialog before its listener runs.
 */
public class BottomDialog extends Dialog {
    private final LinearLayout root;
    private final TextView titleView;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // 12dp in pixels, truncated; at density 3 this is 36px on every side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        root.addView(titleView);
        setContentView(root);
    }

    /**
     * Each call appends below what is already there, so two calls leave both layouts in the
     * dialog.
     */
    public void setLayout(int layoutId) {
        LayoutInflater.from(getContext()).inflate(layoutId, root, true);
    }

    public void setClickListener(int viewId, View.OnClickListener listener) {
        View view = root.findViewById(viewId);
        // An id not found in the inflated content is ignored without error.
        if (view != null) {
            view.setOnClickListener(v -> {
                // The dismiss comes first, so the dialog is already closing when the listener
                // runs.
                dismiss();
                listener.onClick(v);
            });
        }
    }

    public void show(String title) {
        titleView.setText(title);
        // Window gravity and size are set again on each show, just before the dialog appears.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        show();
    }
}
