/*
 * A ListView measured tall enough to hold every item, so it does not scroll itself when nested in
 * a scroll view.
 */
package com.drarotra.driver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * description：自定义的ListView，不可滚动，方便与ScrollView嵌套使用
 */
public class NoScrollListView extends ListView {

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	
	// 让ListView展开显示全部条目，不再滚动
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a measure spec can hold lets the list take the summed
        // height of its items.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
	
}
