// Stand-in for XLHRatingBar (xingliuhua, not served by the registry): only the members this app calls.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A row of stars; tapping star n selects n stars and reports n. */
public class XLHRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    private int countNum = 5;
    private int countSelected;
    private OnRatingChangeListener listener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        // XML attributes reach only LinearLayout here, unlike the library, which reads its own
        // star attributes; the stars use the platform's built-in star drawables.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        build();
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
        build();
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = Math.max(0, Math.min(countSelected, countNum));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < this.countSelected
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void build() {
        removeAllViews();
        for (int i = 0; i < countNum; i++) {
            final int count = i + 1;
            ImageView star = new ImageView(getContext());
            star.setOnClickListener(v -> {
                setCountSelected(count);
                if (listener != null) listener.onChange(count);
            });
            addView(star);
        }
        setCountSelected(countSelected);
    }
}
