// Stand-in for WheelPicker (AigeStudio, not served by the registry): only the members this app calls.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;

public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1000, yearEnd = 3000;

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRange(yearStart, yearEnd, Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setYearStart(int start) {
        int selected = getCurrentYear();
        yearStart = start;
        setRange(yearStart, yearEnd, selected);
    }

    public void setYearEnd(int end) {
        int selected = getCurrentYear();
        yearEnd = end;
        setRange(yearStart, yearEnd, selected);
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - yearStart);
    }

    public int getCurrentYear() {
        return getCurrentValue();
    }
}
