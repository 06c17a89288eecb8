// Stand-in for VerificationCodeEditText (JustKiddingBaby, not served by the registry): only the members this app calls.
package com.jkb.vcedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/** Takes up to "figures" characters (app:figures, else android:maxLength, else 4) and reports completion. */
public class VerificationCodeEditText extends EditText {
    private final int figures;
    private VerificationAction.OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int count = attrs == null ? -1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "figures", -1);
        if (count <= 0 && attrs != null) count = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
        figures = count > 0 ? count : 4;
        // Only the length limit is applied: the field draws as a plain EditText without the
        // library's per-digit boxes, and no other attribute of the library is read.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener == null) return;
                listener.onVerCodeChanged(s, start, before, count);
                if (s.length() == figures) listener.onInputCompleted(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnVerificationCodeChangedListener(VerificationAction.OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }
}
