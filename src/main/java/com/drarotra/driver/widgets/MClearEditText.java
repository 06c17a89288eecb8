/*
 * Adds a tap-to-clear icon to a text field. The constructor loads a system close icon sized to the
 * text. Focus and text-change listeners call updateClearIcon, which shows the icon only while the
 * field is focused and not empty. onTouchEvent treats a finger lifted over the right-hand drawable
 * area as a request to empty the field.
 */
package com.drarotra.driver.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its right end while it has focus and text; tapping the icon
 * empties the field.
 */
public class MClearEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public MClearEditText(Context context) {
        this(context, null);
    }

    public MClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            int size = (int) getTextSize();
            // setBounds is needed because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws a drawable with the bounds it already has.
            clearIcon.setBounds(0, 0, size, size);
        }
        // This replaces any focus listener set earlier, and a listener set later through
        // setOnFocusChangeListener would stop the icon from following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // setText fires onTextChanged, which hides the icon again because the length drops to
            // zero.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
