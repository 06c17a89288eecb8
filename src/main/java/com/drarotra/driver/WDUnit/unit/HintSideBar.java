/*
 * Stacks two children in a FrameLayout: a centred 80dp square hint TextView, hidden at first, and
 * a 30dp-wide SideBar along the end edge. setOnChooseLetterChangedListener wraps the caller's
 * listener so the hint is updated and shown with each chosen letter, or hidden on release, before
 * the caller is told.
 */
package com.drarotra.driver.WDUnit.unit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A {@link SideBar} at the right edge, with the chosen letter shown large in the middle while the
 * finger is on the bar.
 */
public class HintSideBar extends FrameLayout {
    private final SideBar sideBar;
    private final TextView hint;

    public HintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        hint = new TextView(context);
        hint.setTextSize(30);
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(0x99000000);
        hint.setGravity(Gravity.CENTER);
        hint.setVisibility(View.GONE);
        // Sizes are in dp scaled by density, so at density 2 the hint is 160 by 160 pixels.
        int size = (int) (80 * density);
        addView(hint, new LayoutParams(size, size, Gravity.CENTER));
        // The bar is built in code with null attributes, so it takes the default letters and
        // nothing from XML.
        sideBar = new SideBar(context, null);
        addView(sideBar, new LayoutParams((int) (30 * density), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setOnChooseLetterChangedListener(SideBar.OnChooseLetterChangedListener listener) {
        sideBar.setOnChooseLetterChangedListener(new SideBar.OnChooseLetterChangedListener() {
            @Override
            public void onChooseLetter(String s) {
                hint.setText(s);
                hint.setVisibility(View.VISIBLE);
                listener.onChooseLetter(s);
            }

            @Override
            public void onNoChooseLetter() {
                hint.setVisibility(View.GONE);
                listener.onNoChooseLetter();
            }
        });
    }
}
