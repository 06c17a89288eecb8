/*
 * Puts the given strings into a plain list, places it in a dialog pinned to the bottom at full
 * width, and closes on outside touch. A tap dismisses the dialog and then passes the usual adapter
 * arguments to the caller's listener.
 */
package com.drarotra.driver.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * A list of choices at the bottom of the screen. Choosing one closes the dialog and reports its
 * position.
 */
public class ListDialog extends Dialog {

    /**
     * Only a named form of OnItemClickListener; position is the index into the items list.
     */
    public interface ChoiceItemClickListener extends AdapterView.OnItemClickListener {
    }

    public ListDialog(Activity activity, int themeResId, ChoiceItemClickListener listener, List<String> items) {
        super(activity, themeResId);
        ListView list = new ListView(activity);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed before the listener runs, so the listener may open another dialog without
            // this one still showing.
            dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        setContentView(list);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
