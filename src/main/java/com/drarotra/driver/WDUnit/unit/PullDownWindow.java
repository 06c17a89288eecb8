package com.drarotra.driver.WDUnit.unit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The filter drop-down of the car lists: tabs for sort (0), price (1) and seats (2), each with its
 * options. Choosing an option records its index for that tab and closes the window; the indexes
 * are read with getPositions().
 */
public class PullDownWindow extends PopupWindow {
    private static final String[] TABS = {"排序", "价格", "其他"};
    private static final String[][] OPTIONS = {
            {"按品牌排序", "按价格从低到高", "按价格从高到底"},
            {"价格不限", "30元以下", "30-60", "60-100", "100-150", "150以上"},
            {"不限", "2座", "4座", "5座", "7座", "7座以上"}};
    private final int[] positions = new int[3];
    private final TextView[] tabViews = new TextView[3];
    private final ListView list;
    private int openPosition;

    /**
     * type tells the lists apart (1 cars for sale, 2 cars for lease); both use the same filters.
     */
    public PullDownWindow(Activity activity, String title, int openPosition, int type) {
        super(activity);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setPadding(padding, padding, padding, 0);
        root.addView(titleView);
        LinearLayout tabs = new LinearLayout(activity);
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            tabViews[i] = new TextView(activity);
            tabViews[i].setText(TABS[i]);
            tabViews[i].setGravity(Gravity.CENTER);
            tabViews[i].setPadding(padding, padding, padding, padding);
            tabViews[i].setOnClickListener(v -> setOpenPosition(tab));
            tabs.addView(tabViews[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(tabs);
        list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            positions[this.openPosition] = position;
            dismiss();
        });
        root.addView(list);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOpenPosition(openPosition);
    }

    /**
     * Shows the options of tab 0, 1 or 2, with that tab's current choice checked.
     */
    public void setOpenPosition(int openPosition) {
        this.openPosition = openPosition;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(i == openPosition ? Color.rgb(0x2C, 0xCA, 0x6E) : Color.DKGRAY);
        }
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_single_choice, OPTIONS[openPosition]));
        list.setItemChecked(positions[openPosition], true);
    }

    /**
     * The chosen option of each tab: sort, price, seats (all 0 at first).
     */
    public int[] getPositions() {
        return positions;
    }
}
