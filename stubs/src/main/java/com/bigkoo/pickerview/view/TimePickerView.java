// Stand-in for Android-PickerView 4.x (Bigkoo/contrarywind, not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** Year, month and day (the library's default type); the chosen date is reported at midnight. */
public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createWheels(Context context) {
        datePicker = new DatePicker(context);
        if (mPickerOptions.startDate != null) datePicker.setMinDate(mPickerOptions.startDate.getTimeInMillis());
        if (mPickerOptions.endDate != null) datePicker.setMaxDate(mPickerOptions.endDate.getTimeInMillis());
        Calendar date = mPickerOptions.date;
        if (date != null) datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return datePicker;
    }

    @Override
    protected void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
