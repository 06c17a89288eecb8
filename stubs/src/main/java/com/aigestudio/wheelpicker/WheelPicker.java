// Stand-in for WheelPicker (AigeStudio, not served by the registry): only the members this app calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** A wheel over a list of data; settling on an item reports it to the OnItemSelectedListener. */
public class WheelPicker extends NumberPicker {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List data = new ArrayList();
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's WheelPicker, which draws its own wheel as a View, this stub is built on
     * the platform NumberPicker and only shows the wheel NumberPicker draws.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        // NumberPicker calls this for each value it passes while scrolling, so the listener can
        // hear several positions in one fling, where the library reports the item once the wheel
        // stops.
        setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (listener != null && newValue < data.size()) listener.onItemSelected(this, data.get(newValue), newValue);
        });
    }

    public List getData() {
        return data;
    }

    /** Keeps the current position when it is still inside the new data. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        int position = getValue();
        String[] labels = new String[Math.max(this.data.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < this.data.size(); i++) labels[i] = String.valueOf(this.data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(Math.min(position, labels.length - 1));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItemPosition() {
        return getValue();
    }

    public void setSelectedItemPosition(int position) {
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }

    protected void setRange(int from, int to, int selected) {
        List<Integer> values = new ArrayList<>();
        for (int v = from; v <= to; v++) values.add(v);
        setData(values);
        setSelectedItemPosition(selected - from);
    }

    protected int getCurrentValue() {
        return (Integer) data.get(getValue());
    }
}
