/*
 * Custom view that draws a full grey ring, a coloured arc over it for progress out of max, and
 * centred text. Setters store their values and call invalidate so that onDraw repaints with them.
 */
package com.drarotra.source.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise from the top in proportion to progress/max, with the text (by default
 * the percentage) in the middle.
 */
public class DonutProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int max = 100;
    private String text;
    private final int finishedColor = Color.rgb(0x2C, 0xCA, 0x6E);
    private final int unfinishedColor = Color.rgb(0xE5, 0xE5, 0xE5);

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        textPaint.setColor(finishedColor);
    }

    public float getProgress() {
        return Math.min(progress, max);
    }

    public void setProgress(float progress) {
        // Negatives become 0, but values above max are kept; getProgress and onDraw clamp to max
        // when the value is read.
        this.progress = Math.max(0, progress);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Zero or negative values are ignored, so max never becomes 0 and the divisions in onDraw
        // stay defined.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Null shows the percentage.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke width keeps the stroke inside the view bounds; at density 2
        // the stroke is 20 px, so the oval starts 10 px in.
        float inset = ringPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(unfinishedColor);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(finishedColor);
        float current = Math.min(progress, max);
        // A start angle of -90 is the top. For progress 45 and max 200, the sweep is 45 / 200 *
        // 360 = 81 degrees clockwise.
        canvas.drawArc(oval, -90, current / max * 360, false, ringPaint);
        // For the same case, 45 * 100 / 200 = 22.5, which the cast truncates to 22, so the view
        // shows 22%.
        String shown = text != null ? text : (int) (current * 100 / max) + "%";
        canvas.drawText(shown, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
