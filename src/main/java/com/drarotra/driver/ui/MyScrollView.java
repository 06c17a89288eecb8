/*
 * A ScrollView that passes each change in scroll offset to one optional listener before the normal
 * scroll handling runs.
 */
package com.drarotra.driver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	/*
	 * 滚动改动事件监听器
	 * */
	public interface ScrollListener {
		void onScroll(int scrollYHeight, int currentScrollBottomY);
	}
	private ScrollListener scrollListener;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollListener getOnScrollistener() {
		return scrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (scrollListener != null) {
			// The listener gets the previous vertical offset first and the new one second, so a
			// move from 100 to 140 arrives as onScroll(100, 140).
			scrollListener.onScroll(oldt, t);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	public void setOnScrollistener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
