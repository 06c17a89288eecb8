/*
 * Remembers the last disallow-intercept request so that the pager can still intercept multi-finger
 * gestures after a child has blocked interception.
 */
package com.drarotra.driver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 支持多点触摸的ViewPager
 */
public class MutipleTouchViewPager extends ViewPager {
	private boolean disallowIntercept = false;
	public MutipleTouchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean result = false;
		// With two or more pointers and interception blocked, interception is allowed for this one
		// dispatch so the pager can claim the gesture, and the block is restored afterwards.
		if (ev.getPointerCount() > 1 && disallowIntercept) {
			requestDisallowInterceptTouchEvent(false);
			result = super.dispatchTouchEvent(ev);
			requestDisallowInterceptTouchEvent(true);
		} else {
			result = super.dispatchTouchEvent(ev);
		}

		return result;
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		this.disallowIntercept = disallowIntercept;
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}
}
