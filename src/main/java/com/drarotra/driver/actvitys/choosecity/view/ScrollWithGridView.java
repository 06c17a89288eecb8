/*
 * A GridView that measures to its full content height, so it shows every row instead of scrolling
 * inside a scrolling parent.
 */
package com.drarotra.driver.actvitys.choosecity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollWithGridView extends GridView{

    public ScrollWithGridView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }
    public ScrollWithGridView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MAX_VALUE >> 2 (536870911) fits beside the MeasureSpec mode bits; AT_MOST with it lets
        // the grid take its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
