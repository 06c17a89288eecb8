/*
 * Side index bar for picking a city: its 28 entries go to SideBar, and a wrapper forwards each
 * chosen entry to a LetterListener.
 */
package com.drarotra.driver.actvitys.choosecity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.drarotra.driver.WDUnit.unit.SideBar;

/**
 * The city index bar: 定位, 热门, then A to Z; reports each letter the finger reaches.
 */
public class LetterListView extends SideBar {

    public interface LetterListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs, LETTERS);
    }

    public void setOnTouchingLetterChangedListener(LetterListener listener) {
        // Each call installs a new wrapper in place of the previous one. onNoChooseLetter is
        // empty, so releasing the bar reports nothing.
        setOnChooseLetterChangedListener(new OnChooseLetterChangedListener() {
            @Override
            public void onChooseLetter(String s) {
                listener.onTouchingLetterChanged(s);
            }

            @Override
            public void onNoChooseLetter() {
            }
        });
    }
}
