/*
 * Builds one RadioGroup per filter in code, each starting on its first option, and on confirm
 * reads the checked button of every group into an array in the same order as GROUPS. The values
 * are recovered from view ids rather than kept in fields, so the groups themselves hold the state.
 */
package com.drarotra.driver.WDUnit.unit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * The station filter drop-down. Each group is one request filter, 0 meaning any:
 * [0] is_fast (1 fast, 2 slow), [1] address_type (1 public, 2 private), [2] is_idle (1 free piles
 * only), [3] is_free (1 free parking). "确定" hands the four values to the callback and closes.
 */
public class StationFiltrateWindow extends PopupWindow {

    public interface Callback {
        void back(int[] selecteds);
    }

    private static final String[] GROUPS = {"充电方式", "站点类型", "空闲状态", "停车费"};
    private static final String[][] OPTIONS = {{"不限", "快充", "慢充"}, {"不限", "公共", "专用"},
            {"不限", "只看空闲"}, {"不限", "免停车费"}};
    private final RadioGroup[] groups = new RadioGroup[GROUPS.length];

    public StationFiltrateWindow(Activity activity, Callback callback) {
        super(activity);
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        for (int g = 0; g < GROUPS.length; g++) {
            TextView label = new TextView(activity);
            label.setText(GROUPS[g]);
            root.addView(label);
            groups[g] = new RadioGroup(activity);
            groups[g].setOrientation(RadioGroup.HORIZONTAL);
            for (int i = 0; i < OPTIONS[g].length; i++) {
                RadioButton option = new RadioButton(activity);
                // Ids are the position plus 1, so they stay positive and can be mapped back: the
                // third button of a group gets id 3 and yields 2 on confirm.
                option.setId(i + 1);
                option.setText(OPTIONS[g][i]);
                groups[g].addView(option);
            }
            // Checking id 1 selects "不限", so a group left untouched reports 0.
            groups[g].check(1);
            root.addView(groups[g]);
        }
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            int[] values = new int[groups.length];
            for (int g = 0; g < groups.length; g++) {
                // If no button were checked this would give -2; the initial check(1) and radio
                // behaviour keep one button checked in each group.
                values[g] = groups[g].getCheckedRadioButtonId() - 1;
            }
            // The window is dismissed before the callback runs, so it is already closed when the
            // values arrive.
            dismiss();
            callback.back(values);
        });
        root.addView(confirm);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
