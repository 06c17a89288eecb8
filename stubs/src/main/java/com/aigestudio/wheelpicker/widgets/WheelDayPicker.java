// Stand-in for WheelPicker (AigeStudio, not served by the registry): only the members this app calls.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.Calendar;

/** The days of the set year and month (28 to 31 of them). */
public class WheelDayPicker extends WheelPicker {
    private int year, month;

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        updateDays(now.get(Calendar.DAY_OF_MONTH));
    }

    private void updateDays(int selectedDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        setRange(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), selectedDay);
    }

    public void setYearAndMonth(int year, int month) {
        this.year = year;
        this.month = month;
        updateDays(getCurrentDay());
    }

    public void setYear(int year) {
        setYearAndMonth(year, month);
    }

    public void setMonth(int month) {
        setYearAndMonth(year, month);
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }

    public int getCurrentDay() {
        return getCurrentValue();
    }
}
