/*
 * A TextView whose measured height is rebuilt from the number of lines its text needs across the
 * screen width minus the parent's horizontal padding, while the width stays as the superclass
 * measured it.
 */
package com.drarotra.driver.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * description：自定义MyTextView, 使得Textview可以适为Textview的长度自适应Textview的高度。
 */
public class MyTextView extends TextView {

	public MyTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 计算Text的高度
	 * @param str 文字内容
	 * @return 目标文字的高度
	 */
	private float computeTextHeight(final String str) {
		float textHeight = 0f; // Text的高度单位为px
		int textWidth = 0; // Text的宽度单位为px
		float totalLines = 0f; // 以屏幕宽度为限（即超过该宽度会自动换行），该Text一共占了几行

		// 得到屏幕的宽度
		int displayWidth = ((Activity) this.getContext()).getWindowManager().getDefaultDisplay().getWidth();

		// 得到父控件的左右Padding，从而推算出Text可占的真正宽度
		float leftPadding = (((LinearLayout) this.getParent()).getPaddingLeft());
		float rightPadding = (((LinearLayout) this.getParent()).getPaddingRight());
		// The casts above need the context to be an Activity and the parent to be a LinearLayout,
		// or they throw ClassCastException; the width used is the full screen width, not this
		// view's own width.
		textWidth = (int) (displayWidth - leftPadding - rightPadding); // 单位为px

		// Text与Paint是紧密结合的，计算前必须将Text的属性设置给Paint
		Paint p = this.getPaint();

		// 计算文字需要多少行才能完整显示
		totalLines = p.measureText(str) / textWidth;
		// Partial lines round up, so text 2500 px wide over 1000 px of space gives 2.5 and then 3
		// lines.
		totalLines = (float) Math.ceil(totalLines);

		// 得到Text的高度
		textHeight = p.getFontMetrics().descent - p.getFontMetrics().ascent;
		textHeight *= totalLines; // 计算出真正需要显示Text的高度

		return textHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The superclass pass must run first so that getLayout() and getMeasuredWidth() reflect
		// this measure; the height then becomes the text height rounded up, plus the compound top
		// and bottom padding.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// 如果Layout不为Null,才能正常重绘
		if (this.getLayout() != null) {
			// 获取文字的长度，实现动态控制TextView的高度
			int height = (int) Math.ceil(this.computeTextHeight(this.getText().toString())) + this.getCompoundPaddingTop()
					+ this.getCompoundPaddingBottom();

			// 让TextView具有动态计算的高度，从而预留出足够的空间显示完整的文字内容。
			this.setMeasuredDimension(this.getMeasuredWidth(), height);
		}

	}

}
