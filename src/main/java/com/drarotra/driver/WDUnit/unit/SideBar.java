/*
 * Draws each label in its own equal-height row and maps a touch's y to a row with the same
 * division, so drawing and hit testing agree. The chosen index is the state the two share: a
 * change redraws that row in the highlight colour and calls the listener once, and release or
 * cancel clears it.
 */
package com.drarotra.driver.WDUnit.unit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of index letters ("全部" then A to Z). Touching or sliding over it reports the letter
 * under the finger; lifting the finger reports that none is chosen.
 */
public class SideBar extends View {

    public interface OnChooseLetterChangedListener {
        void onChooseLetter(String s);

        void onNoChooseLetter();
    }

    private static final String[] LETTERS = {"全部", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final String[] letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means none chosen; it also makes the first touch on row 0 count as a change.
     */
    private int chosen = -1;
    private OnChooseLetterChangedListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, LETTERS);
    }

    protected SideBar(Context context, AttributeSet attrs, String[] letters) {
        super(context, attrs);
        this.letters = letters;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnChooseLetterChangedListener(OnChooseLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == chosen ? Color.rgb(0x2C, 0xCA, 0x6E) : Color.GRAY);
            // Centres the text in its row: ascent is negative, so subtracting half of descent plus
            // ascent lowers the baseline by half the glyph height.
            canvas.drawText(letters[i], getWidth() / 2f, rowHeight * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a 540-pixel bar and 27 labels, y = 45 gives 45 / 540 * 27 = 2.25, truncated to 2,
        // which is "B"; y at or past the bottom gives 27 or more, which the check below rejects.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Sliding within one row reports its letter once, not on every move.
                if (index != chosen && index >= 0 && index < letters.length) {
                    chosen = index;
                    invalidate();
                    if (listener != null) {
                        listener.onChooseLetter(letters[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                invalidate();
                if (listener != null) {
                    listener.onNoChooseLetter();
                }
                break;
        }
        return true;
    }
}
