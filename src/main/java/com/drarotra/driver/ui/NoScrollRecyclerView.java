/*
 * A RecyclerView measured with an almost unbounded AT_MOST height, so it can grow to fit all its
 * items inside a scrolling parent.
 */
package com.drarotra.driver.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.driver.adpters.HomeNewsAdapter;

/**
 * 不可以滑动的Recycler
 */

public class NoScrollRecyclerView extends RecyclerView {
    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // 让RecyclerView展开显示全部条目，不再滚动
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 keeps the size out of the two high bits that store the mode, so AT_MOST
        // survives the packing.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setAdapter(HomeNewsAdapter homeNewsAdapter) {
    }


}
