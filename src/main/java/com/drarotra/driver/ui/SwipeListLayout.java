/*
 * A row that slides its top child left to uncover a menu child lying behind it on the right. A
 * ViewDragHelper captures only the content view, keeps it between -menuWidth and 0 and moves the
 * menu by the same amount. On release the row goes open or closed, either animated through
 * computeScroll or snapped through layoutViews. Child sizes are cached in onSizeChanged, and each
 * layout pass places both children from the current status.
 */
package com.drarotra.driver.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class SwipeListLayout extends FrameLayout {

    public enum  Status {
        Open,
        Close
    }

    public interface SwipeStatusListener {
        void onOpen();
        void onStatusChanged(Status status);
        void onClose();
    }

    private androidx.customview.widget.ViewDragHelper dragHelper;
    private int contentWidth;
    private int contentHeight;
    private int menuWidth;
    private View contentView;
    private View menuView;
    private boolean smooth = true;
    /**
     * Holds the status from before the latest open or close call, so onStatusChanged fires only on
     * a real switch.
     */
    private Status lastStatus;
    private Status status = Status.Close;
    private SwipeStatusListener swipeListener;

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        lastStatus = Status.Close;
        dragHelper = androidx.customview.widget.ViewDragHelper.create(this, dragCallback);
    }

    //监听view的拖动事件
    androidx.customview.widget.ViewDragHelper.Callback dragCallback = new androidx.customview.widget.ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content view can be dragged; the menu just follows it.
            return child == contentView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return menuWidth;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if(child == contentView){
                // Left is kept within [-menuWidth, 0]: with menuWidth 200, a drag to -260 stops at
                // -200 and a drag to 30 stops at 0.
                if(left > 0){
                    return 0;
                }else {
                    return Math.max(left,-menuWidth);
                }
            }else {
                return 0;
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if(contentView == changedView){
                // Moving the menu by the same dx keeps it attached to the content's right edge.
                menuView.offsetLeftAndRight(dx);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if(releasedChild == contentView){
                // A leftward fling opens the row, and so does stopping with more than half the
                // menu showing; anything else closes it. With menuWidth 200, stopping at -120
                // opens, stopping at -80 closes, and any rightward fling closes.
                if((xvel == 0 && Math.abs(contentView.getLeft()) > menuWidth / 2.0f) || xvel < 0){
                    open(smooth);
                }else {
                    close(smooth);
                }
            }
        }
    };

    /**
     * 关闭的操作
     */
    private void close(boolean smooth) {
        lastStatus = status;
        this.status = Status.Close;
        if(smooth){
            // smoothSlideViewTo returns true only when there is still distance to cover, so
            // onClose fires only when an animation actually starts; computeScroll drives the
            // frames that follow.
            if(dragHelper.smoothSlideViewTo(contentView, 0, 0)){
                if(swipeListener != null){
                    swipeListener.onClose();
                }
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }else {
            layoutViews(status);
        }
        // The change is reported only when the row was Open before, so repeated close calls, like
        // repeated open calls, stay silent.
        if(swipeListener != null && lastStatus == Status.Open){
            swipeListener.onStatusChanged(status);
        }
    }

    /**
     * 打开的操作
     */
    private void open(boolean smooth) {
        lastStatus = status;
        this.status = Status.Open;
        if(smooth){
            if(dragHelper.smoothSlideViewTo(contentView,-menuWidth,0)){
                if(swipeListener != null){
                    swipeListener.onOpen();
                }
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }else {
            layoutViews(status);
        }
        if(swipeListener != null && lastStatus == Status.Close){
            swipeListener.onStatusChanged(status);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if(dragHelper.continueSettling(true)){
            // 绘制下一帧
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 设置打开或关闭状态
     */
    public void setStatus(Status status, boolean smooth){
        if(status == Status.Open){
            open(smooth);
        }else {
            close(smooth);
        }
    }

    /**
     * xml初始化完成的时候， 会自动调用此方法， 获取view的实例
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The menu must be the first XML child and the content the second, which also makes the
        // content draw on top.
        this.menuView = super.getChildAt(0);
        this.contentView = super.getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if(action == MotionEvent.ACTION_CANCEL){
            // A cancelled gesture resets the helper so that a half-finished drag does not carry
            // into the next one.
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The given bounds are ignored; the children are placed from the cached sizes and the
        // current status.
        layoutViews(status);
    }

    /**
     * 排版content和menu
     */
    private void layoutViews(Status status) {
        // When closed, the content sits at 0 and the menu just past the right edge. When open,
        // with contentWidth 1080 and menuWidth 200, the content spans -200..880 and the menu
        // 880..1080.
        if(status == Status.Close){
            menuView.layout(contentWidth, 0, contentWidth + menuWidth, contentHeight);
            contentView.layout(0, 0, contentWidth,contentHeight);
        }else {
            menuView.layout(contentWidth - menuWidth, 0, contentWidth, contentHeight);
            contentView.layout(-menuWidth, 0, contentWidth - menuWidth, contentHeight);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onSizeChanged runs before onLayout, so layoutViews already has these measured sizes on
        // its first pass.
        this.contentWidth = contentView.getMeasuredWidth();
        this.contentHeight = contentView.getMeasuredHeight();

        this.menuWidth = menuView.getMeasuredWidth();
        int menuHeight = menuView.getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here even when no child consumed the
        // down event.
        return true;
    }

    public void setOnSwipeStatusListener(SwipeStatusListener listener){
        this.swipeListener = listener;
    }

    public void setSmooth(boolean b) {
        smooth = b;
    }
}
