/*
 * Draws a vertical timeline of logistics entries: a bar down the left, one node per entry spaced
 * itemHeight apart, and beside each node the entry's message wrapped to 80% of the screen width,
 * with its time below. Entries come from the source given to setNodeProgressAdapter; onMeasure
 * sizes the view to fit them and onDraw paints them, and both skip this work while the source is
 * null or empty. The first entry is highlighted with a ringed node in the text color.
 */
package com.drarotra.driver.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.drarotra.driver.R;
import com.drarotra.driver.StyleableAttrs;
import com.drarotra.driver.adpters.LogisticsListSource;
import com.drarotra.driver.mode.LogisticsData;

import java.util.List;

/**
 * 物流详情中带节点的进度条
 */

public class NodeProgressView extends View {

    Paint paint;
    Context context;
    int itemHeight;//每个节点之间的距离
    int leftOffset = 20;//距离左边的距离
    int topOffset = 30;//距离顶部的距离

    int displayWidth;//用于画分隔线的长度


    float nodeRadius;//节点的半径
    float barWidth;//进度条的宽度

    LogisticsListSource adapter;




    public NodeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray t = context.obtainStyledAttributes(attrs, StyleableAttrs.NodeProgressView);
        // Styleable index 1 is the bar width (default 5 px) and index 0 is the node radius
        // (default 10 px).
        barWidth =  t.getDimension(1, 5);
        nodeRadius = t.getDimension(0, 10);
        t.recycle();
        initPaint();
    }

    public NodeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor skips the styled attributes, so barWidth and nodeRadius stay at 0.
        this.context = context;

        initPaint();
    }


    public static int dipToPx(Context context, float dip) {
        // Rounds to the nearest pixel: 80 dip at density 2.0 gives 160.5, which truncates to 160.
        return (int) (dip
                * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.nodeColor));
        paint.setAntiAlias(true);

        itemHeight = dipToPx(context,80);

        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        // The full screen width is the end point of the separator lines and the base for the 80%
        // text wrap width.
        displayWidth = wm.getDefaultDisplay().getWidth();
        int displayHeight = wm.getDefaultDisplay().getHeight();


    }



    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        if (adapter==null||adapter.getCount() ==0){
            return;
        }
        List<LogisticsData> list = adapter.getLogisticsList();

        // The bar runs count * itemHeight pixels down from topOffset, so it passes through every
        // node's center.
        canvas.drawRect(leftOffset,topOffset ,leftOffset + barWidth,topOffset + adapter.getCount()*itemHeight,paint);
        for(int i = 0; i < adapter.getCount(); i++ ){
            //第一个节点用文字颜色单独绘制
            if (i ==0){
                Paint paint1 = new Paint();
                paint1.setAntiAlias(true);
                paint1.setColor(getResources().getColor(R.color.nodeTextColor));
                paint1.setTextSize(30);
                // The time baseline sits 20 px above the next node; with itemHeight 160 and
                // topOffset 30, entry 0 has its node at y 30 and its time at y 170.
                canvas.drawText(""+list.get(i).getAdd_time(),leftOffset*2+nodeRadius*2+10,(i + 1) * itemHeight + topOffset -20, paint1);

                TextPaint tp = new TextPaint();
                tp.setColor(getResources().getColor(R.color.nodeTextColor));
                tp.setTextSize(35);
                tp.setAntiAlias(true);
                String str = list.get(i).getMessage()+"";
                StaticLayout sl = new StaticLayout(str, tp, (int)((double)displayWidth*0.8), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
                canvas.save();
                // Text starts right of the node column, at x = 2*leftOffset + 2*nodeRadius + 10,
                // and a quarter of itemHeight below the node (y 70 for entry 0 when itemHeight is
                // 160); save and restore keep the translation from reaching later draws.
                canvas.translate(leftOffset*2+nodeRadius*2+10, i * itemHeight + topOffset+itemHeight/4);
                sl.draw(canvas);
                canvas.restore();

                //画带半透明外圈的节点圆
                canvas.drawCircle(barWidth/2+leftOffset,i * itemHeight + topOffset,nodeRadius+2,paint1);
                paint1.setStyle(Paint.Style.STROKE);//设置空心
                paint1.setStrokeWidth(8);
                paint1.setAlpha(88);
                canvas.drawCircle(barWidth/2+leftOffset,i * itemHeight + topOffset,nodeRadius+4,paint1);


            }else{
                //其他的画节点圆和分隔线
                paint.setColor(getResources().getColor(R.color.nodeColor));
                canvas.drawCircle(barWidth/2+leftOffset,i * itemHeight + topOffset,nodeRadius,paint);
                // The separator runs from the right edge of the node column to the screen edge, at
                // this node's height.
                canvas.drawLine(leftOffset*2+nodeRadius*2,i * itemHeight + topOffset,displayWidth,i * itemHeight + topOffset,paint);
                paint.setTextSize(30);

                canvas.drawText(""+list.get(i).getAdd_time(),leftOffset*2+nodeRadius*2+10,(i + 1) * itemHeight + topOffset -20, paint);

                TextPaint tp = new TextPaint();
                tp.setColor(getResources().getColor(R.color.nodeColor));
                tp.setTextSize(35);
                tp.setAntiAlias(true);
                String str = list.get(i).getMessage()+"";
                StaticLayout sl = new StaticLayout(str, tp, (int)((double)displayWidth*0.8), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
                canvas.save();
                canvas.translate(leftOffset*2+nodeRadius*2+10, i * itemHeight + topOffset+itemHeight/4);
                sl.draw(canvas);
                canvas.restore();
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //重设宽高
        if (adapter==null||adapter.getCount() ==0){
            return;
        }else {
            int height = adapter.getCount()*itemHeight+topOffset;
            // The height covers every node slot plus the top margin, so 5 entries at itemHeight
            // 160 give 5*160 + 30 = 830.
            setMeasuredDimension(getMeasuredWidth(),height);
        }

    }

    public void setNodeProgressAdapter(LogisticsListSource adapter){
        // Only stores the source; the entries appear on the next measure and draw pass.
        this.adapter =adapter;

    }

}
